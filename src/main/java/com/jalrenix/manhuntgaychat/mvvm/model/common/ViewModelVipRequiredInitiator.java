/*
 * Pairs a VipRequiredHelper.TYPE_RESTRICTION with the ParentViewModel it concerns, so the
 * restriction and its view model travel as one value. Either field may be null, and the
 * constructor stores them unchanged.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.common;

import androidx.annotation.Nullable;

import com.jalrenix.manhuntgaychat.additional.viprequired.VipRequiredHelper;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;

public class ViewModelVipRequiredInitiator {

    @Nullable
    private VipRequiredHelper.TYPE_RESTRICTION restriction;

    @Nullable
    private ParentViewModel viewModel;

    public ViewModelVipRequiredInitiator(@Nullable VipRequiredHelper.TYPE_RESTRICTION restriction, @Nullable ParentViewModel viewModel) {
        this.restriction = restriction;
        this.viewModel = viewModel;
    }

    @Nullable
    public VipRequiredHelper.TYPE_RESTRICTION getRestriction() {
        return restriction;
    }

    @Nullable
    public ParentViewModel getViewModel() {
        return viewModel;
    }

}
