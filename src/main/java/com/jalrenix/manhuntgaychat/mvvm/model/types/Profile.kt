/*
 * Holds one user profile as read from JSON by Gson. Each property is bound to the JSON key named
 * in its SerializedName annotation. Every property is nullable and defaults to null, so a key
 * missing from the payload leaves that property null. It is a Serializable data class, so
 * equality, copy and toString are derived from all these properties.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.types

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Profile(
    @SerializedName("uid") var uid: String? = null,
    @SerializedName("username") var username: String? = null,
    @SerializedName("age") var age: String? = null,
    @SerializedName("lang") var lang: String? = null,
    @SerializedName("winkable") var winkable: String? = null,
    @SerializedName("lastLogin") var lastLogin: String? = null,
    @SerializedName("distance") var distance: Double? = null,
    @SerializedName("bodyText") var bodyText: String? = null,
    @SerializedName("isOnline") var isOnline: Boolean? = null,
    @SerializedName("isMobile") var isMobile: Boolean? = null,
    @SerializedName("isBuddy") var isBuddy: Boolean? = null,
    @SerializedName("buddyInfo") var buddyInfo: Boolean? = null,
    @SerializedName("isMe") var isMe: Boolean? = null,
    @SerializedName("isUnlocked") var isUnlocked: Boolean? = null,
    @SerializedName("isUnlockedFor") var isUnlockedFor: Boolean? = null,
    @SerializedName("displayCrown") var displayCrown: Int? = null,
    @SerializedName("primaryPicUrl") var primaryPicUrl: String? = null
) : Serializable
