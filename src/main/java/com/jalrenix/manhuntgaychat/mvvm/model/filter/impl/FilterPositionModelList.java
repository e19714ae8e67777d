/*
 * Filter item holding a list of PositionModel entries under the FILTER_TYPE given at construction.
 * The list is held by reference and not copied, so the caller and the filter share it until
 * setValue swaps in another list.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.filter.impl;

import androidx.annotation.NonNull;

import com.jalrenix.manhuntgaychat.mvvm.model.attrs.PositionModel;
import com.jalrenix.manhuntgaychat.mvvm.model.filter.FILTER_TYPE;
import com.jalrenix.manhuntgaychat.mvvm.model.filter.base.AbstractBaseFilter;

import java.util.ArrayList;

public class FilterPositionModelList extends AbstractBaseFilter<ArrayList<PositionModel>> {
    private ArrayList<PositionModel> value;

    public FilterPositionModelList(FILTER_TYPE type, ArrayList<PositionModel> value) {
        super(type);
        this.value = value;
    }

    @NonNull
    @Override
    public ArrayList<PositionModel> getValue() {
        return value;
    }

    @Override
    public void setValue(ArrayList<PositionModel> value) {
        this.value = value;
    }
}
