/*
 * Maps a photo visibility string to PhotoAccess; only the exact, case-sensitive "public" gives
 * AVAILABLE, everything else UNAVAILABLE.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.anotherman

import com.jalrenix.manhuntgaychat.mvvm.model.anothermanprofile.PhotoAccess

class CheckPublicPhoto {

    fun resolvePhotoAccess(photoVisibility: String) : PhotoAccess {
        return when (photoVisibility) {
            "public" -> PhotoAccess.AVAILABLE
            else -> PhotoAccess.UNAVAILABLE
        }
    }

    companion object

}
