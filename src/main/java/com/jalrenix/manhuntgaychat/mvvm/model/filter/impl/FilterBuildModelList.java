/*
 * Filter item holding a list of BuildModel entries under the FILTER_TYPE given at construction.
 * The list is kept by reference, so edits made through getValue or by the caller change the same
 * list.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.filter.impl;

import androidx.annotation.NonNull;

import com.jalrenix.manhuntgaychat.mvvm.model.attrs.BuildModel;
import com.jalrenix.manhuntgaychat.mvvm.model.filter.FILTER_TYPE;
import com.jalrenix.manhuntgaychat.mvvm.model.filter.base.AbstractBaseFilter;

import java.util.ArrayList;

public class FilterBuildModelList extends AbstractBaseFilter<ArrayList<BuildModel>> {
    private ArrayList<BuildModel> value;

    public FilterBuildModelList(FILTER_TYPE type, ArrayList<BuildModel> value) {
        super(type);
        this.value = value;
    }

    @NonNull
    @Override
    public ArrayList<BuildModel> getValue() {
        return value;
    }

    @Override
    public void setValue(ArrayList<BuildModel> value) {
        this.value = value;
    }
}
