/*
 * Recycler adapter for PhotoItemModel thumbnails: every holder is built from photo_item_layout and
 * gets the same listener, which ProfilePhotosViewHolder calls only when a photo with a non-blank
 * image is tapped.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.profile.adapter

import android.view.ViewGroup
import com.jalrenix.manhuntgaychat.R
import com.jalrenix.manhuntgaychat.mvvm.model.profile.PhotoItemModel
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.recycler.BaseRecyclerAdapter

class ProfilePhotosAdapter(
    private val listener: OnClickListener<PhotoItemModel>
) : BaseRecyclerAdapter<PhotoItemModel>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfilePhotosViewHolder {
        return ProfilePhotosViewHolder(inflateBinding(parent, R.layout.photo_item_layout), listener)
    }
}
