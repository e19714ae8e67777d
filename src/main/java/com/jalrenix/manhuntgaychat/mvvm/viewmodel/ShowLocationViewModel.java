/*
 * Holds one latitude/longitude model for a location screen and moves it in and out of a Bundle
 * under a single serializable key. restoreState takes the saved model if there is one and
 * otherwise falls back to coordinates 0,0, so getLatLngModel returns a non-null model once
 * restoreState has run. saveState writes the current model back under the same key.
 */
package com.jalrenix.manhuntgaychat.mvvm.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.common.utils.Logger;
import com.google.android.gms.maps.model.LatLng;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.model.types.LatLngModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;

public class ShowLocationViewModel extends ParentViewModel {
    /**
     * The key is the full class name with the suffix appended, and both readLatLngModel and
     * writeLatLngModel use it.
     */
    public final static String latLngModelArgKey = ShowLocationViewModel.class.getName().concat("ARG_BUNDLE_LAT_LNG_MODEL");
    private final static LatLng DEFAULT_LAT_LNG = new LatLng(0,0);

    private LatLngModel latLngModel;

    @Nullable
    public static LatLngModel readLatLngModel(Bundle bundle) {
        if (bundle == null)
            return null;
        // A missing key gives null, and a stored value of another type throws on the cast, which
        // is logged and also turns into null.
        try {
            return (LatLngModel)bundle.getSerializable(latLngModelArgKey);
        } catch (Exception ex) {
            Logger.logError(ex);
            return null;
        }
    }

    public static void writeLatLngModel(Bundle bundle, LatLngModel latLngModel) {
        // A null bundle or model is skipped rather than written as a null entry.
        if (bundle != null && latLngModel != null)
            bundle.putSerializable(latLngModelArgKey, latLngModel);
    }

    public ShowLocationViewModel(Application app) { super(app); }

    public void restoreState(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null)
            latLngModel = readLatLngModel(savedInstanceState);

        // This covers an empty bundle as well as no bundle at all, while a model already held is
        // kept when the bundle is null.
        if (latLngModel == null)
            latLngModel = new LatLngModel(DEFAULT_LAT_LNG.latitude, DEFAULT_LAT_LNG.longitude);
    }

    @Override
    public void saveState(@Nullable Bundle outState) {
        if (outState != null)
            writeLatLngModel(outState, latLngModel);
    }

    public int getMarkerIcon() { return R.drawable.marker_search; }
    public LatLngModel getLatLngModel() { return latLngModel; }
}
