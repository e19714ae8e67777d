/*
 * Holds one profile photo: its id, image string, rating and a mutable selection flag.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.anothermanprofile.model

data class AnotherManPhotoItemModel(
    val id: String,
    var isItemSelected: Boolean = false,
    val image: String = "",
    val rating: Int = 1
)
