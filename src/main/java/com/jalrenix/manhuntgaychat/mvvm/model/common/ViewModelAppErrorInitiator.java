/*
 * Pairs an AppError with the ParentViewModel it concerns, so both travel as one value. Either of
 * them may be null.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.common;

import androidx.annotation.Nullable;

import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;

public class ViewModelAppErrorInitiator {

    @Nullable
    private AppError appError;

    @Nullable
    private ParentViewModel viewModel;

    public ViewModelAppErrorInitiator(@Nullable AppError appError, @Nullable ParentViewModel viewModel) {
        this.appError = appError;
        this.viewModel = viewModel;
    }

    @Nullable
    public AppError getAppError() {
        return appError;
    }

    @Nullable
    public ParentViewModel getViewModel() {
        return viewModel;
    }

}
