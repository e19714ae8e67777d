/*
 * Shows the men list held by MenGridViewModel as swipeable pages in a ViewPager, keeps the view
 * model's current position in step with the selected page, and asks for the next batch when the
 * user nears the end. Whenever the list LiveData changes, refreshPages rebuilds the adapter's
 * holders: either the whole list or, when ProfileSwipeHelper reports that swiping is not allowed,
 * only the holder at the saved position. The page-change and swipe listeners are attached in
 * onResume and detached in onPause, so swipe counting and restriction prompts run only while the
 * fragment is resumed. On each resume it also requests location permission and, if granted, passes
 * a fresh location to the view model and refreshes it. The toolbar options menu, the
 * reported-member dialog and interstitial ads are driven by clicks and by observed LiveData.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.mengrid;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.common.utils.Logger;
import com.google.android.gms.maps.model.LatLng;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.additional.ad.helpers.OnAdCallbackIMPL;
import com.jalrenix.manhuntgaychat.additional.viprequired.ProfileSwipeHelper;
import com.jalrenix.manhuntgaychat.additional.viprequired.VipRequiredHelper;
import com.jalrenix.manhuntgaychat.databinding.FragmentMenSwipeBinding;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.AuthorizationException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ControllerNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ViewModelNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.helpers.DialogHelper;
import com.jalrenix.manhuntgaychat.mvvm.helpers.LocationManager;
import com.jalrenix.manhuntgaychat.mvvm.helpers.PermissionHelper;
import com.jalrenix.manhuntgaychat.mvvm.helpers.ProfileHelper;
import com.jalrenix.manhuntgaychat.mvvm.model.common.ILocationRequired;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IProfile;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.ProfileActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.BaseActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.DRAWER_BEHAVIOR;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.mengrid.dataholder.MenDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.menswipe.MenPagerAdapter;
import com.jalrenix.manhuntgaychat.mvvm.view.component.middleware.MenSwipeMiddleware;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.base.BaseAppFragment;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.MenGridViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.ProfileViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.viewmodelprovider.IProfileViewModelProvider;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class MenSwipeFragment extends BaseAppFragment<FragmentMenSwipeBinding>
        implements ILocationRequired, IProfileViewModelProvider {

    /**
     * Created in onActivityCreated; refreshPages, updateActionBar, onToolbarClick and
     * updateProfile all use it and assume that has already run.
     */
    private MenPagerAdapter pagerAdapter;
    /**
     * Set when onPageSelected requests the next batch and cleared at the end of refreshPages, so
     * only one load is requested until new data arrives and the pages are rebuilt.
     */
    private boolean loadingMore;
    /**
     * When true, the adapter holds only the profile at the view model's current position, so
     * adapter index 0 stands for that position rather than for the first item in the list.
     */
    private boolean singleItemMode;

    private ProfileSwipeHelper swipeHelper = new ProfileSwipeHelper();

    /**
     * Registered with swipeHelper only between onResume and onPause.
     */
    private ProfileSwipeHelper.IOnSwipeAction swipeActionListener = new ProfileSwipeHelper.IOnSwipeAction() {
        @Override
        public void onSwipeBlocked() {
            try {
                getController().getVipRequiredHelper().showRestriction(VipRequiredHelper.TYPE_RESTRICTION.UNLIMITED_SWIPE);
                // refreshPages re-reads isSwipeAllowed, so after a blocked swipe the pager
                // collapses to just the current profile.
                refreshPages();
            } catch (AuthorizationException | ControllerNotAvailableException e) {
                Logger.logError(e);
            }
        }

        @Override
        public void onSwipeAllowed() {
            try {
                getController().getAdsManager().showSecondaryInterstitial(new OnAdCallbackIMPL());
            } catch (ControllerNotAvailableException e) {
                Logger.logError(e);
            }
        }
    };

    // Управление режимом показа экранов
    private ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
            // In single-item mode there is no second page to reach, so a drag by a non-VIP user
            // shows the restriction prompt instead. Checking only SCROLL_STATE_DRAGGING shows it
            // once per gesture, not again when the pager settles or goes idle.
            if (singleItemMode) {
                try {
                    if (!App.getInstance().isVip()) {
                        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                            try {
                                getController().getVipRequiredHelper().showRestriction(VipRequiredHelper.TYPE_RESTRICTION.UNLIMITED_SWIPE);
                            } catch (ControllerNotAvailableException e) {
                                Logger.logError(e);
                            }
                        }
                    }
                } catch (AuthorizationException e) {
                    Logger.logError(e);
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
            Logger.logDebug(this, "position selected = " + position);

            try {
                MenGridViewModel model = getMenGridViewModel();
                // The stored position is what refreshPages, the options menu and saveState later
                // read back.
                model.setCurrentPosition(position);
                // Обновляем title ActionBar
                updateActionBar(position);

                // Загрузка следующей страницы
                if (loadingMore)
                    return;

                // Example: with 20 pages, selecting position 18 gives 20 - 18 = 2, which is below
                // 3, so the next batch is requested; selecting position 17 gives 3, so nothing is
                // loaded yet.
                if (pagerAdapter.getCount() - position < 3) {
                    loadingMore = true;
                    model.loadMen();
                }

                try {
                    // The return above skips this call while a load is pending. An
                    // AuthorizationException from the swipe count is also posted to the view model
                    // as a not-authorized error, not only logged.
                    swipeHelper.onSwipe();
                } catch (AuthorizationException e) {
                    Logger.logError(e);
                    model.postNotAuthError();
                }
            } catch (ViewModelNotAvailableException e) {
                Logger.logError(e);
            }
        }
    };

    /**
     * Reads the list straight from the LiveData and lets MenSwipeMiddleware add an upgrade item to
     * it first. It then picks the page set from the current swipe permission.
     */
    private void refreshPages() {
        try {
            ArrayList<MenDataHolder> value = getMenGridViewModel().getLiveData().getValue();
            MenSwipeMiddleware.addUpgradeItemIfNeeded(value, getMenGridViewModel());

            int position = getMenGridViewModel().getCurrentPosition();

            // Computed before the branches, so every path, including an empty list, leaves
            // singleItemMode matching the helper.
            singleItemMode = !swipeHelper.isSwipeAllowed();
            if (value == null || value.size() == 0) {
                pagerAdapter.setHolders(value);
                updateActionBar(position);
            } else if (singleItemMode) {
                // A saved position past the end, such as 5 with 3 items, leaves the adapter empty
                // instead of indexing out of bounds.
                if (position < value.size()) {
                    ArrayList<MenDataHolder> holders = new ArrayList<>();
                    holders.add(value.get(position));
                    pagerAdapter.setHolders(holders);
                } else {
                    pagerAdapter.setHolders(new ArrayList<MenDataHolder>());
                }

                // Index 0 is used because the single page in the adapter holds the profile that
                // was at the saved position.
                updateActionBar(0);
            } else {
                pagerAdapter.setHolders(value);
                // Переключаемся на прежнее сохранённое значение
                getBinding().pager.setCurrentItem(position);
                updateActionBar(position);
            }

            // Cleared on every successful rebuild, so a later onPageSelected near the end can
            // request the next batch.
            loadingMore = false;
        } catch (AuthorizationException | ViewModelNotAvailableException e) {
            Logger.logError(e);
        }

    }

    /**
     * The back button calls goBack. The options button shows the profile menu for the visible
     * holder. Nothing happens when that holder or its profile is missing, or when the profile is
     * blocked.
     */
    private void onToolbarClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                goBack();
                break;

            case R.id.btnOptions:
                try {
                    // In single-item mode the only page is at adapter index 0, whatever the saved
                    // position is.
                    int position = singleItemMode ? 0 : getMenGridViewModel().getCurrentPosition();
                    MenDataHolder holder = pagerAdapter.getHolder(position);
                    if (holder == null)
                        return;

                    IProfile profile = holder.getModel();
                    if (profile == null)
                        return;
                    if (profile.isBlocked())
                        return;

                    try {
                        ProfileHelper.showProfileOptions(v, profile, getProfileViewModel(), getController());
                    } catch (ViewModelNotAvailableException | ControllerNotAvailableException e) {
                        Logger.logError(e);
                    }
                } catch (ViewModelNotAvailableException e) {
                    Logger.logError(e);
                }
                break;
        }
    }

    /**
     * A null value is the reset written below. When that null is delivered back to the observer,
     * it returns here, so each true shows the dialog only once.
     */
    private void handleDialogRequest(MenGridViewModel model, Boolean showDialog) {
        if (showDialog == null)
            return;

        if (showDialog) {
            try {
                DialogHelper.showMemberReportedDialog(getController());
            } catch (ControllerNotAvailableException e) {
                Logger.logError(e);
            }
        }

        // Resetting the value stops LiveData from delivering the old true again to a new observer,
        // which would show the dialog a second time after the view is recreated.
        model.getReportedLiveData().setValue(null);
    }

    /**
     * A null or false value does nothing. True clears the profile view model's loading state
     * before showing a full interstitial.
     */
    private void handleAdRequest(Boolean show) {
        if (show == null) {
            return;
        }

        if (show) {
            try {
                getProfileViewModel().clearLoading();
                getController().getAdsManager().showInterstitial(new OnAdCallbackIMPL());
            } catch (ViewModelNotAvailableException | ControllerNotAvailableException e) {
                Logger.logError(e);
            }
        }
    }

    /**
     * Sets the title from the holder at the given position. The action button is hidden when that
     * profile's id matches the signed-in profile's id, and shown otherwise.
     */
    private void updateActionBar(int position) {
        ProfileActionBar actionBar = (ProfileActionBar) getActionBar();
        if (actionBar == null)
            return;

        MenDataHolder holder = pagerAdapter.getHolder(position);
        if (holder == null) {
            actionBar.hideActionButton();
            return;
        }

        actionBar.setTitle(holder.getTitle());
        try {
            IProfile profile = holder.getModel();
            if (profile == null) {
                actionBar.hideActionButton();
                return;
            }

            String profileId = profile.getProfileId();
            IProfile selfProfile = App.getSession().getProfile();
            // With no signed-in profile, the action button keeps whatever visibility it already
            // had.
            if (selfProfile == null) {
                return;
            }

            if (profileId.equals(selfProfile.getProfileId())) {
                actionBar.hideActionButton();
            } else {
                actionBar.showActionButton();
            }
        } catch (Throwable t) {
            Logger.logError(t);
        }
    }

    @Override
    public List<ParentViewModel> getViewModels() {
        List<ParentViewModel> liveData = new LinkedList<>();
        try {
            liveData.add(getViewModelFromActivity(MenGridViewModel.class, getActivity()));
            liveData.add(getViewModelFromActivity(ProfileViewModel.class, getActivity()));
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }

        return liveData;
    }

    protected String getScreenKey() {
        return "f9bd406bce494af09400a085e2fc30d0";
    }

    @Nullable
    @Override
    protected BaseActionBar createActionBar(Context context) {
        // Clicks go to onToolbarClick. The generic title stays until updateActionBar sets the
        // title of the current holder.
        ProfileActionBar actionBar = new ProfileActionBar(context, v -> onToolbarClick(v));
        actionBar.setTitle(App.getResString(R.string.Profile));
        return actionBar;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // Pages are created with the child fragment manager, so each page fragment has this
            // fragment as its parent.
            pagerAdapter = new MenPagerAdapter(getChildFragmentManager());

            FragmentMenSwipeBinding binding = getBinding();
            binding.pager.setAdapter(pagerAdapter);

            MenGridViewModel model = getMenGridViewModel();
            // Restored before the observers are attached. onPause writes state back into the same
            // arguments bundle through saveViewModelState, so a recreated view resumes at the
            // saved position.
            model.restoreArguments(getArguments());

            // Observers are tied to the view lifecycle, so they stop when the view is destroyed
            // even if the fragment instance stays alive.
            model.getLiveData().observe(getViewLifecycleOwner(), this::onDataChanged);
            model.getReportedLiveData().observe(getViewLifecycleOwner(), showDialog -> handleDialogRequest(model, showDialog));
            getProfileViewModel().getLoading().observe(getViewLifecycleOwner(), show -> handleAdRequest(show));
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onPause() {
        // Removing here pairs with adding in onResume, so repeated pause and resume cycles never
        // register the listener twice.
        getBinding().pager.removeOnPageChangeListener(pageChangeListener);
        swipeHelper.setSwipeListener(null);

        super.onPause();

        // Saving into the arguments bundle lets restoreArguments in onActivityCreated read it back
        // when the view is recreated.
        saveViewModelState(getArguments());
    }

    @Override
    public void onResume() {
        super.onResume();

        requestLocationPermission();
        getBinding().pager.addOnPageChangeListener(pageChangeListener);
        swipeHelper.setSwipeListener(swipeActionListener);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        saveViewModelState(outState);
    }

    // Request Location management //
    public void requestLocationPermission() {
        try {
            getController().getPermissionHelper().requestPermission(PermissionHelper.PERMISSION.LOCATION, this::onLocationPermissionResult);
        } catch (ControllerNotAvailableException e) {
            Logger.logError(e);
        }
    }

    /**
     * Passes the permission result to setLocationLocked and requests a location only when
     * permission is granted. A progress message is posted when the request starts and cleared when
     * a result or error arrives. A non-null location updates the coordinates before refresh, so
     * the reload uses them. A null location, an error or a missing controller all call
     * onLocationUnavailable.
     */
    public void onLocationPermissionResult(boolean isGranted) {
        try {
            MenGridViewModel model = getMenGridViewModel();
            model.setLocationLocked(isGranted);
            if (isGranted) {
                try {
                    getController().getLocationManager().requestLocation(
                            getController().getContext(),
                            new LocationManager.IOnProvideLocation() {
                                @Override
                                public void onLocationRequestStarted() {
                                    model.postProgressWithMessage(App.getResString(R.string.ObtainingLocation), model);
                                }

                                @Override
                                public void onLocationUpdated(@Nullable LatLng location) {
                                    model.postIdleProgress(model);

                                    if (location != null) {
                                        model.postIdleProgress(model);
                                        model.updateCoordinates(location);
                                        model.refresh();
                                    } else {
                                        model.onLocationUnavailable();
                                    }
                                }

                                // The Settings button tells the controller that permissions were
                                // denied and then closes the alert.
                                private void onSettingsConfirmed(DialogInterface dialog, int which) {
                                    try {
                                        getController().onPermissionsDenied();
                                    } catch (ControllerNotAvailableException e) {
                                        Logger.logError(e);
                                    }

                                    dialog.dismiss();
                                }

                                @Override
                                public void onLocationUnavailable() {
                                    // The alert is built from the root view's context, so the
                                    // binding must still exist when this callback fires.
                                    DialogHelper.showTwoButtonAlert(getBinding()
                                            .getRoot()
                                            .getContext(),
                                            App.getResString(R.string.Warning),
                                            App.getResString(R.string.TurnOnLocation),
                                            App.getResString(R.string.Settings),
                                            App.getResString(R.string.Cancel),
                                            (dialog, which) -> onSettingsConfirmed(dialog, which),
                                            (dialog, which) -> dialog.dismiss());
                                }

                                @Override
                                public void onError(Exception e) {
                                    model.postIdleProgress(model);
                                    model.onLocationUnavailable();
                                }
                            });
                } catch (ControllerNotAvailableException e) {
                    model.postIdleProgress(model);
                    model.onLocationUnavailable();
                    Logger.logError(e);
                }
            }
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_men_swipe;
    }

    @Override
    public DRAWER_BEHAVIOR getDrawerBehavior() {
        return DRAWER_BEHAVIOR.NONE;
    }

    protected void saveViewModelState(Bundle outState) {
        try {
            getMenGridViewModel().saveState(outState);
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    /**
     * The data passed in is used only as a null check, because refreshPages reads the current list
     * from the LiveData itself.
     */
    private void onDataChanged(ArrayList data) {
        if (data != null) {
            refreshPages();
        }
    }

    /**
     * Looks up the activity-scoped instance on every call rather than caching it, and throws when
     * it cannot be obtained.
     */
    public MenGridViewModel getMenGridViewModel() throws ViewModelNotAvailableException {
        return getViewModelFromActivity(MenGridViewModel.class, getActivity());
    }

    @Override
    public ProfileViewModel getProfileViewModel() throws ViewModelNotAvailableException {
        return getViewModelFromActivity(ProfileViewModel.class, getActivity());
    }

    /**
     * Delegates to the adapter, so it must not be called before onActivityCreated has created
     * pagerAdapter.
     */
    public void updateProfile(IProfile profile) {
        pagerAdapter.updateProfile(profile);
    }
}
