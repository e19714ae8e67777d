/*
 * Conversation list screen that binds InboxViewModel live data to an InboxAdapter, which may be
 * wrapped in an AppLovin native-ad adapter. Setup happens in onActivityCreated: it chooses the
 * adapter, restores view-model state from the fragment arguments and registers four observers.
 * onPause saves that state back into the arguments. Item interactions reach the controller or view
 * model only between onResume and onPause, because the listener is attached and detached there.
 * The ad helper is kept in step with every change to the list size, through resetAds,
 * onRangeChanged and notifyAdRemoved.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.inbox;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.goldarch.BaseFragment;
import com.applovin.mediation.nativeAds.adPlacer.MaxRecyclerAdapter;
import com.common.utils.Logger;
import com.daimajia.swipe.util.Attributes;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.additional.ad.applovin.native_ad.AppLovinNativeAdapterHelper;
import com.jalrenix.manhuntgaychat.additional.viprequired.VipRequiredHelper;
import com.jalrenix.manhuntgaychat.databinding.FragmentInboxBinding;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.AuthorizationException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ControllerNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ViewModelNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.helpers.DialogHelper;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.InboxActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.BaseActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.DRAWER_BEHAVIOR;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.inbox.IOnInboxInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.inbox.InboxAdapter;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.inbox.InboxItemDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.base.BaseAppFragment;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.chat.InboxViewModel;
import com.jalrenix.manhuntgaychat.repository.database.entity.ConversationEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.ScaleInRightAnimator;

public class InboxFragment extends BaseAppFragment<FragmentInboxBinding> {
    /**
     * This is the inner adapter. It is created in onActivityCreated, so onPause and onResume
     * assume that method has already run.
     */
    private InboxAdapter adapter;
    private final AppLovinNativeAdapterHelper nativeAdHelper = new AppLovinNativeAdapterHelper();

    /**
     * A null bundle becomes an empty one, so restoreState and storeArguments always receive a
     * bundle.
     */
    public static BaseFragment newInstance(@Nullable Bundle arguments) {
        if (arguments == null) {
            arguments = new Bundle();
        }
        InboxFragment fragment = new InboxFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public List<ParentViewModel> getViewModels() {
        List<ParentViewModel> models = new LinkedList<>();
        try {
            models.add(getInboxViewModel());
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
        return models;
    }

    @Nullable
    @Override
    protected BaseActionBar createActionBar(Context context) {
        InboxActionBar inboxActionBar = new InboxActionBar(context, this::onActionButtonClick);
        inboxActionBar.setTitle(App.getResString(R.string.Conversations));
        return inboxActionBar;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The local MaxRecyclerAdapter declared below shadows this field, which is why the inner
        // adapter is referred to as this.adapter in that block.
        RecyclerView conversationList = getBinding().conversationList;
        adapter = new InboxAdapter();

        FragmentActivity activity = requireActivity();

        try {
            // Native ads are only mixed into the list when ads are not disabled
            if (!getController().getAdsManager().isAdsDisabled()) {
                MaxRecyclerAdapter adapter = nativeAdHelper.createAdapter(this.adapter, activity);
                if (adapter != null) {
                    conversationList.setAdapter(adapter);
                } else {
                    conversationList.setAdapter(this.adapter);
                }
            } else {
                conversationList.setAdapter(this.adapter);
            }
        } catch (Throwable t) {
            Logger.logError(t);
            conversationList.setAdapter(this.adapter);
        }

        conversationList.setLayoutManager(new LinearLayoutManager(activity));
        // New rows scale in from the right over 600 ms, with acceleration factor 1.0.
        ScaleInRightAnimator scaleInRightAnimator = new ScaleInRightAnimator(new AccelerateInterpolator(1.0F));
        scaleInRightAnimator.setAddDuration(600L);
        conversationList.setItemAnimator(scaleInRightAnimator);

        // Single mode lets only one row be swiped open at a time.
        adapter.setSwipeMode(Attributes.Mode.Single);

        try {
            InboxViewModel inboxViewModel = getInboxViewModel();
            // This reads the state that storeArguments wrote into the same arguments bundle during
            // the last onPause.
            inboxViewModel.restoreState(getArguments());
            getBinding().setViewModel(getInboxViewModel());

            getBinding().swipeRefresh.setOnRefreshListener(() -> this.onRefresh(inboxViewModel));
            getBinding().setClickListener(this::onLeftTitleClick);

            LifecycleOwner owner = getViewLifecycleOwner();
            // Observers are bound to the view lifecycle, so they stop when the view is destroyed
            // and are registered again when it is recreated.
            inboxViewModel.getLiveData().observe(owner, this::onConversationsLoaded);
            inboxViewModel.getSelectedItems().observe(owner, this::onItemsChanged);
            inboxViewModel.getFiltersLiveData().observe(owner, list -> refreshModel(inboxViewModel, list));
            inboxViewModel.getMissedConversation().observe(owner, conversation -> onPendingConversation(inboxViewModel, conversation));
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This releases the ad adapter that was created in onActivityCreated.
        nativeAdHelper.destroyAdapter();
    }

    @Override
    public DRAWER_BEHAVIOR getDrawerBehavior() {
        return DRAWER_BEHAVIOR.BOTH;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_inbox;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The view-model state is written into the arguments so that onActivityCreated can restore
        // it from the same bundle.
        storeArguments(getArguments());
        adapter.setInteractionListener(null);

        // Ads are reset to zero items while the fragment is paused, and onResume resets them to
        // the current adapter count.
        nativeAdHelper.resetAds(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter gets its listener back here, after onPause cleared it.
        adapter.setInteractionListener(interactionListener);
        nativeAdHelper.resetAds(adapter.getItemCount());
        try {
            getInboxViewModel().checkLoginAndRefresh();
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    @Override
    protected String getAdsPosition() {
        return "YOUR_AD_UNIT_ID";
    }

    private void storeArguments(Bundle bundle) {
        saveViewModels(bundle);
    }

    /**
     * The badge is set from the selection mode after the toggle. Without an action bar, only the
     * adapter changes.
     */
    private void updateEditMode() {
        adapter.toggleSelectionMode();
        if (actionBar != null) {
            ((InboxActionBar) actionBar).setBadgeVisible(adapter.isSelectionMode());
        }
    }

    /**
     * A null filter list is ignored. Any non-null list, even an empty one, triggers a reload.
     */
    private static void refreshModel(InboxViewModel viewModel, ArrayList filters) {
        if (filters != null) {
            viewModel.refresh();
        }
    }

    /**
     * Filtering is enabled only when at least one conversation is shown. No adapter or zero items
     * gives false.
     */
    private void updateEmptyState() {
        boolean enable = adapter != null && adapter.getItemCount() > 0;
        try {
            getInboxViewModel().getFilterEnabled().set(enable);
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    /**
     * IDs not listed here are ignored.
     */
    private void onActionButtonClick(View view) {
        switch (view.getId()) {
            case R.id.btnEdit:
                updateEditMode();
                break;
            case R.id.btnComplexDelete:
                showDeleteConfirmation();
                break;
            case R.id.btnRightMenu:
                try {
                    getController().getDrawerManager().openEndDrawer();
                } catch (ControllerNotAvailableException e) {
                    Logger.logError(this, e);
                }
                break;
            case R.id.buttonLeftMenu:
                try {
                    getController().getDrawerManager().openStartDrawer();
                } catch (ControllerNotAvailableException e) {
                    Logger.logError(this, e);
                }
                break;
        }
    }

    private void showDeleteConfirmation() {
        // The checked items are captured now, so confirming deletes exactly what was selected when
        // the dialog opened.
        List<InboxItemDataHolder> checkedItem = adapter.getCheckedItems();
        // If nothing is selected, no dialog is shown.
        if (checkedItem == null || checkedItem.size() == 0) {
            return;
        }
        DialogHelper.showTwoButtonAlert(
                getBinding().getRoot().getContext(),
                App.getResString(R.string.Confirmation),
                App.getResString(R.string.AreYouSure),
                App.getResString(R.string.Yes),
                App.getResString(R.string.Cancel),
                (dialog, which) -> {
                    onDeleteConfirmed(checkedItem, dialog, which);
                },
                (dialog, i) -> onCancelDelete(dialog, i));
    }

    private static void onCancelDelete(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * A null value leaves the list and the refresh spinner as they are, and only recomputes the
     * empty state.
     */
    private void onConversationsLoaded(ArrayList conversations) {
        if (conversations != null) {
            getBinding().swipeRefresh.setRefreshing(false);
            // The list is reversed on a copy, so the observed list is not changed. For example,
            // [A, B, C] is shown as C, B, A.
            ArrayList reversed = new ArrayList<>(conversations);
            Collections.reverse(reversed);

            // The old count is read before replaceItems. For example, with 5 rows shown and 3
            // loaded, the helper receives (5, 3).
            int itemCount = adapter.getItemCount();
            int newCount = conversations.size();
            adapter.replaceItems(reversed);
            nativeAdHelper.onRangeChanged(itemCount, newCount);
        }
        updateEmptyState();
    }

    private void onItemsChanged(List items) {
        if (items != null) {
            // Each index is looked up before addItems changes the adapter's contents.
            for (int i = 0; i < items.size(); i++) {
                nativeAdHelper.notifyAdRemoved(adapter.indexOfItem((InboxItemDataHolder) items.get(i)));
            }
            adapter.addItems(items);
            // The selection mode is toggled through updateEditMode so the action-bar badge stays
            // in step.
            if (adapter.isSelectionMode()) {
                updateEditMode();
            }

            // The ad helper is resynced to the new item count.
            nativeAdHelper.resetAds(adapter.getItemCount());
        }
        updateEmptyState();
    }

    private void onLeftTitleClick(View view) {
        switch (view.getId()) {
            case R.id.conversationLeftTitle:
                try {
                    getController().
                            getVipRequiredHelper().
                            showRestriction(VipRequiredHelper.TYPE_RESTRICTION.UNLIMITED_CONVERSATIONS);
                } catch (AuthorizationException | ControllerNotAvailableException e) {
                    Logger.logError(e);
                }
                break;
        }
    }

    private void onRefresh(InboxViewModel viewModel) {
        // The list is emptied and ads are reset to zero before reloading. Results arrive through
        // onConversationsLoaded, which also stops the refresh spinner.
        adapter.replaceItems(new ArrayList<>());

        nativeAdHelper.resetAds(0);
        viewModel.refresh();
    }

    /**
     * The adapter receives this listener only while the fragment is resumed.
     */
    private final IOnInboxInteraction interactionListener = new IOnInboxInteraction() {
        @Override
        public void onInteract(InboxItemDataHolder holder) {
            if (holder == null) {
                return;
            }
            try {
                ConversationEntity conversation = holder.getModel();
                // A holder without a model opens nothing.
                if (conversation != null) {
                    getController().openConversation(conversation);
                }
            } catch (ControllerNotAvailableException e) {
                Logger.logError(e);
            }
        }

        @Override
        public void onItemClick(InboxItemDataHolder holder) {
            try {
                getInboxViewModel().toggleFavorite(holder);
            } catch (ViewModelNotAvailableException e) {
                Logger.logError(e);
            }
        }

        @Override
        public void onItemDelete(InboxItemDataHolder holder, int position) {
            if (holder == null) {
                return;
            }
            // A single swiped row is wrapped in a list so it goes through the same
            // deleteConversations call as a multi-select delete.
            List<InboxItemDataHolder> holders = new ArrayList<>();
            holders.add(holder);
            try {
                getInboxViewModel().deleteConversations(holders);
            } catch (ViewModelNotAvailableException e) {
                Logger.logError(e);
            }
        }
    };

    private void onConversationClick(ConversationEntity conversation, View v) {
        try {
            getInboxViewModel().favoriteConversation(conversation);
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    /**
     * The user may favorite the conversation from inside the restriction prompt, which leads to
     * favoriteConversation.
     */
    private void onPendingConversation(InboxViewModel viewModel, ConversationEntity conversation) {
        if (conversation != null) {
            try {
                getController().
                        getVipRequiredHelper().
                        showAddFavoriteRestriction(v -> onConversationClick(conversation, v));
            } catch (AuthorizationException | ControllerNotAvailableException e) {
                Logger.logError(e);
            }
            // Clearing the value means that when a new view re-observes, the latest value it
            // receives is null, so the prompt is not shown a second time.
            viewModel.getMissedConversation().setValue(null);
        }
    }

    private void onDeleteConfirmed(List<InboxItemDataHolder> checkedItem, DialogInterface dialog, int which) {
        try {
            // The dialog is dismissed only if the view model could be obtained. Otherwise the
            // error is logged and the dialog stays open.
            getInboxViewModel().deleteConversations(checkedItem);
            dialog.dismiss();
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    /**
     * InboxFilterFragment uses the same call with the host activity to get its view model.
     */
    public InboxViewModel getInboxViewModel() throws ViewModelNotAvailableException {
        return getViewModelFromActivity(InboxViewModel.class, getActivity());
    }
}
