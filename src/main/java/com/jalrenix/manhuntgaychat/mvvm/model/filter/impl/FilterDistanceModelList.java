/*
 * Filter item holding a list of DistanceModel entries under the FILTER_TYPE passed to the
 * constructor. The list is stored by reference, so the filter and whoever built the list share one
 * object, and setValue swaps the reference.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.filter.impl;

import androidx.annotation.NonNull;

import com.jalrenix.manhuntgaychat.mvvm.model.attrs.DistanceModel;
import com.jalrenix.manhuntgaychat.mvvm.model.filter.FILTER_TYPE;
import com.jalrenix.manhuntgaychat.mvvm.model.filter.base.AbstractBaseFilter;

import java.util.ArrayList;

public class FilterDistanceModelList extends AbstractBaseFilter<ArrayList<DistanceModel>> {
    private ArrayList<DistanceModel> value;

    public FilterDistanceModelList(FILTER_TYPE type, ArrayList<DistanceModel> value) {
        super(type);
        this.value = value;
    }

    @NonNull
    @Override
    public ArrayList<DistanceModel> getValue() {
        return value;
    }

    @Override
    public void setValue(ArrayList<DistanceModel> value) {
        this.value = value;
    }
}
