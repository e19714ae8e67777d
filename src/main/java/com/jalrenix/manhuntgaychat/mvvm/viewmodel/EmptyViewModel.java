/*
 * Supplies a view model with no state of its own, so saveState leaves the bundle untouched.
 */
package com.jalrenix.manhuntgaychat.mvvm.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;

public class EmptyViewModel extends ParentViewModel {

	public EmptyViewModel(Application app) {
		super(app);
	}

	@Override
	public void saveState(@Nullable Bundle bundle) {
	}
}
