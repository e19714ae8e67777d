/*
 * Filter item holding a list of SortingModel entries under the FILTER_TYPE given at construction.
 * The list is kept by reference, so edits through getValue or by the caller change the same list.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.filter.impl;

import androidx.annotation.NonNull;

import com.jalrenix.manhuntgaychat.mvvm.model.filter.FILTER_TYPE;
import com.jalrenix.manhuntgaychat.mvvm.model.filter.base.AbstractBaseFilter;
import com.jalrenix.manhuntgaychat.mvvm.model.types.SortingModel;

import java.util.ArrayList;

public class FilterSortingModelList extends AbstractBaseFilter<ArrayList<SortingModel>> {
    private ArrayList<SortingModel> value;

    public FilterSortingModelList(FILTER_TYPE type, ArrayList<SortingModel> value) {
        super(type);
        this.value = value;
    }

    @NonNull
    @Override
    public ArrayList<SortingModel> getValue() {
        return value;
    }

    @Override
    public void setValue(ArrayList<SortingModel> value) {
        this.value = value;
    }
}
