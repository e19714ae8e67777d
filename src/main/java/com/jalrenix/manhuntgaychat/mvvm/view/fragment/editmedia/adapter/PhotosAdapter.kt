/*
 * Feeds ItemPhotoModel rows to photo view holders and reorders them when the user drags a tile.
 * Every holder gets the same four listeners, and the drag-start listener lets a touch begin a
 * drag. After each move the adapter rebuilds the session user's image list from the new row order,
 * so the stored order follows what the grid shows.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.jalrenix.manhuntgaychat.App
import com.jalrenix.manhuntgaychat.R
import com.jalrenix.manhuntgaychat.mvvm.model.main.IImageDetails
import com.jalrenix.manhuntgaychat.mvvm.model.profile.adapter.OnClickListener
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.ImageDetails
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.recycler.BaseRecyclerAdapter
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.recycler.BaseViewHolder
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.listeners.OnDeleteClick
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.listeners.OnLongClickListener
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.model.ItemPhotoModel
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.reorder.ItemTouchHelperAdapter
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.reorder.OnStartDragListener
import java.util.Collections

class PhotosAdapter(
    private val clickListener: OnClickListener<ItemPhotoModel>,
    private val longClickListener: OnLongClickListener,
    private val deleteClickListener: OnDeleteClick,
    private val dragStartListener: OnStartDragListener
): BaseRecyclerAdapter<ItemPhotoModel>(), ItemTouchHelperAdapter {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ItemPhotoModel, out ViewDataBinding> {
        return PhotosViewHolder(
            binding = inflateBinding(parent, R.layout.edit_photo_item_layout),
            clickListener = clickListener,
            longClickListener = longClickListener,
            deleteClickListener = deleteClickListener,
            dragStartListener = dragStartListener
        )
    }

    /**
     * Swaps the two positions in items, e.g. [A, B, C] with 0 and 1 becomes [B, A, C], then tells
     * the RecyclerView that the row moved so it animates instead of rebinding everything.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int)= run {
        Collections.swap(items, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)

        // Rebuild the user's image list in the new order
        val imageDetailsList = ArrayList<IImageDetails>()

        items.forEach { item->
            if (item.image.isNotBlank()) {
                imageDetailsList.add(ImageDetails().apply {
                    setImageId(item.imageId)      // imageId
                    setUrl(item.image)        // url of image
                    setVisibility(item.accessStatus.label) //update access
                    // Pending approval maps to not approved; every other item is saved as approved.
                    setApproved(!item.isPendingApproval) // approved or pending
                })
            }
        }

        // The rebuilt list is written to the profile, skipped when profile is null, and to the
        // user.
        val user = App.getSession()
        user.profile?.setImages(imageDetailsList)
        user.setImages(imageDetailsList)

        // The run block's last value, true, becomes the result of onItemMove.
        true
    }

}
