/*
 * Creates video view holders from edit_video_item_layout for ItemVideoModel rows and gives each
 * one the same click listener. Rows are held by the base adapter. Unlike the photo adapter, this
 * one offers no reordering, long-press or delete callbacks.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.jalrenix.manhuntgaychat.R
import com.jalrenix.manhuntgaychat.mvvm.model.profile.adapter.OnClickListener
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.recycler.BaseRecyclerAdapter
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.recycler.BaseViewHolder
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.model.ItemVideoModel

class VideosAdapter(
    private val clickListener: OnClickListener<ItemVideoModel>): BaseRecyclerAdapter<ItemVideoModel>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ItemVideoModel, out ViewDataBinding> {
        return VideosViewHolder(
            binding = inflateBinding(parent, R.layout.edit_video_item_layout),
            clickListener
        )
    }

}
