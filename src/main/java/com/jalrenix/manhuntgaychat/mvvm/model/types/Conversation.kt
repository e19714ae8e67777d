/*
 * Carries a summary of one conversation between a user and a partner: the last message, read and
 * favorite flags, unread count and both sides' usernames, pictures and platform ids. Each property
 * maps to its JSON key through @SerializedName and defaults to null.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.types

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor. Gson
 * keys are case-sensitive, so "lastPlatformID" (String) and "lastPlatformId" (Int) fill two
 * separate properties.
 */
data class Conversation (

    @SerializedName("messageNo") var messageNo : Int? = null,
    @SerializedName("uidPartner") var uidPartner : Int? = null,
    @SerializedName("uid") var uid : Int? = null,
    @SerializedName("message") var message : String? = null,

    @SerializedName("isRead") var isRead : Boolean? = null,
    @SerializedName("isFavorite") var isFavorite : Boolean? = null,
    @SerializedName("hasPhotos") var hasPhotos : Boolean? = null,

    @SerializedName("numUnreadMsgs") var numUnreadMsgs : Int? = null,
    @SerializedName("lastMessageType") var lastMessageType : Int? = null,
    @SerializedName("lastMessageMine") var lastMessageMine : Boolean? = null,

    @SerializedName("lastPlatformID") var lastPlatformID : String? = null,
    @SerializedName("username") var username : String? = null,
    @SerializedName("primaryPic") var primaryPic : Int? = null,
    @SerializedName("usernamePartner") var usernamePartner : String? = null,

    @SerializedName("primaryPicPartner") var primaryPicPartner : Int? = null,
    @SerializedName("partnerPlatformId") var partnerPlatformId : Int? = null,
    @SerializedName("partnerLastMobilePlatformId") var partnerLastMobilePlatformId : Int? = null,

    @SerializedName("hasMore") var hasMore : Boolean? = null,
    @SerializedName("lastPlatformId") var lastPlatformId : Int? = null

):Serializable
