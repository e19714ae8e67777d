/*
 * Generic callback taking one item; contravariant, so supertype listeners also fit.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.profile.adapter

interface OnClickListener<in T> {
    fun onItemClick(item: T)
}
