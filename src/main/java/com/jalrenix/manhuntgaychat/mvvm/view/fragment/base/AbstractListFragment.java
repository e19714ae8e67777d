/*
 * Base for fragments that show a swipe-to-refresh list fed by a view model that is both a filter
 * view model and a provider of list item holders. onActivityCreated builds the adapter and
 * animator, restores the view model from the fragment arguments and observes its live data. Each
 * non-null delivery stops the refresh spinner and replaces the adapter's rows. onResume asks the
 * view model to load and attaches the interaction listener. onPause saves view model state back
 * into the same arguments bundle and detaches the listener. Subclasses supply the view model and
 * the interaction callbacks.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.base;

import android.os.Bundle;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.common.utils.Logger;
import com.daimajia.swipe.util.Attributes;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.FragmentListBinding;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ViewModelNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.model.common.IDataProvider;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.DRAWER_BEHAVIOR;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.IOnListInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.ListAdapter;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.dataholder.BaseListItemDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.BaseSimpleFilterViewModel;

import java.util.List;

import jp.wasabeef.recyclerview.animators.ScaleInRightAnimator;

public abstract class AbstractListFragment<VM extends BaseSimpleFilterViewModel & IDataProvider<List<BaseListItemDataHolder>>>
        extends BaseAppFragment<FragmentListBinding> {

    /**
     * Created in onActivityCreated, so it is null before that; onResume and onPause depend on that
     * step having already run.
     */
    private ListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new ListAdapter();

        getBinding().recyclerView.setAdapter(adapter);

        // New rows scale in from the right over 600 ms, starting slowly because of the accelerate
        // interpolator with factor 1.
        RecyclerView.ItemAnimator itemAnimator = new ScaleInRightAnimator(new AccelerateInterpolator(1f));
        itemAnimator.setAddDuration(600);
        getBinding().recyclerView.setItemAnimator(itemAnimator);
        adapter.setSwipeMode(Attributes.Mode.Single);
        getBinding().setListInteraction(getListInteraction());
        try {
            final VM vm = getViewModel();
            vm.restoreState(getArguments());
            vm.getLiveData().observe(getViewLifecycleOwner(), this::onDataLoaded);
            // The refresh listener captures this view model instance, so later swipes refresh it
            // rather than calling getViewModel again.
            getBinding().swipeRefresh.setOnRefreshListener(() -> onRefresh(vm));
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }

    }

    private void onDataLoaded(List<BaseListItemDataHolder> items) {
        // A null delivery is ignored entirely, leaving the spinner and the rows as they were.
        if (items != null) {
            getBinding().swipeRefresh.setRefreshing(false);
            updateList(items);
        }
    }

    private void onRefresh(VM vm) {
        // The adapter is given null first, and the list is refilled only when the refreshed data
        // reaches onDataLoaded.
        adapter.replaceItems(null);
        vm.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            getViewModel().load();
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
        adapter.setInteractionListener(getListInteraction());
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
        // Once the listener is detached, taps arriving while paused reach no handler until
        // onResume sets it again.
        adapter.setInteractionListener(null);
    }

    @Override
    public DRAWER_BEHAVIOR getDrawerBehavior() {
        return DRAWER_BEHAVIOR.BOTH;
    }

    protected abstract IOnListInteraction getListInteraction();

    /**
     * This is an overridable hook, so subclasses can reshape the data before handing it to the
     * adapter, or instead of doing so.
     */
    protected void updateList(List<BaseListItemDataHolder> data) {
        adapter.replaceItems(data);
    }

    public abstract VM getViewModel() throws ViewModelNotAvailableException;

    public ListAdapter getAdapter() {
        return adapter;
    }
}
