/*
 * Wraps a paged response: status fields, a list of UnlockMineItemModel entries and a hasMore flag.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response.lists

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field except result is nullable, so callers must handle an absent code, success, status,
 * message or hasMore.
 */
data class UnlockMineListModel(
    @SerializedName("code") var code: Int?,
    @SerializedName("success") var success: Boolean?,
    @SerializedName("status") var status: String?,
    @SerializedName("message") var message: String?,
    @SerializedName("result") var result: ArrayList<UnlockMineItemModel>,
    @SerializedName("hasMore") var hasMore: Boolean?
) : Serializable
