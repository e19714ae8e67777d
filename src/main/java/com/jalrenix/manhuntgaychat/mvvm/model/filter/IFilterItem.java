/*
 * Contract for a filter item: a typed, non-null value that can be replaced, plus its FILTER_TYPE.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.filter;

import androidx.annotation.NonNull;

public interface IFilterItem<T> {

    @NonNull
    T getValue();

    void setValue(T value);

    FILTER_TYPE getType();
}
