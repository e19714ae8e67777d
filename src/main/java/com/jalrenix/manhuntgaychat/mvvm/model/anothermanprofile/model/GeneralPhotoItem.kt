/*
 * Wraps a photo model as either viewable or hidden, so callers read its access level through
 * getAccess instead of checking the subtype.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.anothermanprofile.model

import com.jalrenix.manhuntgaychat.mvvm.model.anothermanprofile.PhotoAccess

sealed class GeneralPhotoItem {

    /**
     * Each subtype fixes its value: ImagePhoto is AVAILABLE and HiddenPhoto is UNAVAILABLE.
     */
    abstract fun getAccess(): PhotoAccess

    data class ImagePhoto(
        val cameraModel: AnotherManPhotoItemModel
    ) : GeneralPhotoItem() {
        override fun getAccess(): PhotoAccess = PhotoAccess.AVAILABLE
    }

    data class HiddenPhoto(
        val galleryModel: AnotherManPhotoItemModel
    ) : GeneralPhotoItem() {
        override fun getAccess(): PhotoAccess = PhotoAccess.UNAVAILABLE
    }
}
