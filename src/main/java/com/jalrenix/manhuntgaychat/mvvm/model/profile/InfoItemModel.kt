/*
 * One title and value line of profile info, with a mutable isWhiteText flag that defaults to true.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.profile

data class InfoItemModel(val title: String, val value: String, var isWhiteText: Boolean = true)
