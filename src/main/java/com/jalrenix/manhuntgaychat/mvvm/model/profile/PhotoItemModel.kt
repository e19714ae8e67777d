/*
 * A profile photo entry with mutable selection state and access level.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.profile

data class PhotoItemModel(val id: String, var isItemSelected: Boolean, var accessStatus: Access, val image: String)
