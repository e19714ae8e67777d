/*
 * Callback for a long press; it carries no item or position.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.listeners

interface OnLongClickListener {
    fun onLongClick()
}
