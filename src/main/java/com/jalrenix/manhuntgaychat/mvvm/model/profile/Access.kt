/*
 * Visibility states for media, each carrying a lowercase text label.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.profile

enum class Access(val label: String) {
    HIDE("private"),
    AVAILABLE("public"),
    INACTIVE("inactive")
}
