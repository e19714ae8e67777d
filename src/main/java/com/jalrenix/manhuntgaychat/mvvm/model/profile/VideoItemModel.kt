/*
 * A video entry that carries only its Access level.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.profile

data class VideoItemModel(
    val access: Access
)
