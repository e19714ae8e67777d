/*
 * Username search screen. Text typed into the SearchView is debounced through handler3: each
 * change cancels the pending search and schedules a new one 800 ms later, while a submit schedules
 * one with no delay. Trimmed queries shorter than three characters are ignored. The results and
 * loading LiveData of MenSearchViewModel fill the adapter and toggle the action bar spinner. The
 * query listener is attached in onResume and removed in onPause, and pending searches are cleared
 * there too.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.mengrid;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.goldarch.BaseFragment;
import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.FragmentMenSearchBinding;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ControllerNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ViewModelNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.SimpleLoadingActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.DRAWER_BEHAVIOR;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.mengrid.dataholder.AbstractManDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.MenSearchViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;
import com.jalrenix.manhuntgaychat.utils.UiUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * A fragment representing a list of Items.
 */
public class MenSearchFragment extends AbstractBaseMenFragment<FragmentMenSearchBinding, MenSearchViewModel> {

    /**
     * Holds at most one pending search, because every schedule clears the queue first.
     */
    private Handler handler3 = new Handler();

    /**
     * Example: "ab " trims to "ab", which is two characters, so it returns early and any search
     * already pending still runs. Typing "abc" and then "abcd" within 800 ms searches only "abcd".
     * A negative delay is clamped to 0.
     */
    private void searchWithDelay(String query, long delay) {

        if (query == null) return;
        query = query.trim();
        if (query.length() < 3) return;

        handler3.removeCallbacksAndMessages(null);
        String finalQuery = query;
        handler3.postDelayed(() -> performSearch(finalQuery), Math.max(delay, 0L));
    }

    /**
     * If the action bar is not a SimpleLoadingActionBar, the cast throws; that exception and any
     * other are logged, and the spinner stays unchanged.
     */
    private void updateLoading(Boolean aBoolean) {
        if (aBoolean == null) return;
        try {
            SimpleLoadingActionBar actionBar = (SimpleLoadingActionBar)getActionBar();
            if (actionBar != null) {
                actionBar.setProgressVisible(aBoolean);
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    private void onBackClicked(View view) {

        // Only btnLeftMenu is handled. Results are cleared before leaving, so they are not shown
        // again on the next visit.
        if (view.getId() == R.id.btnLeftMenu) {
            try {
                getViewModel().clearResults();
                goBack();
            } catch (ViewModelNotAvailableException e) {
                Logger.logError(e);
            }
        }
    }

    private void onUserClicked(AbstractManDataHolder holder) {

        if (holder == null || holder.getModel() == null) return;
        try {
            // Hides the keyboard before the profile opens.
            UiUtil.hideKeyboard(getBinding().searchView);
            getController().openUserProfile(holder.getModel());
        } catch (ControllerNotAvailableException e) {
            Logger.logError(e);
        }
    }

    private void performSearch(String query) {
        try {
            getViewModel().submitQuery(query);
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    /**
     * Like the grid screen, a null argument becomes an empty Bundle, so restoreState and
     * saveViewModelState always get a bundle.
     */
    public static BaseFragment newInstance(@Nullable Bundle args) {
        if (args == null) {
            args = new Bundle();
        }
        BaseFragment fragment = new MenSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public DRAWER_BEHAVIOR getDrawerBehavior() {
        return DRAWER_BEHAVIOR.NONE;
    }

    @Override
    public List<ParentViewModel> getViewModels() {
        LinkedList<ParentViewModel> viewModels = new LinkedList<>();
        try {
            viewModels.add(getSearchViewModel());
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
        return viewModels;
    }

    @Nullable
    @Override
    protected SimpleLoadingActionBar createActionBar(Context context) {
        SimpleLoadingActionBar actionBar = new SimpleLoadingActionBar(context, this::onBackClicked);
        actionBar.setTitle(App.getResString(R.string.MenSearch));
        return actionBar;
    }

    /**
     * A null result is ignored; otherwise the adapter gets its own copy of the list.
     */
    private void showResults(List<? extends AbstractManDataHolder> result) {
        if (result != null) {
            getAdapter().replaceItems(new ArrayList<>(result));
        }
    }

    @Override
    protected IOnInteraction<AbstractManDataHolder> getInteractionListener() {
        return this::onUserClicked;
    }

    @Override
    protected void onPageRequested(int page, int limit) {
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return getBinding().menList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_men_search;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        try {
            final MenSearchViewModel vm = getViewModel();
            vm.restoreState(getArguments());
            vm.getResults().observe(getViewLifecycleOwner(), this::showResults);
            vm.getLoading().observe(getViewLifecycleOwner(), this::updateLoading);

            // Hides the submit button, so a submit comes only from the keyboard action. The view
            // is expanded and focused right away so the user can type at once.
            getBinding().searchView.setSubmitButtonEnabled(false);
            getBinding().searchView.setFocusable(true);
            getBinding().searchView.requestFocusFromTouch();
            getBinding().searchView.onActionViewExpanded();
            getBinding().searchView.setQueryHint(App.getResString(R.string.Username));
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onPause() {
        // Pending searches and the listener are removed before state is saved, so no search is run
        // or saved while the fragment is paused.
        handler3.removeCallbacksAndMessages(null);
        getBinding().searchView.setOnQueryTextListener(null);
        saveViewModelState(getArguments());
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is attached only while the fragment is resumed, matching its removal in
        // onPause.
        getBinding().searchView.setOnQueryTextListener(queryListener);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        saveViewModelState(outState);
    }

    @Override
    public MenSearchViewModel getViewModel() throws ViewModelNotAvailableException {
        return getViewModelFromActivity(MenSearchViewModel.class, getActivity());
    }

    public MenSearchViewModel getSearchViewModel() throws ViewModelNotAvailableException {
        return getViewModelFromActivity(MenSearchViewModel.class, getActivity());
    }


    private SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            searchWithDelay(query, 0L);
            // Returning false leaves SearchView's default handling of the event in place.
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            searchWithDelay(newText, 800L);
            return false;
        }
    };
}
