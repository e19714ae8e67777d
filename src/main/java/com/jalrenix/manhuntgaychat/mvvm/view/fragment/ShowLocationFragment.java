/*
 * Shows one location on a Google map with a single marker. onCreateView forwards creation and
 * resume to the MapView, initializes the Maps SDK and requests the map asynchronously, while
 * onViewCreated builds the marker icon from a resource the view model names. When the map is
 * ready, the callback configures it, places the marker at the view model's coordinates and
 * animates the camera to bounds around it. Other lifecycle callbacks are forwarded to the MapView,
 * and the activity-scoped view model is restored from the arguments in onActivityCreated and saved
 * into the arguments on pause and into the instance state when that is saved.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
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
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.FragmentShowLocationBinding;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ControllerNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ViewModelNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.helpers.GeoUtil;
import com.jalrenix.manhuntgaychat.mvvm.model.types.LatLngModel;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.SimpleActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.BaseActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.DRAWER_BEHAVIOR;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.base.BaseAppFragment;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.ShowLocationViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;

import java.util.LinkedList;
import java.util.List;

public class ShowLocationFragment extends BaseAppFragment<FragmentShowLocationBinding> {

    /**
     * Set only in the map-ready callback, so it is null until the map has loaded.
     */
    @Nullable
    private GoogleMap googleMap;
    /**
     * Set in the map-ready callback and read by moveCameraToMarker to centre the bounds.
     */
    private Marker marker;
    /**
     * If building the icon fails it stays null, and the marker is drawn with the default marker
     * icon.
     */
    @Nullable
    private BitmapDescriptor icon;

    /**
     * Returns until both the map and the marker exist. Padding is 5 percent of the smaller screen
     * dimension, for example 54 px on a 1080 by 1920 screen, and stays at 40 px if the controller
     * is unavailable.
     */
    private synchronized void moveCameraToMarker() {
        Logger.logDebug(this, "continueWithMap");
        if (marker == null || googleMap == null) {
            return;
        }
        LatLngBounds bounds = GeoUtil.computeBounds(marker.getPosition(), 1000);
        // Set map bounds
        int padding = 40; // offset from edges of the map in pixels
        try {
            final Resources resources = getController().getContext().getResources();
            padding = (int) (Math.min(resources.getDisplayMetrics().widthPixels, resources.getDisplayMetrics().heightPixels) * 0.05);
        } catch (ControllerNotAvailableException e) {
            Logger.logError(e);
        }
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, padding);
        googleMap.animateCamera(cameraUpdate);
    }

    /**
     * A null bundle becomes an empty one, so restoreState and saveState get a non-null arguments
     * bundle.
     */
    public static BaseFragment newInstance(@Nullable Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        final ShowLocationFragment fragment = new ShowLocationFragment();
        fragment.setArguments(bundle);
        return fragment;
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
        SimpleActionBar actionBar = new SimpleActionBar(
                context,
                this::onBackClicked);
        actionBar.setTitle(App.getResString(R.string.Location));
        return actionBar;
    }

    /**
     * Turns off buildings, compass, toolbar and zoom controls, adds the marker and moves the
     * camera, all once the map is available.
     */
    private OnMapReadyCallback mapReadyCallback = new OnMapReadyCallback() {
        @Override
        public void onMapReady(GoogleMap googleMap) {
            ShowLocationFragment.this.googleMap = googleMap;
            ShowLocationFragment.this.googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            ShowLocationFragment.this.googleMap.setBuildingsEnabled(false);
            UiSettings uiSettings = ShowLocationFragment.this.googleMap.getUiSettings();
            uiSettings.setCompassEnabled(false);
            uiSettings.setMapToolbarEnabled(false);
            uiSettings.setZoomControlsEnabled(false);
            try {
                // Coordinates are read when the map becomes ready, from whatever the view model
                // holds then, which onActivityCreated fills from the arguments.
                final LatLngModel latLngModel = getViewModel().getLatLngModel();
                // Anchor 0.5, 0.5 centres the icon on the position rather than the default bottom
                // centre.
                marker = ShowLocationFragment.this.googleMap.addMarker(new MarkerOptions()
                        .position(latLngModel.toLatLng())
                        .icon(icon)
                        .anchor(.5f, .5f));
                moveCameraToMarker();
            } catch (ViewModelNotAvailableException e) {
                Logger.logError(e);
            }
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            getViewModel().restoreState(getArguments());
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // MapView needs its lifecycle forwarded by hand, starting with onCreate and the saved
        // state.
        getBinding().mapView.onCreate(savedInstanceState);
        // Resumed here as well as in onResume, so the map is active as soon as the view exists.
        getBinding().mapView.onResume();
        try {
            // Initialization errors are only logged; the map is still requested below.
            MapsInitializer.initialize(App.getInstance());
        } catch (Exception e) {
            Logger.logError(e);
        }
        getBinding().mapView.getMapAsync(mapReadyCallback);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The MapView is destroyed after the fragment's own teardown.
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
        // Writing state into the arguments lets onActivityCreated restore it when the fragment is
        // recreated from those same arguments.
        saveState(getArguments());
    }

    @Override
    public void onResume() {
        super.onResume();
        getBinding().mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Also saves view-model state into the instance state bundle.
        saveState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Icon errors are logged and recorded rather than thrown, leaving the icon null.
            icon = BitmapDescriptorFactory.fromResource(
                    getViewModel().getMarkerIcon()
            );
        } catch (Exception e) {
            Logger.logError(e);
            crashlytics.recordException(e);
        }
    }

    private void onBackClicked(View view) {
        goBack();
    }

    /**
     * Delegates to saveViewModels with whichever bundle the caller passes, either the arguments or
     * the instance state.
     */
    private void saveState(Bundle outState) {
        saveViewModels(outState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_show_location;
    }

    @Override
    public DRAWER_BEHAVIOR getDrawerBehavior() {
        return DRAWER_BEHAVIOR.NONE;
    }

    /**
     * Looked up with the hosting activity as owner, not this fragment.
     */
    public ShowLocationViewModel getViewModel() throws ViewModelNotAvailableException {
        return getViewModelFromActivity(ShowLocationViewModel.class, getActivity());
    }
}
