/*
 * Holds the single MapView reference of the show-location layout, filled by a subclass through the
 * constructor; it declares no bindable variables.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

public abstract class FragmentShowLocationBinding extends ViewDataBinding {

    @NonNull
    public final MapView mapView;

    protected FragmentShowLocationBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MapView mapView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mapView = mapView;
    }
}
