package com.jalrenix.manhuntgaychat.mvvm.view.fragment.changeprofile

/**
 * Commits profile edits and reports when they are saved; neither method returns a result.
 */
interface EditProfileController {
    fun save()
    fun onProfileSaved()
}
