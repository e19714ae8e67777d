/*
 * RecyclerView adapter showing another user's photos as either visible images or hidden
 * placeholders. getItemViewType turns each item's access into an int, and onCreateViewHolder turns
 * that int back into the matching holder type. Both holders share one click listener, which
 * receives the item's photo model.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.anothermanprofile.adapter

import android.view.ViewGroup
import com.jalrenix.manhuntgaychat.R
import com.jalrenix.manhuntgaychat.mvvm.model.anothermanprofile.PhotoAccess
import com.jalrenix.manhuntgaychat.mvvm.model.anothermanprofile.model.AnotherManPhotoItemModel
import com.jalrenix.manhuntgaychat.mvvm.model.anothermanprofile.model.GeneralPhotoItem
import com.jalrenix.manhuntgaychat.mvvm.model.profile.adapter.OnClickListener
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.recycler.BaseRecyclerAdapter
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.recycler.BaseViewHolder

class AnotherManPhotoItemAdapter(private val clickListener: OnClickListener<AnotherManPhotoItemModel>) :
    BaseRecyclerAdapter<GeneralPhotoItem>() {
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseViewHolder<GeneralPhotoItem, *> {
        // Reverses getItemViewType, e.g. 0 gives AVAILABLE and 1 gives UNAVAILABLE. Each holder
        // casts its item to one GeneralPhotoItem subtype, so an item's access must match that
        // subtype: ImagePhoto for AVAILABLE, HiddenPhoto for UNAVAILABLE.
        val photoAccess = PhotoAccess.entries[viewType]
        return when (photoAccess){
            PhotoAccess.AVAILABLE -> AnotherManPhotoItemViewHolder(
                inflateBinding(
                    parent, R.layout.photo_another_man_item
                ), clickListener
            )

            PhotoAccess.UNAVAILABLE -> HiddenPhotoViewHolder(
                inflateBinding(parent,R.layout.hidden_photo_layout),
                clickListener
            )
        }
    }

    /**
     * Uses the enum ordinal so the value can index PhotoAccess.entries directly.
     */
    override fun getItemViewType(position: Int): Int {
        return this.getItem(position).getAccess().ordinal
    }
}
