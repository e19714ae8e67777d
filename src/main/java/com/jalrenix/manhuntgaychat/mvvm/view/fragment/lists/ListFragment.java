/*
 * Shows the buddy, track or block list, chosen by the filter held in ListViewModel, and turns user
 * actions on its rows into view-model calls or controller navigation. Taps, long clicks, deletes
 * and clear-selection reach the listInteraction callback handed to the base list fragment. The
 * current filter's id, mapped to a LIST value, decides what each action does. Results come back
 * through four LiveData observers that onActivityCreated registers on the view lifecycle. For
 * non-VIP users, tracked profiles pass through a restriction prompt and a rewarded video that end
 * in requestProfileUpdate.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.lists;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.annotation.Nullable;

import com.android.goldarch.BaseFragment;
import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.additional.ad.helpers.IOnAdVideoCallback;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.AuthorizationException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ControllerNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ViewModelNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.helpers.DialogHelper;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IProfile;
import com.jalrenix.manhuntgaychat.mvvm.model.main.ISimpleFilterModel;
import com.jalrenix.manhuntgaychat.mvvm.model.mappers.ProfileMapper;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.ListActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.IListItem;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.IOnListInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.TrackItem;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.dataholder.BaseListItemDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.viewholder.LIST_ITEM_TYPE;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.base.AbstractListFragment;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.ListViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.ListViewModel.LIST;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.MainMenuViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;
import com.jalrenix.manhuntgaychat.utils.StringUtil;

import java.util.LinkedList;
import java.util.List;

public class ListFragment extends AbstractListFragment<ListViewModel> {

    /**
     * A single callback instance is returned by getListInteraction. Each handler catches lookup
     * failures and logs them, so a missing view model or controller turns the action into a no-op.
     */
    private IOnListInteraction listInteraction = new IOnListInteraction() {
        @Override
        public void onItemLongClick(BaseListItemDataHolder itemDataHolder, int adapterPosition) {
            // Only block rows react to a long click, by asking the view model to update the row at
            // adapterPosition; other row types and a null holder are ignored.
            if (itemDataHolder != null) {
                if (itemDataHolder.getType() == LIST_ITEM_TYPE.BLOCK_ITEM) {
                    try {
                        getViewModel().updateItem(adapterPosition, itemDataHolder);
                    } catch (ViewModelNotAvailableException e) {
                        Logger.logError(e);
                    }
                }
            }
        }


        @Override
        public void onClearSelection() {
            try {
                ISimpleFilterModel selectedFilter = getListViewModel().getFilterLiveData().getValue();
                if (selectedFilter == null) {
                    return;
                }

                // The filter id picks the list; an id that LIST.fromId cannot map leaves the
                // screen unchanged, like a missing filter.
                LIST list = LIST.fromId(selectedFilter.getId());
                if (list == null) {
                    return;
                }

                // Clearing the buddy or track list leads to the same place, the men grid with its
                // tab highlighted, while clearing the block list opens the end drawer instead.
                switch (list) {
                    case BUDDY:
                        getMainMenuViewModel().highlightTab(R.id.tabMenGrid);
                        getController().showMenGrid(null);
                        break;
                    case TRACK:
                        getMainMenuViewModel().highlightTab(R.id.tabMenGrid);
                        getController().showMenGrid(null);
                        break;
                    case BLOCK:
                        try {
                            getController().getDrawerManager().openEndDrawer();
                        } catch (ControllerNotAvailableException e) {
                            Logger.logError(e);
                        }
                        break;
                }

            } catch (ViewModelNotAvailableException | ControllerNotAvailableException e) {
                Logger.logError(e);
            }

        }


        @Override
        public void onInteract(BaseListItemDataHolder itemDataHolder) {
            ISimpleFilterModel currentFilterModel;
            try {
                currentFilterModel = getListViewModel().getFilterLiveData().getValue();
            } catch (ViewModelNotAvailableException e) {
                Logger.logError(e);
                currentFilterModel = null;
            }

            // A tap needs a data holder with a model and a current filter; if the view model
            // lookup failed above, the filter is null and the tap is dropped.
            if (!((itemDataHolder != null) && (itemDataHolder.getModel() != null)
                    && (currentFilterModel != null))) {
                return;
            }

            IListItem item = itemDataHolder.getModel();

            LIST list = LIST.fromId(currentFilterModel.getId());
            if (list == null) {
                return;
            }

            // Rows of the block list are not opened on tap; track rows go through the VIP check in
            // openTrackProfile, and every other list opens the profile directly.
            if (list == LIST.BLOCK) {
                return;
            }

            if (list == LIST.TRACK) {
                openTrackProfile(item);
            } else {
                openProfile(item);
            }
        }


        @Override
        public void onItemDelete(BaseListItemDataHolder itemDataHolder, int adapterPosition) {
            if (itemDataHolder == null) {
                return;
            }

            // Only buddy rows are removed through the view model; delete requests on other row
            // types do nothing.
            if (itemDataHolder.getType() == LIST_ITEM_TYPE.BUDDY_ITEM) {
                try {
                    getViewModel().removeItem(adapterPosition, itemDataHolder);
                } catch (ViewModelNotAvailableException e) {
                    Logger.logError(e);
                }
            }
        }
    };


    /**
     * A null argument Bundle is replaced by an empty one, so the fragment always has arguments
     * set.
     */
    public static BaseFragment newInstance(@Nullable Bundle args) {
        args = (args == null) ? new Bundle() : args;

        ListFragment fragment = new ListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public List<ParentViewModel> getViewModels() {
        // If the list view model lookup throws, the main menu view model is not tried and the
        // returned list is empty; if only the second lookup fails, the list holds just the list
        // view model.
        List<ParentViewModel> vms = new LinkedList<>();
        try {
            vms.add(getListViewModel());
            vms.add(getMainMenuViewModel());
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
        return vms;
    }


    private void openProfile(IListItem listItem) {
        if (listItem == null) {
            return;
        }

        try {
            final IProfile profile = ProfileMapper.createFromListItem(listItem);
            getController().openUserProfile(profile);
        } catch (ControllerNotAvailableException e) {
            Logger.logError(e);
        }
    }


    private void openTrackProfile(IListItem listItem) {
        if (listItem == null) {
            return;
        }

        try {
            final IProfile profile = ProfileMapper.createFromListItem(listItem);
            // VIP users open any track profile at once. For others, an untracked row opens
            // directly and a tracked one shows the restriction prompt, whose button starts
            // showAdForProfile. An item that is not a TrackItem opens nothing.
            if (App.getInstance().isVip()) {
                getController().openUserProfile(profile);
            } else {
                if (listItem instanceof TrackItem) {
                    TrackItem trackItem = (TrackItem) listItem;
                    if (!trackItem.isTracked()) {
                        getController().openUserProfile(profile);
                        return;
                    }
                    // locked track items are opened only after the ad prompt
                    getController().getVipRequiredHelper().showTrackProfileRestriction(view -> showAdForProfile(profile, view));
                }
            }
        } catch (ControllerNotAvailableException | AuthorizationException e) {
            Logger.logError(e);
        }
    }


    private void showAdForProfile(IProfile profile, View view) {
        try {
            // A skipped video opens the profile directly, and an unavailable or closed ad goes to
            // requestProfileUpdate. A completed video first shows the no-ads notice.
            getController().getAdsManager().showRewardedVideo(new IOnAdVideoCallback() {
                @Override
                public void onAdSkipped() {
                    try {
                        getController().openUserProfile(profile);
                    } catch (ControllerNotAvailableException e) {
                        Logger.logError(e);
                    }
                }


                @Override
                public void onVideoCompleted() {
                    try {
                        // Only the dialog's OK button has a listener; confirming dismisses the
                        // dialog and then requests the profile. If the controller is missing, the
                        // request is made without showing the dialog.
                        DialogHelper.showTwoButtonAlert(getController().getContext(), StringUtil.EMPTY, App.getResString(R.string.VIP_track_on_no_ads),
                                App.getResString(R.string.Ok), null, (dialog, which) -> {
                                    onConfirmDialog(profile, dialog, which);
                                }, null);
                    } catch (ControllerNotAvailableException e) {
                        Logger.logError(e);
                        requestProfileUpdate(profile);
                    }
                }


                @Override
                public void onAdUnavailable() {
                    requestProfileUpdate(profile);
                }


                @Override
                public void onAdClosed() {
                    requestProfileUpdate(profile);
                }


                private void onConfirmDialog(IProfile profile, DialogInterface dialog, int which) {
                    dialog.dismiss();
                    requestProfileUpdate(profile);
                }
            });
        } catch (ControllerNotAvailableException e) {
            Logger.logError(e);
        }


    }


    /**
     * Asks the view model to load the profile; onProfileSelected, fed by the profile LiveData, is
     * where a profile held by the view model gets opened.
     */
    final void requestProfileUpdate(IProfile profile) {
        try {
            getViewModel().loadProfile(profile);
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        try {
            final ListViewModel viewModel = getViewModel();
            // executePendingBindings applies the view model to the layout immediately rather than
            // on the next scheduled binding pass.
            getBinding().setViewModel(viewModel);
            getBinding().executePendingBindings();

            // Observers use the view lifecycle owner, so they are removed when the view is
            // destroyed and a recreated view registers fresh ones without duplicates.
            viewModel.getFilterLiveData().observe(getViewLifecycleOwner(), this::updateFilterBar);

            viewModel.getUpdatedItemLiveData().observe(getViewLifecycleOwner(), pair -> {
                handleItemUpdate(viewModel, pair);
            });

            viewModel.getListTypeLiveData().observe(getViewLifecycleOwner(), list -> {
                showTrackDialog(list);
            });

            viewModel.getProfileLiveData().observe(getViewLifecycleOwner(), profile -> {
                onProfileSelected(viewModel, profile);
            });

        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }


    private void onProfileSelected(ListViewModel viewModel, IProfile profile) {
        // clearProfile runs only after openUserProfile succeeds; if the controller is missing, the
        // profile stays set in the view model.
        if (profile != null) {
            try {
                getController().openUserProfile(profile);
                viewModel.clearProfile();
            } catch (ControllerNotAvailableException e) {
                Logger.logError(e);
            }
        }
    }


    private void handleItemUpdate(ListViewModel viewModel, Pair pair) {
        // Resetting the value to null below calls this observer again synchronously with null, and
        // this check ignores that call.
        if (pair != null) {

            // The pair carries the adapter index first, unboxed from an Integer, and the data
            // holder second; for example, (3, holder) removes holder at adapter position 3.
            int adapterIndex = (int) pair.first;
            BaseListItemDataHolder DH = (BaseListItemDataHolder) pair.second;

            // The removed buddy or unblocked member leaves the list.
            getAdapter().removeItemAt(DH, adapterIndex);

            //  NOT TO RECEIVE IT MULTIPLE TIMES!
            viewModel.getUpdatedItemLiveData().setValue(null);
        }
    }


    private void showTrackDialog(LIST list) {
        if (list == null) {
            return;
        }

        // Only a TRACK list type triggers the empty-track dialog; the dialog's upgrade button opens
        // the VIP page.
        if (list == LIST.TRACK) {
            try {
                DialogHelper.showEmptyTrackDialog(getController().getContext(), view -> onResetClick(view));
            } catch (ControllerNotAvailableException e) {
                Logger.logError(e);
            }
        }
    }


    /**
     * Both fragments pass the hosting activity to the same lookup, so this fragment and
     * ListFilterFragment resolve their ListViewModel the same way.
     */
    public ListViewModel getListViewModel() throws ViewModelNotAvailableException {
        return getViewModelFromActivity(ListViewModel.class, getActivity());
    }


    public MainMenuViewModel getMainMenuViewModel() throws ViewModelNotAvailableException {
        return getViewModelFromActivity(MainMenuViewModel.class, getActivity());
    }


    @Override
    public ListViewModel getViewModel() throws ViewModelNotAvailableException {
        return getListViewModel();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }


    @Override
    protected String getAdsPosition() {
        return "YOUR_AD_UNIT_ID";
    }


    @Override
    protected IOnListInteraction getListInteraction() {
        return listInteraction;
    }


    @Nullable
    @Override
    protected ListActionBar createActionBar(Context context) {
        // The action bar routes button clicks to onMenuClick and sort changes to
        // onSortModeChanged; updateFilterBar's cast relies on getActionBar returning this
        // ListActionBar.
        return new ListActionBar(context, view -> onMenuClick(view), mode -> onSortModeChanged(mode));
    }


    private void onMenuClick(View view) {
        // The right menu button opens the end drawer and the left one opens the start drawer;
        // clicks from any other view id are ignored.
        int id = view.getId();
        if (id != R.id.btnRightMenu) {
            if (id == R.id.buttonLeftMenu) {
                try {
                    getController().getDrawerManager().openStartDrawer();
                } catch (ControllerNotAvailableException e) {
                    Logger.logError(e);
                }
            }
        } else {
            try {
                getController().getDrawerManager().openEndDrawer();
            } catch (ControllerNotAvailableException e) {
                Logger.logError(e);
            }
        }
    }


    private void onSortModeChanged(ListActionBar.SORT_MODE mode) {
        try {
            getListViewModel().setSortMode(mode);
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }


    private void updateFilterBar(ISimpleFilterModel selectedFilterModel) {
        // The filter's selected flag sets whether the filter control is visible, and its display
        // string becomes the title; a null filter or a missing action bar leaves the bar as it is.
        if (selectedFilterModel != null) {
            final ListActionBar actionBar = (ListActionBar) getActionBar();
            if (actionBar != null) {
                actionBar.setFilterVisible(selectedFilterModel.isSelected());
                actionBar.setTitle(selectedFilterModel.toDisplayString());
            }
        }
    }


    private void onResetClick(View view) {
        try {
            getController().showVipScreen(null);
        } catch (ControllerNotAvailableException e) {
            Logger.logError(e);
        }
    }

}
