/*
 * Callback that hands a tapped photo's whole ItemPhotoModel to the listener.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.listeners

import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.model.ItemPhotoModel

interface OnDeleteClick {
    fun onDelete(imageId: ItemPhotoModel)
}
