/*
 * Video counterpart of ItemPhotoModel, with no id, no defaults and every field mutable.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.model

import com.jalrenix.manhuntgaychat.mvvm.model.profile.Access

data class ItemVideoModel(
    var image: String,
    var accessStatus: Access,
    var isCannotBePublic: Boolean,
    var isPendingApproval: Boolean,
    var isLastItem: Boolean
)
