/*
 * Pairs a DataWrapper<String> progress state with the ParentViewModel it concerns, so both travel
 * as one value. Either may be null.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.common;

import androidx.annotation.Nullable;

import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;

public class ViewModelProgressInitiator {

    @Nullable
    private DataWrapper<String> progress;

    @Nullable
    private ParentViewModel viewModel;

    public ViewModelProgressInitiator(@Nullable DataWrapper<String> progress, @Nullable ParentViewModel viewModel) {
        this.progress = progress;
        this.viewModel = viewModel;
    }

    @Nullable
    public DataWrapper<String> getProgress() {
        return progress;
    }

    @Nullable
    public ParentViewModel getViewModel() {
        return viewModel;
    }

}
