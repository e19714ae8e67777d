/*
 * Models a paged list response whose field types are left open as Any.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.types

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson turns untyped JSON into generic values, such as maps for objects and Double for numbers, so
 * callers must cast them.
 */
data class ExampleJson2KtKotlin (

    @SerializedName("hasMore") var hasMore : Any? = null,
    @SerializedName("results") var results : ArrayList<Any>  = arrayListOf(),
    @SerializedName("sort_used") var sortUsed : Any? = null,
    @SerializedName("filter_used") var filterUsed : Any? = null,
    @SerializedName("page_used") var pageUsed : Any? = null

): Serializable
