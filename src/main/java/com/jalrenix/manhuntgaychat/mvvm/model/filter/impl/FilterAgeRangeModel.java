/*
 * Age range filter: a FilterIntegerRange that adds nothing and passes its type and MinMaxHolder
 * bounds straight to the parent constructor.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.filter.impl;

import com.jalrenix.manhuntgaychat.mvvm.model.common.MinMaxHolder;
import com.jalrenix.manhuntgaychat.mvvm.model.filter.FILTER_TYPE;
import com.jalrenix.manhuntgaychat.mvvm.model.filter.base.FilterIntegerRange;

public class FilterAgeRangeModel extends FilterIntegerRange {
    public FilterAgeRangeModel(FILTER_TYPE type, MinMaxHolder<Integer> value) {
        super(type, value);
    }
}
