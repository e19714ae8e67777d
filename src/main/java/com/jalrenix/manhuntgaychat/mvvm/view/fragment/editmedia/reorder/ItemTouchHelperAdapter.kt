package com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.reorder

interface ItemTouchHelperAdapter {
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean
}
