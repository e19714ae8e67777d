/*
 * Describes one user entry with identity, profile, status, note and location fields, serializable
 * through Java serialization.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response.lists

import java.io.Serializable

data class UnlockMineItemModel(
    var uid: Long,
    var username: String?,
    var age: Int,
    var position: Int,
    var isPaid: Boolean,
    var isOnline: Boolean,
    var isBuddy: Boolean,
    var buddyNotes: String?,
    var blockNote: String,
    var trackTs: Long,
    var cityAndState: String,
    var thumbUrl: String?
) : Serializable
