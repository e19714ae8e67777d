/*
 * A view model with no state of its own: it hands the application to the parent and keeps nothing
 * when asked to save state.
 */
package com.jalrenix.manhuntgaychat.mvvm.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;

public class AboutViewModel extends ParentViewModel {

    public AboutViewModel(Application application) {
        super(application);
    }

    @Override
    public void saveState(@Nullable Bundle args) {

    }
}
