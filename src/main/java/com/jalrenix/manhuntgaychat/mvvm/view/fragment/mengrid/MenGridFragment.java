/*
 * Shows a paged grid of men's profiles backed by a MenGridViewModel that is looked up through the
 * hosting activity. onActivityCreated connects three LiveData streams: the list goes to the
 * adapter, the search mode sets the action bar title, and a profile-visibility flag shows or hides
 * a warning snackbar. Each onStart asks for location permission. When permission is granted, the
 * controller's location manager is asked for a fix, and locationListener passes each result back
 * to the view model. Action bar and item clicks go to controller navigation. View model state is
 * written to the arguments on pause and to the out-state bundle on save.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.mengrid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.android.goldarch.BaseFragment;
import com.androidadvance.topsnackbar.TSnackbar;
import com.common.utils.Logger;
import com.google.android.gms.maps.model.LatLng;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.FragmentMenGridBinding;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.AuthorizationException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ControllerNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ViewModelNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.helpers.DialogHelper;
import com.jalrenix.manhuntgaychat.mvvm.helpers.LocationManager;
import com.jalrenix.manhuntgaychat.mvvm.helpers.PermissionHelper;
import com.jalrenix.manhuntgaychat.mvvm.helpers.ProfileHelper;
import com.jalrenix.manhuntgaychat.mvvm.model.common.ILocationRequired;
import com.jalrenix.manhuntgaychat.mvvm.model.types.LatLngResult;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.MenActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.BaseActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.DRAWER_BEHAVIOR;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.mengrid.dataholder.AbstractManDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.MenGridViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * A fragment representing a list of Items.
 */
public class MenGridFragment extends AbstractBaseMenFragment<FragmentMenGridBinding, MenGridViewModel> implements ILocationRequired {


    private TSnackbar snackbar;

    /**
     * Observer of the view model's list LiveData; a null value is ignored. It stops the
     * pull-to-refresh spinner and gives the adapter a new ArrayList, so the adapter never holds
     * the same list object as the LiveData. After each list it also lets ProfileHelper decide
     * whether to show the email-verified dialog.
     */
    private void showPosts(ArrayList<? extends AbstractManDataHolder> posts) {
        if (posts != null) {
            Logger.logDebug(this, "new post data.size = " + posts.size());
            getBinding().swipeRefresh.setRefreshing(false);
            getAdapter().replaceItems(new ArrayList<>(posts));
            try {
                ProfileHelper.getInstance().maybeShowEmailVerifiedDialog(getController(), App.getSession().getProfile());
            } catch (ControllerNotAvailableException | AuthorizationException e) {
                Logger.logError(e);
            }
        }
    }

    /**
     * Only the two listed modes change the title; a null mode, a missing action bar or any other
     * mode leaves the current title as it is.
     */
    private void updateSearchTitle(MenGridViewModel.SEARCH_MODES mode) {
        if (mode == null) return;
        if (getActionBar() == null) return;

        switch (mode) {
            case CUSTOM_LOCATION:
                getActionBar().setTitle(App.getResString(R.string.Global));
                break;
            case CURRENT_LOCATION:
                getActionBar().setTitle(App.getResString(R.string.Nearby));
                break;
        }
    }

    /**
     * Click handler passed to the layout through data binding; only clicks on setLocationBtn lead
     * anywhere.
     */
    private void onSetLocationClicked(View view) {

        if (view.getId() == R.id.setLocationBtn) {
            try {
                getController().openSetLocation();
            } catch (ControllerNotAvailableException e) {
                Logger.logError(e);
            }
        }
    }

    /**
     * Click target of the snackbar: it is dismissed first, then the user's own profile opens with
     * isShowMedia set to true.
     */
    private void openMediaPage(View view) {
        dismissSnackbar();
        try {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isShowMedia", true);

            getController().showMyProfile(bundle);
        } catch (ControllerNotAvailableException e) {
            Logger.logError(e);
        }
    }

    /**
     * Shows or hides snackbar
     */
    private void showProfileNotVisibleWarning(final MenGridViewModel vm, final Boolean notVisible) {
        // A null flag is ignored. This also covers the null that the next line posts.
        if (notVisible == null) return;

        // Resets the flag to null after reading it, so a later observer, such as one attached for
        // a recreated view, does not get the same true again and show the snackbar twice.
        vm.getProfileLoadedLiveData().postValue(null);

        if (notVisible) {
            snackbar = TSnackbar.make(getBinding().menList, "", 10000);

            final TSnackbar.SnackbarLayout snbLayout = (TSnackbar.SnackbarLayout) snackbar.getView();
            snbLayout.setOnClickListener(this::openMediaPage);
            snbLayout.setBackgroundColor(Color.parseColor("#f1c40f"));
            snackbar.setIconLeft(R.drawable.ic_pop_up_alert, 24);
            snackbar.setIconPadding(72);
            SpannableString string = new SpannableString(App.getResString(R.string.ProfileNotVisibleMessage));
            // Both spans use fixed character offsets: the first 20 characters are scaled by 1.2
            // and the character at index 21 by 0.8. They therefore depend on the text of the
            // ProfileNotVisibleMessage resource.
            string.setSpan(new RelativeSizeSpan(1.2f), 0, 20, 0);
            string.setSpan(new RelativeSizeSpan(0.8f), 21, 22, 0);
            TextView textView = snbLayout.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
            textView.setMaxLines(5);
            textView.setText(string);
            snackbar.show();
        } else {
            dismissSnackbar();
        }
    }

