/*
 * Filter item keeping a list of EthnicityModel entries together with the FILTER_TYPE passed in.
 * The list is held by reference rather than copied, so adding to or removing from it elsewhere
 * changes what getValue returns.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.filter.impl;

import androidx.annotation.NonNull;

import com.jalrenix.manhuntgaychat.mvvm.model.attrs.EthnicityModel;
import com.jalrenix.manhuntgaychat.mvvm.model.filter.FILTER_TYPE;
import com.jalrenix.manhuntgaychat.mvvm.model.filter.base.AbstractBaseFilter;

import java.util.ArrayList;

public class FilterEthnicityModelList extends AbstractBaseFilter<ArrayList<EthnicityModel>> {
    private ArrayList<EthnicityModel> value;

    public FilterEthnicityModelList(FILTER_TYPE type, ArrayList<EthnicityModel> value) {
        super(type);
        this.value = value;
    }

    @NonNull
    @Override
    public ArrayList<EthnicityModel> getValue() {
        return value;
    }

    @Override
    public void setValue(ArrayList<EthnicityModel> value) {
        this.value = value;
    }
}
