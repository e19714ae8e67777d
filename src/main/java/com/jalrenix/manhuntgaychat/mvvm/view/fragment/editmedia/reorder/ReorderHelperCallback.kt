/*
 * Supplies drag-to-reorder rules to ItemTouchHelper and forwards each drag step to the adapter;
 * swipe flags are always 0, so swiping is off.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.reorder

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.model.SingletonModel

class ReorderHelperCallback(private val adapter: ItemTouchHelperAdapter) :
    ItemTouchHelper.Callback() {

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {

         // Drag in all four directions is allowed only while SingletonModel.isReorderEnabled is
         // true; otherwise the flags are 0 and no drag starts.
         val dragFlags = if(SingletonModel.isReorderEnabled == true)
            ItemTouchHelper.UP.or(ItemTouchHelper.DOWN)
                .or(ItemTouchHelper.START)
                .or(ItemTouchHelper.END)
        else 0


        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // True is returned whatever onItemMove answers, so ItemTouchHelper always treats the move
        // as done.
        adapter.onItemMove(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

    }
}
