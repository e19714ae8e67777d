/*
 * Base for a fragment that lists the choices of one simple filter and applies the one the user
 * taps. onActivityCreated sets up a linear list, restores the view model from the fragment
 * arguments, starts loading filters and observes the filter live data. Each non-null delivery
 * replaces the adapter's rows. A tap goes through the interaction field to onItemClicked, which
 * lets applyHolder hand the choice to the view model and then closes any open drawer. The tap
 * listener is attached only between onResume and onPause, and onPause also saves view model state
 * back into the arguments bundle.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.FragmentSimpleFilterBinding;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ControllerNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ViewModelNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.BaseActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.DRAWER_BEHAVIOR;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.simplefilter.SimpleFilterAdapter;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.simplefilter.SimpleFilterDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.BaseSimpleFilterViewModel;

import java.util.ArrayList;

public abstract class AbstractSimpleFilterFragment<VM extends BaseSimpleFilterViewModel> extends BaseAppFragment<FragmentSimpleFilterBinding> {

    private SimpleFilterAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simple_filter;
    }

    @Nullable
    @Override
    protected BaseActionBar createActionBar(Context context) {
        return null;
    }


    @Override
    public DRAWER_BEHAVIOR getDrawerBehavior() {
        // A null behavior makes BaseAppFragment skip drawer setup, leaving the drawers in whatever
        // state they already had.
        return null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new SimpleFilterAdapter();
        RecyclerView recycler = getBinding().list;
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(adapter);
        try {
            final VM viewModel = getViewModel();
            viewModel.restoreState(getArguments());
            viewModel.loadFilters();
            viewModel.getFiltersLiveData().observe(getViewLifecycleOwner(), this::onItemsChanged);
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.setInteractionListener(interaction);
    }

    private void saveState(Bundle savedInstanceState) {
        try {
            getViewModel().saveState(savedInstanceState);
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        saveState(getArguments());
        adapter.setInteractionListener(null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // The title text is the filter key reported by the view model; if the view model is
            // unavailable, the title is left unset and the error is only logged.
            getBinding().title.setText(getViewModel().getFilterKey());
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    private void onItemsChanged(ArrayList<SimpleFilterDataHolder> simpleFilterDataHolders) {
        if (simpleFilterDataHolders != null) {
            adapter.replaceItems(simpleFilterDataHolders);
        }
    }

    private void onItemClicked(SimpleFilterDataHolder simpleFilterDataHolder) {
        // If applyHolder throws, the drawer close below is skipped, so the drawer stays open after
        // a failed selection.
        try {
            applyHolder(simpleFilterDataHolder);
            getController().getDrawerManager().closeAnyOpenDrawer();
        } catch (ViewModelNotAvailableException | ControllerNotAvailableException e) {
            Logger.logError(e);
        }
    }

    /**
     * Subclasses may override this to change what a selection does; an exception thrown here stops
     * onItemClicked from closing the drawer.
     */
    protected void applyHolder(SimpleFilterDataHolder simpleFilterDataHolder) throws ViewModelNotAvailableException {
        getViewModel().onFilterSelected(simpleFilterDataHolder);
    }

    protected abstract VM getViewModel() throws ViewModelNotAvailableException;

    /**
     * Built once at construction as a reference to onItemClicked on this fragment, so the same
     * listener object is attached on every resume.
     */
    IOnInteraction<SimpleFilterDataHolder> interaction = this::onItemClicked;
}
