/*
 * Holds one photo entry. Every field has a default, so ItemPhotoModel() gives an empty item with
 * access AVAILABLE and all flags false.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.model

import com.jalrenix.manhuntgaychat.mvvm.model.profile.Access

data class ItemPhotoModel(
    val imageId: String = "",
    val image: String = "",
    var accessStatus: Access = Access.AVAILABLE,
    val isPendingApproval: Boolean = false,
    val isCannotBePublic: Boolean = false,
    var isLastItem: Boolean = false,
    var isShowDelete: Boolean = false
)
