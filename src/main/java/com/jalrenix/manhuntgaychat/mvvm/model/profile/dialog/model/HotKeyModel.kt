/*
 * Holds a single title string as an immutable value.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.profile.dialog.model

data class HotKeyModel(
    val title : String,
)
