/*
 * Pairs a hidden photo's id with whether it is selected; both fields can be reassigned.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.anothermanprofile.model

data class HiddenPhotoModel(
    var id: String,
    var isItemSelected: Boolean
)
