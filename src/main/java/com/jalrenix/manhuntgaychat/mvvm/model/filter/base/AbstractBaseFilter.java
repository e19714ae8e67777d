/*
 * Base for the filter items: keeps the FILTER_TYPE given to the constructor and returns it from
 * getType, while each subclass stores and exposes its own value.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.filter.base;

import com.jalrenix.manhuntgaychat.mvvm.model.filter.FILTER_TYPE;
import com.jalrenix.manhuntgaychat.mvvm.model.filter.IFilterItem;

import java.io.Serializable;

public abstract class AbstractBaseFilter<T> implements IFilterItem<T>, Serializable {
    private FILTER_TYPE type;

    public AbstractBaseFilter(FILTER_TYPE type) {
        this.type = type;
    }

    @Override
    public FILTER_TYPE getType() {
        return type;
    }
}
