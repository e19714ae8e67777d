/*
 * Filter item holding one Boolean under the FILTER_TYPE given at construction, with getValue and
 * setValue reading and replacing it.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.filter.base;

import androidx.annotation.NonNull;

import com.jalrenix.manhuntgaychat.mvvm.model.filter.FILTER_TYPE;

public class FilterBoolean extends AbstractBaseFilter<Boolean> {
    private Boolean value;

    public FilterBoolean(FILTER_TYPE type, boolean value) {
        super(type);
        this.value = value;
    }

    public FilterBoolean copy() {
        // Builds a separate item with the same type and current value; Boolean is immutable, so
        // nothing is shared afterwards.
        return new FilterBoolean(getType(), this.value);
    }

    @NonNull
    @Override
    public Boolean getValue() {
        return value;
    }

    @Override
    public void setValue(Boolean value) {
        this.value = value;
    }
}
