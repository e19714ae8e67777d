/*
 * Ordinal doubles as the photo adapter's view type; reordering changes that mapping.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.anothermanprofile

enum class PhotoAccess {
    AVAILABLE, UNAVAILABLE
}
