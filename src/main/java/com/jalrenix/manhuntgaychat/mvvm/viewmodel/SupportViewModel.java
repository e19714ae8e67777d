/*
 * A minimal screen view model that only passes the Application to ParentViewModel and stores
 * nothing in the saved-state Bundle.
 */
package com.jalrenix.manhuntgaychat.mvvm.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;

public class SupportViewModel extends ParentViewModel {

    public SupportViewModel(Application app) {
        super(app);
    }

    @Override
    public void saveState(@Nullable Bundle outState) {} // keep empty
}
