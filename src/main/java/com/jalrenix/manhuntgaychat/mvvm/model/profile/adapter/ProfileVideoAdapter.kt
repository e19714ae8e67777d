/*
 * Recycler adapter for VideoItemModel cards: each holder inflates profile_video_item_layout and
 * shares the one OnVideoClickListener, so every tapped card reports its item to the same callback.
 * viewType is ignored, so all cards share one layout.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.profile.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.jalrenix.manhuntgaychat.R
import com.jalrenix.manhuntgaychat.mvvm.model.profile.VideoItemModel
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.recycler.BaseRecyclerAdapter
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.recycler.BaseViewHolder

class ProfileVideoAdapter(
    private val onVideoItemClick: OnVideoClickListener
) : BaseRecyclerAdapter<VideoItemModel>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<VideoItemModel, out ViewDataBinding> {
        return ProfileVideoViewHolder(inflateBinding(parent, R.layout.profile_video_item_layout), onVideoItemClick)
    }
}
