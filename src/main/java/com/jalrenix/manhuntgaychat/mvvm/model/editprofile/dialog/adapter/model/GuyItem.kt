/*
 * Row data for one user in the lock or unlock selection list.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.editprofile.dialog.adapter.model

data class GuyItem(val userName:String, val photo: String, var isSelected: Boolean,val UID: String)