    /**
     * A null argument becomes an empty Bundle, so getArguments() is never null for
     * restoreArguments in onActivityCreated or for saveViewModelState in onPause.
     */
    public static BaseFragment newInstance(@Nullable Bundle args) {
        if (args == null) {
            args = new Bundle();
        }
        BaseFragment fragment = new MenGridFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_men_grid;
    }

    /**
     * Runs from onViewCreated, once for each view creation; if no controller is available, the
     * stack trace is printed instead of the ad being shown.
     */
    private void loadAds2() {
        try {
            getController().getAdsManager().showOpenXAd();
        } catch (ControllerNotAvailableException e) {
            e.printStackTrace();
        }
    }

    /**
     * The reference is cleared only when the snackbar is still showing. One that has already timed
     * out stays referenced until the next showProfileNotVisibleWarning replaces it.
     */
    private void dismissSnackbar() {
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
            snackbar = null;
        }
    }

    @Override
    public DRAWER_BEHAVIOR getDrawerBehavior() {
        return DRAWER_BEHAVIOR.LEFT;
    }

    /**
     * Returns a list with just the grid view model, or an empty list if it cannot be obtained.
     */
    @Override
    public List<ParentViewModel> getViewModels() {
        LinkedList<ParentViewModel> viewModels = new LinkedList<>();
        try {
            viewModels.add(getViewModel());
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
        return viewModels;
    }

    @Override
    protected String getAdsPosition() {
        return "YOUR_AD_UNIT_ID";
    }

    @Nullable
    @Override
    protected BaseActionBar createActionBar(Context context) {
        MenActionBar actionBar = new MenActionBar(context, this::onActionBarClicked);
        // The starting title is Nearby, the same as CURRENT_LOCATION, until the search mode
        // LiveData sends a different mode.
        actionBar.setTitle(App.getResString(R.string.Nearby));
        return actionBar;
    }

    @Override
    protected IOnInteraction<AbstractManDataHolder> getInteractionListener() {
        return this::onManClicked;
    }

    /**
     * Page and limit are not used; which page comes next is left to the view model's loadMen.
     */
    @Override
    protected void onPageRequested(int page, int limit) {
        try {
            getViewModel().loadMen();
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return getBinding().menList;
    }

    private void onActionBarClicked(View view) {
        switch (view.getId()) {
            case R.id.btnGeoSearch:
                try {
                    // The geo search starts from the view model's position. If LocationManager
                    // marks that as invalid, it falls back to the saved location, and if none is
                    // saved, to 0,0. The result is tagged with TAG_LOCATION_SEARCH_KEY and placed
                    // in the bundle by LocationManager.
                    LatLngResult ltResult = new LatLngResult(false, MenGridViewModel.TAG_LOCATION_SEARCH_KEY);
                    LatLng latLng = getViewModel().getLatLng();
                    if (LocationManager.isInvalidLatLng(latLng)) {
                        latLng = LocationManager.loadSavedLocation();
                        if (latLng == null) {
                            latLng = new LatLng(0f, 0f);
                        }
                    }
                    ltResult.setLatLng(latLng);
                    Bundle bundle = new Bundle();
                    LocationManager.putLatLngResult(bundle, ltResult);
                    getController().openGeoSearch(bundle);
                } catch (ControllerNotAvailableException | ViewModelNotAvailableException e) {
                    Logger.logError(e);
                }
                break;
            case R.id.btnLocationSearch:
                try {
                    // Switches to current-location mode before asking for permission, so the fix
                    // that follows the grant is used in that mode.
                    getViewModel().setSearchMode(MenGridViewModel.SEARCH_MODES.CURRENT_LOCATION);
                    requestLocationPermission();
                } catch (ViewModelNotAvailableException e) {
                    Logger.logError(e);
                }
                break;
            case R.id.btnRightMenu:
                try {
                    getController().openRightMenu(null);
                } catch (ControllerNotAvailableException e) {
                    Logger.logError(e);
                }
                break;
            case R.id.btnNameSearch:
                try {
                    getController().openMenSearch(null);
                } catch (ControllerNotAvailableException e) {
                    Logger.logError(e);
                }
                break;
            case R.id.buttonLeftMenu:
                try {
                    getController().getDrawerManager().openStartDrawer();
                } catch (ControllerNotAvailableException e) {
                    Logger.logError(e);
                }
                break;
        }
    }

    private void onManClicked(AbstractManDataHolder holder) {
        if (holder == null) return;
        try {
            // If indexOfItem returns a negative value for an item not in the adapter, Math.max
            // stores 0 instead; for example, -1 becomes position 0.
            int position = getAdapter().indexOfItem(holder);

            getViewModel().setCurrentPosition(Math.max(position, 0));
            Bundle bundle = new Bundle();
            bundle.putString("UserIdKey", holder.getModel().getProfileId());
            bundle.putString("UserName", holder.getModel().getDisplayName());
            getController().openProfile(bundle);
        } catch (ControllerNotAvailableException | ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            final MenGridViewModel vm = getViewModel();
            // Arguments are restored before the observers are attached. The observers use the view
            // lifecycle owner, so they are removed when the view is destroyed.
            vm.restoreArguments(getArguments());
            getBinding().swipeRefresh.setOnRefreshListener(() -> refreshData(vm));
            vm.getLiveData().observe(getViewLifecycleOwner(), this::showPosts);
            vm.getSearchModeLiveData().observe(getViewLifecycleOwner(), this::updateSearchTitle);

            getBinding().setViewModel(vm);
            getBinding().setClickHandler(this::onSetLocationClicked);

            // Show or hide the "profile not visible" snackbar when the model posts the flag
            vm.getProfileLoadedLiveData().observe(getViewLifecycleOwner(), notVisible -> showProfileNotVisibleWarning(vm, notVisible));
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    /**
     * Resets the scroll listener's paging state and empties the adapter before vm.refresh(), so
     * the refreshed results replace the old list rather than being appended to it.
     */
    private void refreshData(MenGridViewModel vm) {
        getScrollListener().resetState();
        getAdapter().replaceItems(null);
        vm.refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        // State goes into the arguments bundle, which is restored in onActivityCreated when the
        // view is created again. The snackbar is dismissed so it does not stay on screen while the
        // fragment is not visible.
        saveViewModelState(getArguments());
        dismissSnackbar();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        saveViewModelState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the screen asks again for permission and, if it
        // is granted, for a new location.
        requestLocationPermission();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadAds2();
    }

    @Override
    public MenGridViewModel getViewModel() throws ViewModelNotAvailableException {
        return getViewModelFromActivity(MenGridViewModel.class, getActivity());
    }

    public void requestLocationPermission() {
        try {
            getController().getPermissionHelper()
                    .requestPermission(PermissionHelper.PERMISSION.LOCATION, this::onLocationPermissionResult);
        } catch (ControllerNotAvailableException e) {
            Logger.logError(e);
        }
    }

    /**
     * The locked flag always follows the grant result, whether true or false, but a location is
     * requested only when permission was granted.
     */
    public void onLocationPermissionResult(final boolean permissionGranted) {
        try {
            getViewModel().setLocationLocked(permissionGranted);
            if (!permissionGranted) return;
            getController().getLocationManager().requestLocation(getController().getContext(), locationListener);
        } catch (ViewModelNotAvailableException | ControllerNotAvailableException e) {
            Logger.logError(e);
        }
    }

    /**
     * Passes location events to the view model. A null fix is ignored, an unavailable location
     * shows the turn-on-location prompt, and an error calls the view model's
     * onLocationUnavailable.
     */
    private final LocationManager.IOnProvideLocation locationListener = new LocationManager.IOnProvideLocation() {

        @Override
        public void onLocationRequestStarted() {
            try {
                getViewModel().postProgressWithMessage(App.getResString(R.string.ObtainingLocation), getViewModel());
            } catch (ViewModelNotAvailableException e) {
                Logger.logError(e);
            }
        }

        @Override
        public void onLocationUpdated(@Nullable LatLng latLng) {
            if (latLng == null) return;

            try {
                getViewModel().onLocationReceived(latLng);
            } catch (ViewModelNotAvailableException e) {
                Logger.logError(e);
            }

        }

        @Override
        public void onLocationUnavailable() {
            try {
                DialogHelper.showTurnOnLocationPrompt(getController());
            } catch (ControllerNotAvailableException e) {
                Logger.logError(e);
            }

        }

        @Override
        public void onError(Exception ex) {
            try {
                getViewModel().onLocationUnavailable();
            } catch (ViewModelNotAvailableException exception) {
                Logger.logError(exception);
            }

        }
    };


}
