/*
 * Carries the controller's save signal to the UI: onProfileSaved posts true to profileSaved for
 * observers to react to.
 */
package com.jalrenix.manhuntgaychat.mvvm.viewmodel.changeprofile

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.jalrenix.manhuntgaychat.mvvm.view.fragment.changeprofile.EditProfileController
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel

class ChangeProfileViewModel(application: Application) : ParentViewModel(application),
    EditProfileController {
    /**
     * Plain MutableLiveData keeps the last value, so an observer attached later still receives
     * true.
     */
    val profileSaved = MutableLiveData<Boolean>()
    override fun save() {
    }

    override fun saveState(bundle: Bundle?) {}

    override fun onProfileSaved() {
        profileSaved.postValue(true)
    }
}
