/*
 * Filter item holding an ArrayList of strings by reference; the protected constructor passes a
 * null type, and the list is null until setValue supplies one.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.filter.base;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class FilterStringCollection extends AbstractBaseFilter<ArrayList<String>> {
    private ArrayList<String> value;

    @NonNull
    @Override
    public ArrayList<String> getValue() {
        return value;
    }

    @Override
    public void setValue(ArrayList<String> value) {
        this.value = value;
    }

    protected FilterStringCollection() {
        super(null);
    }
}
