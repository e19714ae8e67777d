package com.jalrenix.manhuntgaychat.mvvm.view.fragment.changeprofile

/**
 * Commits or discards profile edits; neither method returns a result.
 */
interface EditProfileController {
    fun save()
    fun cancel()
}
