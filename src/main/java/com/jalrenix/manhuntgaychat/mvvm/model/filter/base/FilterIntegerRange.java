/*
 * Range filter item holding a MinMaxHolder of Integer bounds together with its FILTER_TYPE, read
 * and replaced through getValue and setValue.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.filter.base;

import androidx.annotation.NonNull;

import com.jalrenix.manhuntgaychat.mvvm.model.common.MinMaxHolder;
import com.jalrenix.manhuntgaychat.mvvm.model.filter.FILTER_TYPE;

public class FilterIntegerRange extends AbstractBaseFilter<MinMaxHolder<Integer>> {
    private MinMaxHolder<Integer> value;

    public FilterIntegerRange(FILTER_TYPE type, MinMaxHolder<Integer> value) {
        super(type);
        // Keeps the caller's holder by reference, so later changes to that holder object show
        // through getValue.
        this.value = value;
    }

    @NonNull
    @Override
    public MinMaxHolder<Integer> getValue() {
        return value;
    }

    @Override
    public void setValue(MinMaxHolder<Integer> value) {
        this.value = value;
    }
}
