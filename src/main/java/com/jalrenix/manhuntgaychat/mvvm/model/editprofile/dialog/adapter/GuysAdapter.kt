/*
 * Builds list rows for GuyItem entries. Each row gets a GuysViewHolder wrapping the
 * relock_guy_item_layout binding, plus the adapter's unlockPrivates flag, which chooses between
 * lock and unlock click behaviour.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.editprofile.dialog.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.jalrenix.manhuntgaychat.R
import com.jalrenix.manhuntgaychat.mvvm.model.editprofile.dialog.adapter.model.GuyItem
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.recycler.BaseRecyclerAdapter
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.recycler.BaseViewHolder

class GuysAdapter(private val unlockPrivates: Boolean = false) :
    BaseRecyclerAdapter<GuyItem>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<GuyItem, out ViewDataBinding> {
        // Every view type gets the same layout and viewType is ignored, so the list has one row
        // kind.
        return GuysViewHolder(
            inflateBinding(parent, R.layout.relock_guy_item_layout),
            unlockPrivates,
        )
    }
}
