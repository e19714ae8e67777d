/*
 * Provides a parent-based view model whose saveState writes nothing to the bundle.
 */
package com.jalrenix.manhuntgaychat.mvvm.viewmodel

import android.app.Application
import android.os.Bundle

import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel

class UseProfileViewModel(application: Application) : ParentViewModel(application) {
    override fun saveState(bundle: Bundle?) {

    }
}
