/*
 * Filter item keeping a list of PlatformModel entries with the FILTER_TYPE passed in. The list is
 * held by reference, so changes made to it through getValue or by the caller show in the filter,
 * and setValue swaps the reference.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.filter.impl;

import androidx.annotation.NonNull;

import com.jalrenix.manhuntgaychat.mvvm.model.filter.FILTER_TYPE;
import com.jalrenix.manhuntgaychat.mvvm.model.filter.base.AbstractBaseFilter;
import com.jalrenix.manhuntgaychat.mvvm.model.types.PlatformModel;

import java.util.ArrayList;

public class FilterPlatformModelList extends AbstractBaseFilter<ArrayList<PlatformModel>> {
    private ArrayList<PlatformModel> value;

    public FilterPlatformModelList(FILTER_TYPE type, ArrayList<PlatformModel> value) {
        super(type);
        this.value = value;
    }

    @NonNull
    @Override
    public ArrayList<PlatformModel> getValue() {
        return value;
    }

    @Override
    public void setValue(ArrayList<PlatformModel> value) {
        this.value = value;
    }
}
