/*
 * Pairs an optional profile with an optional conversation, read from the JSON keys "profile" and
 * "conversation".
 */
package com.jalrenix.manhuntgaychat.mvvm.model.types

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Results(
    @SerializedName("profile") var profile: Profile? = null,
    @SerializedName("conversation") var conversation: Conversation? = null
) : Serializable
