package com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.reorder

import androidx.recyclerview.widget.RecyclerView

interface OnStartDragListener {
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder?)
}
