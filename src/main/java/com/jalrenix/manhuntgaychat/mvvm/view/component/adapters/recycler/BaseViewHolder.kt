/*
 * Wraps one row's data binding, cast to the subclass's binding type, and keeps the item last bound
 * to it. bind stores the item before calling onBindItem, so subclasses can read item there. Attach
 * and detach hooks do nothing by default.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.recycler

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<DataType : Any, ViewBindingType : ViewDataBinding>(binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root) {

    lateinit var item: DataType
        private set

    @Suppress("UNCHECKED_CAST")
    val binding: ViewBindingType = binding as ViewBindingType

    fun bind(position: Int, item: DataType) {
        this.item = item
        onBindItem(position)
    }

    abstract fun onBindItem(position: Int)

    open fun onViewAttached() {
    }

    open fun onViewDetached() {
    }
}
