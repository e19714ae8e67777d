/*
 * Pairs a non-null hasMore flag with an untyped results list.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.types

import java.io.Serializable

data class GuysListModel(
    var hasMore: Boolean,
    var results: List<Any>
):Serializable {

}
