package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.recycler

import androidx.recyclerview.widget.DiffUtil

class BaseRecyclerDiffUtilCallback<DataType>(
    private val oldList: List<DataType>,
    private val newList: List<DataType>,
) : DiffUtil.Callback() {

    /**
     * Returns the size of the old list.
     *
     * @return The size of the old list.
     */
    override fun getOldListSize(): Int {
        return oldList.size
    }

    /**
     * Returns the size of the new list.
     *
     * @return The size of the new list.
     */
    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Identity and content both use equals, so an edited item counts as removed and inserted
        // rather than changed.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Always true once areItemsTheSame matched, so change payloads never fire.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
