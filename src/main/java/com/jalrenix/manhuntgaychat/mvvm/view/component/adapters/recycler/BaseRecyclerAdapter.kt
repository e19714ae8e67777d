/*
 * Backs a RecyclerView with a mutable item list and hands each position's item to a
 * BaseViewHolder, which also receives attach and detach events. When the list is empty, a subclass
 * can show one placeholder row of type VIEW_TYPE_EMPTY by overriding shouldShowEmptyView. Callers
 * swap the contents either all at once with a full refresh, or through a DiffUtil diff that is
 * worked out before the list is overwritten.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerAdapter<DataType : Any>(
    open val items: MutableList<DataType> = mutableListOf(),
) : RecyclerView.Adapter<BaseViewHolder<DataType, *>>() {

    companion object {
        /** View type used for the placeholder shown when there are no items. */
        const val VIEW_TYPE_EMPTY = 100
    }

    @Suppress("UNCHECKED_CAST")
    @CallSuper
    override fun getItemViewType(position: Int): Int {
        // With no items, every position reports the placeholder type; otherwise the default type
        // from super, which is 0, is used.
        if (items.isEmpty()) {
            return VIEW_TYPE_EMPTY
        }
        return super.getItemViewType(position)
    }

    override fun getItemCount(): Int {
        return if (items.isNotEmpty()) {
            items.size
        } else {
            // For example, 0 items with shouldShowEmptyView returning true gives a count of 1, the
            // single placeholder at position 0.
            if (shouldShowEmptyView()) 1 else 0
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewAttachedToWindow(holder: BaseViewHolder<DataType, *>) {
        holder.onViewAttached()
        super.onViewAttachedToWindow(holder)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewDetachedFromWindow(holder: BaseViewHolder<DataType, *>) {
        holder.onViewDetached()
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Called when instead of items has to be shown an empty view
     */
    protected open fun shouldShowEmptyView() = false

    @CallSuper
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseViewHolder<DataType, *>, position: Int) {
        holder.bind(position, getItem(position))
    }

    fun getItem(position: Int): DataType {
        return items[position]
    }

    protected fun inflateBinding(
        parent: ViewGroup,
        @LayoutRes layoutRes: Int,
    ): ViewDataBinding {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        // The view is not attached to the parent here because RecyclerView adds the row itself.
        return DataBindingUtil.inflate(inflater, layoutRes, parent, false)
    }

    open fun replaceItems(newObjects: List<DataType>) {
        items.clear()
        items.addAll(newObjects)
        // This redraws every row without item animations.
        notifyDataSetChanged()
    }

    open fun updateItemsWithDiff(newObjects: List<DataType>) {
        // The callback keeps a reference to items rather than a copy, so the diff must be computed
        // here, before clear() below empties that list.
        val result: DiffUtil.DiffResult =
            DiffUtil.calculateDiff(BaseRecyclerDiffUtilCallback(items, newObjects))
        items.clear()
        items.addAll(newObjects)
        // Notifications are sent only after the list holds the new contents, so rebinding reads
        // the updated items.
        result.dispatchUpdatesTo(this)
    }
}
