/*
 * Filter item holding a LatLngResult; the protected constructor passes a null type, so getType
 * returns null, and the value stays null until setValue runs.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.filter.base;

import androidx.annotation.NonNull;

import com.jalrenix.manhuntgaychat.mvvm.model.types.LatLngResult;

public class FilterLatLng extends AbstractBaseFilter<LatLngResult> {
    private LatLngResult value;

    @NonNull
    @Override
    public LatLngResult getValue() {
        return value;
    }

    @Override
    public void setValue(LatLngResult value) {
        this.value = value;
    }

    protected FilterLatLng() {
        super(null);
    }
}
