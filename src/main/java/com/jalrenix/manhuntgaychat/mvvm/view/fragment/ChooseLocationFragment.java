/*
 * Lets the user pick a location on a map by tapping it, by searching typed text, or from the
 * device's current position, and returns it to the previous screen. The view model holds a
 * LatLngResult and a search radius; the map shows a marker and an outline circle of that radius at
 * the result, and every change of position goes through updateMapPosition, which moves both and
 * animates the camera to fit the circle. The MapView is created in onCreateView, loads
 * asynchronously, and receives the fragment's lifecycle calls. Once the map is ready,
 * continueWithMap either shows a valid stored location or asks for location permission and then
 * the current position. Save and Done both pack the result into a bundle and navigate back with
 * it.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.goldarch.BaseFragment;
import com.common.utils.Logger;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.FragmentChooseLocationBinding;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ControllerNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ViewModelNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.helpers.DialogHelper;
import com.jalrenix.manhuntgaychat.mvvm.helpers.GeoUtil;
import com.jalrenix.manhuntgaychat.mvvm.helpers.LocationManager;
import com.jalrenix.manhuntgaychat.mvvm.helpers.PermissionHelper;
import com.jalrenix.manhuntgaychat.mvvm.model.common.AppError;
import com.jalrenix.manhuntgaychat.mvvm.model.common.ILocationRequired;
import com.jalrenix.manhuntgaychat.mvvm.model.common.ViewModelAppErrorInitiator;
import com.jalrenix.manhuntgaychat.mvvm.model.types.LatLngResult;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.SimpleActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.BaseActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.DRAWER_BEHAVIOR;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.base.BaseAppFragment;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.ChooseLocationViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;
import com.jalrenix.manhuntgaychat.utils.UiUtil;

import java.util.LinkedList;
import java.util.List;

public class ChooseLocationFragment extends BaseAppFragment<FragmentChooseLocationBinding> implements ILocationRequired {

    /**
     * A null bundle becomes an empty one because onActivityCreated restores the view model from
     * getArguments() and onPause saves into it.
     */
    public static BaseFragment newInstance(@Nullable Bundle argumentBundle) {
        if (argumentBundle == null) {
            argumentBundle = new Bundle();
        }

        BaseFragment fragment = new ChooseLocationFragment();
        fragment.setArguments(argumentBundle);
        return fragment;
    }

    /**
     * Runs once getMapAsync from onCreateView completes; until then googleMap, marker and
     * searchCircle stay null and updateMapPosition does nothing.
     */
    private OnMapReadyCallback mapReadyCallback = new OnMapReadyCallback() {

        // A tapped point replaces the result with found set false; found becomes true only when a
        // device location fix arrives in onLocationUpdated.
        private void updateSelectedLocation(ChooseLocationViewModel viewModel, LatLng newLatLng) {
            viewModel.getResult().setLatLng(newLatLng);
            viewModel.getResult().setFound(false);
            updateMapPosition(newLatLng);
        }

        @Override
        public void onMapReady(GoogleMap googleMap) {
            ChooseLocationFragment.this.googleMap = googleMap;

            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            googleMap.setBuildingsEnabled(false);
            UiSettings uiSettings = googleMap.getUiSettings();
            uiSettings.setCompassEnabled(false);
            uiSettings.setMapToolbarEnabled(false);
            uiSettings.setZoomControlsEnabled(false);

            try {
                ChooseLocationViewModel viewModel = getViewModel();
                LatLngResult latLngResult = viewModel.getResult();
                int searchRadius = viewModel.getSearchRadius();

                // markerIcon was loaded in onViewCreated; anchoring at 0.5, 0.5 centres the icon
                // on the point instead of resting its bottom edge there.
                marker = googleMap.addMarker(new MarkerOptions().position(latLngResult.toLatLng()).icon(markerIcon).anchor(0.5f, 0.5f));

                // The radius comes from the view model and is in metres, as CircleOptions expects;
                // only the outline is drawn, since the fill is transparent.
                searchCircle = googleMap.addCircle(new CircleOptions()
                        .center(latLngResult.toLatLng())
                        .radius(searchRadius)
                        .strokeColor(App.getAppColor(R.color.map_search_circle))
                        .fillColor(Color.TRANSPARENT));

                updateMapPosition(latLngResult.toLatLng());

                // The listener captures the view model fetched here, once, when the map became
                // ready.
                googleMap.setOnMapClickListener(newLatLng -> updateSelectedLocation(viewModel, newLatLng));

                // Called only after the marker and circle exist, so the updateMapPosition call
                // inside continueWithMap can take effect.
                continueWithMap();
            }
            catch (Exception e) {
                Logger.logError(e);
            }
        }
    };

    @Nullable
    private BitmapDescriptor markerIcon;

    /**
     * These three are set together in onMapReady, and updateMapPosition requires all of them
     * before it moves anything.
     */
    @Nullable
    private GoogleMap googleMap;
    @Nullable
    private Marker marker;
    @Nullable
    private Circle searchCircle;

    @Override
    public DRAWER_BEHAVIOR getDrawerBehavior() {
        return DRAWER_BEHAVIOR.NONE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_choose_location;
    }

    @Override
    public List<ParentViewModel> getViewModels() {
        LinkedList<ParentViewModel> parentViewModels = new LinkedList<>();
        try {
            parentViewModels.add(getViewModel());
        } catch ( ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
        return parentViewModels;
    }

    @Override
    @Nullable
    protected BaseActionBar createActionBar(Context context) {
        // Both buttons, save and done, end in confirmLocation.
        SimpleActionBar ab = new SimpleActionBar(context,
                v -> ChooseLocationFragment.this.onSaveClicked(v),
                v -> ChooseLocationFragment.this.onDoneClicked(v));
        ab.setTitle(App.getResString(R.string.ChooseLocation));
        ab.setSubtitle(App.getResString(R.string.Ready));
        return ab;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);

        try {
            final ChooseLocationViewModel viewModel = getViewModel();

            // Restores state from the arguments that onPause saved into, before the observer below
            // is attached.
            viewModel.restoreState(getArguments());
            // The observer is tied to the view lifecycle, so it stops when the view is destroyed;
            // onLocationChanged writes null back after each use.
            viewModel.getLatLng().observe(getViewLifecycleOwner(), newLatLng -> onLocationChanged(viewModel, newLatLng));

            getBinding().setViewModel(viewModel);
            getBinding().setClickListener(v -> onChooseCurrentClicked(v));

            // Enter in the search field runs the view model's search; any other key is left to the
            // field.
            getBinding().searchInput.setOnKeyListener((v1, keyCode, event) -> handleEnterKey(viewModel, v1, keyCode, event));
        }
        catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // MapView needs onCreate forwarded with the saved state before getMapAsync; getBinding()
        // is usable here only after super.onCreateView has inflated the layout.
        getBinding().mapView.onCreate(savedInstanceState);

        try {
            // An initialization failure is logged and recorded through crashlytics, but the code
            // still goes on to request the map.
            MapsInitializer.initialize(App.getInstance());
        }
        catch (Exception e) {
            Logger.logError(e);
            crashlytics.recordException(e);
        }

        getBinding().mapView.getMapAsync(mapReadyCallback);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The MapView's own lifecycle methods are forwarded from onDestroy, onLowMemory, onPause
        // and onResume.
        getBinding().mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        getBinding().mapView.onLowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
        getBinding().mapView.onPause();
        // Besides pausing the map, a pause saves view model state into the arguments that
        // onActivityCreated restores from.
        saveViewState(getArguments());
    }

    @Override
    public void onResume() {
        super.onResume();
        getBinding().mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        saveViewState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            // The icon resource id comes from the view model; on failure markerIcon stays null
            // when onMapReady builds the marker.
            markerIcon = BitmapDescriptorFactory.fromResource(getViewModel().getMarkerIcon());
        }
        catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Only the key-down of Enter hides the keyboard and searches; returning true consumes it,
     * while the key-up and all other keys return false.
     */
    private static boolean handleEnterKey(ChooseLocationViewModel viewModel, View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            UiUtil.hideKeyboard(v);
            viewModel.search();
            return true;
        }
        return false;
    }

    private void saveViewState(Bundle bundle) {
        try {
            getViewModel().saveState(bundle);
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    /**
     * A valid location centres on the stored result, an invalid one asks for permission to use
     * the current position.
     */
    private synchronized void continueWithMap() {
        Logger.logDebug(this, "continueWithMap");
        try {
            final ChooseLocationViewModel viewModel = getViewModel();

            if (viewModel.isLocationValid())
            {
                updateMapPosition(viewModel.getResult().toLatLng());
            }
            else
            {
                requestLocationPermission();
            }
        }
        catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    public void requestLocationPermission() {
        try {
            // The permission result goes to onLocationPermissionResult.
            getController().getPermissionHelper().requestPermission(PermissionHelper.PERMISSION.LOCATION, ChooseLocationFragment.this::onLocationPermissionResult);
        }
        catch (ControllerNotAvailableException e) {
            Logger.logError(e);
        }
    }

    public void onLocationPermissionResult(boolean result) {
        // Only a grant leads on to a location request; a refusal leaves the map where it is.
        if (result) {
            requestCurrentLocation();
        }
    }

    private void onLocationChanged(ChooseLocationViewModel viewModel, LatLng newLatLng) {
        // Null values are skipped; these include the reset value written below.
        if (newLatLng != null) {
            viewModel.getResult().setLatLng(newLatLng);
            viewModel.getResult().setFound(false);

            updateMapPosition(newLatLng);
            // Clearing the LiveData after use stops the same point being applied again when an
            // observer re-attaches and receives the last value.
            viewModel.getLatLng().setValue(null); // reset
        }
    }

    private void onChooseCurrentClicked(View v)
    {
        // Only btnChooseCurrent is handled; other ids do nothing.
        switch (v.getId())
        {
            case R.id.btnChooseCurrent:
                UiUtil.hideKeyboard(v);
                requestLocationPermission();
                break;
        }
    }

    private void onSaveClicked(View v) {
        confirmLocation();
    }

    private void onDoneClicked(View v) {
        confirmLocation();
    }

    private void requestCurrentLocation() {

        try {
            // The callbacks run in this order of outcomes: start shows a progress message; an
            // update clears it and applies the fix or shows a location error; "unavailable" clears
            // it and offers the device location settings; an error clears it and shows a location
            // error.
            getController().getLocationManager().requestLocation(getController().getContext(), new LocationManager.IOnProvideLocation() {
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
                    try {
                        ChooseLocationViewModel viewModel = getViewModel();
                        // Progress is cleared first, whether or not a fix arrived.
                        viewModel.postIdleProgress(viewModel);

                        if (latLng != null) {
                            // found is set true only here, for a real device fix; taps and
                            // searched points set it false.
                            viewModel.getResult().setFound(true);
                            viewModel.getResult().setLatLng(latLng);

                            updateMapPosition(latLng);
                        } else {
                            showAppError(new ViewModelAppErrorInitiator(new AppError(AppError.TYPE.LOCATION), viewModel));
                        }
                    } catch (ViewModelNotAvailableException e) {
                        Logger.logError(e);
                    }

                }

                @Override
                public void onLocationUnavailable() {
                    try {
                        getViewModel().postIdleProgress(getViewModel());
                    } catch (ViewModelNotAvailableException e) {
                        Logger.logError(e);
                    }

                    // Prompt to enable location on device settings page
                    try {
                        DialogHelper.showLocationSettingsDialog(getController());
                    }
                    catch (ControllerNotAvailableException e) {
                        Logger.logError(e);
                    }
                }

                @Override
                public void onError(Exception e) {
                    try {
                        getViewModel().postIdleProgress(getViewModel());
                        showAppError(new ViewModelAppErrorInitiator(new AppError(AppError.TYPE.LOCATION), getViewModel()));
                    }
                    catch (ViewModelNotAvailableException exc) {
                        Logger.logError(exc);
                    }
                }

            });
        }
        catch (ControllerNotAvailableException e) {
            // Without a controller no request is made, and the user gets the same idle progress
            // and location error as in onError.
            Logger.logError(e);

            try {
                getViewModel().postIdleProgress(getViewModel());
                showAppError(new ViewModelAppErrorInitiator(new AppError(AppError.TYPE.LOCATION), getViewModel()));
            }
            catch (ViewModelNotAvailableException exc) {
                Logger.logError(exc);
            }
        }
    }

    private void updateMapPosition(LatLng newLatLng) {
        // Before the map is ready all three are null and the call is ignored; onMapReady then
        // places the marker at the stored result itself.
        if (googleMap != null && marker != null && searchCircle != null) {
            marker.setPosition(newLatLng);
            searchCircle.setCenter(newLatLng);

            // The bounds are built around the circle's centre and radius, so the camera shows the
            // whole search circle.
            LatLngBounds bounds = GeoUtil.computeBounds(searchCircle.getCenter(), searchCircle.getRadius());

            // The default is 40 px; otherwise padding is 5% of the smaller screen side, so a 1080
            // x 2340 screen gives (int)(1080 * 0.05) = 54.
            int padding = 40;
            try {
                Resources res = getController().getContext().getResources();
                int p = Math.min(res.getDisplayMetrics().widthPixels, res.getDisplayMetrics().heightPixels);
                padding = (int) (p * 0.05);
            }
            catch (ControllerNotAvailableException e) {
                Logger.logError(e);
            }

            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);
            googleMap.animateCamera(cu);
        }
    }

    private void confirmLocation() {
        // get result
        try {
            LatLngResult result = getViewModel().getResult();
            // A null result returns without arguments through goBack; otherwise the result travels
            // back in a bundle under LocationManager's keys.
            if (result != null) {
                // send the result back
                Bundle args = new Bundle();
                LocationManager.putLatLngResult(args, result);

                try {
                    getController().navigateBack(args);
                }
                catch (ControllerNotAvailableException e) {
                    Logger.logError(e);
                }
            } else {
                goBack();
            }
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    public ChooseLocationViewModel getViewModel() throws ViewModelNotAvailableException {
        // Looked up against the hosting activity rather than this fragment.
        return getViewModelFromActivity(ChooseLocationViewModel.class, getActivity());
    }
}
