/*
 * Holds a serializable numeric range as a min and a max of one Number type. Both bounds are stored
 * as given, without being compared.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.common;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class MinMaxHolder<T extends Number> implements Serializable {

    @NonNull
    private T min;

    @NonNull
    private T max;

    public MinMaxHolder(@NonNull T min, @NonNull T max) {
        this.min = min;
        this.max = max;
    }

    @NonNull
    public T getMax() {
        return max;
    }

    @NonNull
    public T getMin() {
        return min;
    }
}
