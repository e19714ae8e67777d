/*
 * Shows a list of notifications in a RecyclerView and marks the ones that come into view as
 * viewed. onActivityCreated binds the view model to the layout, attaches a scroll listener, a
 * divider and the lazily built adapter, then observes the view model's notification list and asks
 * it to load. Each non-null list that arrives is cleared from the live data, filtered to items
 * with an iframe or an image, wrapped in data holders and given to the adapter. Scrolling runs
 * markVisibleItemsRead, which flags each unviewed visible model locally and reports it through the
 * view model, and tapping an item without an iframe opens its click URL.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.FragmentNotificationsBinding;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ControllerNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ViewModelNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.model.response.notifications.NotificationItem;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.NotificationsActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.BaseActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.DRAWER_BEHAVIOR;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.MainActivity;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.notifications.NotificationItemDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.notifications.NotificationsAdapter;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.base.BaseAppFragment;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.NotificationsViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class NotificationsFragment extends BaseAppFragment<FragmentNotificationsBinding> implements
        Observer<ArrayList<NotificationItem>>, IOnInteraction<NotificationItemDataHolder> {

    private NotificationsAdapter adapter;

    /**
     * Walks the adapter positions from the first to the last visible one; each model not yet
     * viewed is set viewed locally before being reported, so later scroll events skip it. Example:
     * with positions 3 to 5 visible and 4 already viewed, only 3 and 5 are reported.
     */
    private void markVisibleItemsRead(RecyclerView recyclerView) {
        try {
            // Returning early on a null or empty list keeps the position lookups below from
            // indexing into nothing.
            if (getAdapter().getItems() == null || getAdapter().getItems().isEmpty()) {
                return;
            }
            // The cast throws if the list is given any layout manager that is not a
            // LinearLayoutManager.
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager == null) {
                return;
            }
            int startIndex = layoutManager.findFirstVisibleItemPosition();
            final int lastIndex = layoutManager.findLastVisibleItemPosition();
            while (startIndex <= lastIndex) {
                // Visible positions are used directly as indexes into the adapter's item list, so
                // the two must stay in the same order.
                final NotificationItem model = getAdapter().getItems().get(startIndex).getModel();
                if (model != null && !model.isViewed()) {
                    model.setViewed(true);
                    markItemAsRead(model);
                }
                startIndex++;
            }
        } catch (ControllerNotAvailableException e) {
            Logger.logError(e);
        }
    }

    /**
     * Only the left menu button id opens the start drawer; any other id is ignored.
     */
    private void onLeftMenuClicked(View view) {
        try {
            switch (view.getId()) {
                case R.id.buttonLeftMenu:
                    getController().getDrawerManager().openStartDrawer();
                    break;
            }
        } catch (ControllerNotAvailableException e) {
            Logger.logDebug(this, e);
        }
    }

    /**
     * A null bundle is replaced with an empty one, so getArguments is non-null afterwards.
     */
    public static NotificationsFragment newInstance(@Nullable Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        final NotificationsFragment fragment = new NotificationsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void markItemAsRead(NotificationItem model) {
        try {
            getViewModel().markViewed(model);
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    @Override
    public List<ParentViewModel> getViewModels() {
        final List<ParentViewModel> list = new LinkedList<>();
        try {
            list.add(getViewModel());
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
        return list;
    }

    @Nullable
    @Override
    protected BaseActionBar createActionBar(Context context) {
        NotificationsActionBar actionBar = new NotificationsActionBar(
                context,
                this::onLeftMenuClicked
        );
        actionBar.setTitle(App.getResString(R.string.TitleNotifications));
        return actionBar;
    }

    /**
     * Builds the adapter on the first call only. Item width is the screen width in pixels minus
     * the holder padding on both sides; for example 1080 px with 16 px padding gives 1048. The
     * cast requires the controller's context to be a MainActivity.
     */
    public NotificationsAdapter getAdapter() throws ControllerNotAvailableException {
        if (adapter == null) {
            Display display = ((MainActivity) getController().getContext()).getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int itemWidth = (int) (size.x - 2 * App.getDimen(R.dimen.notifications_item_view_holder_padding));
            adapter = new NotificationsAdapter(itemWidth);
            // Taps on items come back to this fragment through onInteract.
            adapter.setInteractionListener(this);
        }
        return adapter;
    }

    @Override
    public void onChanged(@Nullable ArrayList<NotificationItem> notificationItems) {
        // Nulls are skipped, which also absorbs the null posted below when it is delivered back to
        // this observer.
        if (notificationItems == null) {
            return;
        }
        try {
            // Clears the live data so an observer attached later, such as after the view is
            // recreated, gets null instead of this list again.
            getViewModel().getNotifications().postValue(null);
            final ArrayList<NotificationItemDataHolder> list = new ArrayList<>();
            for (NotificationItem item : notificationItems) {
                // Items with neither an iframe nor an image are dropped from the list.
                if (item.hasIframe() || item.hasImage()) {
                    list.add(new NotificationItemDataHolder(item));
                }
            }
            // The view model's visible flag is true exactly when no item survived the filter.
            getViewModel().getVisible().set(list.isEmpty());
            getAdapter().replaceItems(list);
        } catch (ViewModelNotAvailableException | ControllerNotAvailableException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onInteract(NotificationItemDataHolder dataHolder) {
        final NotificationItem model = dataHolder.getModel();
        // Items without a model or without a message do nothing when tapped.
        if (model == null || model.getMessage() == null) {
            return;
        }
        // Tapping an iframe item opens nothing.
        if (model.hasIframe()) {
            return;
        }
        final String clickUrl = model.getClickUrl();
        // A null or empty URL does nothing; otherwise an ACTION_VIEW intent lets the system choose
        // a handler for the URL.
        if (!TextUtils.isEmpty(clickUrl)) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl)));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Observing is set up after the adapter is attached and before loading is requested, so
        // the first result has an adapter to fill.
        super.onActivityCreated(savedInstanceState);
        try {
            getBinding().setViewModel(getViewModel());
            getBinding().notificationList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // RecyclerView also calls onScrolled with zero deltas after a layout that
                    // changes the visible range, so items shown without scrolling get marked too.
                    markVisibleItemsRead(recyclerView);
                }
            });
            getBinding().notificationList.addItemDecoration(new DividerItemDecoration(getController().getContext(), DividerItemDecoration.VERTICAL));
            getBinding().notificationList.setAdapter(getAdapter());
            // Bound to the view lifecycle, so the observer is removed when the view is destroyed.
            getViewModel().getNotifications().observe(getViewLifecycleOwner(), this);
            getViewModel().loadNotifications();
        } catch (ViewModelNotAvailableException | ControllerNotAvailableException e) {
            Logger.logError(e);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notifications;
    }

    @Override
    public DRAWER_BEHAVIOR getDrawerBehavior() {
        return DRAWER_BEHAVIOR.LEFT;
    }

    /**
     * The view model is looked up with this fragment as its owner.
     */
    public NotificationsViewModel getViewModel() throws ViewModelNotAvailableException {
        return getViewModelFromFragment(NotificationsViewModel.class, this);
    }
}
