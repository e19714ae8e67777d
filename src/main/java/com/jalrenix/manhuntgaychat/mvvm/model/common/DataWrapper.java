/*
 * Carries a result and its load state: an optional payload, a STATUS of IDLE, PROCESS, SUCCESS or
 * ERROR, and an optional AppError.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.common;

import androidx.annotation.Nullable;

public class DataWrapper<T> {

    @Nullable
    private T data;

    private STATUS status = STATUS.IDLE;

    @Nullable
    private AppError error;

    public DataWrapper(@Nullable T data, STATUS status) {
        // Both shorter constructors leave the error null; only the three-argument one attaches an
        // AppError.
        this(data, status, null);
    }

    public DataWrapper(STATUS status) {
        this(null, status, null);
    }

    public DataWrapper(@Nullable T data, STATUS status, @Nullable AppError error) {
        this.data = data;
        this.status = status;
        this.error = error;
    }

    @Nullable
    public T getData() {
        return data;
    }

    public STATUS getStatus() {
        return status;
    }

    public enum STATUS {
        IDLE,
        PROCESS,
        SUCCESS,
        ERROR
    }

}
