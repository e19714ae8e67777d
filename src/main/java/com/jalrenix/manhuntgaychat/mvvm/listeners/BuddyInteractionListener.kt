/*
 * Callbacks for buddy add or remove events and profile selection.
 */
package com.jalrenix.manhuntgaychat.mvvm.listeners

import com.jalrenix.manhuntgaychat.mvvm.model.main.IProfile

interface BuddyInteractionListener {
    fun onBuddyAdded()
    fun onBuddyRemoved()
    fun onProfileSelected(profile: IProfile)
}
