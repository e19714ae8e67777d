/*
 * String filter item whose protected constructor passes a null FILTER_TYPE; its value is null
 * until setValue is called.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.filter.base;

import androidx.annotation.NonNull;

public class FilterString extends AbstractBaseFilter<String> {
    private String value;

    @NonNull
    @Override
    public String getValue() {
        return value;
    }

    @Override
    public void setValue(String value) {
        this.value = value;
    }

    protected FilterString() {
        super(null);
    }
}
