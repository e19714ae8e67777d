/*
 * Binds one editable photo tile. It loads the image with Picasso, shows an access icon and marks
 * the card border for items that are pending or flagged isCannotBePublic. It also wires click,
 * long-click, touch and delete callbacks to the listeners passed in. onBindItem drives every step
 * and resets shared view state first, because holders are recycled and each helper sets only what
 * its own case needs.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.adapter

import android.view.MotionEvent
import android.view.View
import androidx.core.view.MotionEventCompat
import androidx.databinding.ViewDataBinding
import com.jalrenix.manhuntgaychat.R
import com.jalrenix.manhuntgaychat.databinding.EditPhotoItemLayoutBinding
import com.jalrenix.manhuntgaychat.mvvm.model.profile.Access
import com.jalrenix.manhuntgaychat.mvvm.model.profile.adapter.OnClickListener
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.recycler.BaseViewHolder
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.listeners.OnDeleteClick
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.listeners.OnLongClickListener
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.model.ItemPhotoModel
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.reorder.OnStartDragListener
import com.squareup.picasso.Picasso

class PhotosViewHolder (
    binding: ViewDataBinding,
    private val clickListener: OnClickListener<ItemPhotoModel>,
    private val longClickListener: OnLongClickListener,
    private val deleteClickListener: OnDeleteClick,
    private val dragStartListener: OnStartDragListener?
) : BaseViewHolder<ItemPhotoModel, EditPhotoItemLayoutBinding>(binding = binding) {

    private fun applyOrangeStroke()= run {
        // Only sets a stroke; onBindItem resets the stroke to 0 before calling this.
        if(item.isPendingApproval) {
            binding.cardView.apply {
                strokeWidth = 7
                strokeColor = itemView.context.getColor(R.color.orange)
            }
        }
    }

    private fun applyErrorStroke()= run {
        if(item.isCannotBePublic) {
            binding.cardView.apply {
                strokeWidth = 7
                strokeColor = itemView.context.getColor(R.color.error_red)
            }
        }
    }

    /**
     * The delete icon shows only when isShowDelete is true and the row is not the last item.
     * INVISIBLE keeps its space in the layout, so the tile does not shift.
     */
    private fun updateLockVisibility() = run {
        if (item.isShowDelete&&!item.isLastItem){
            binding.ivDelete.visibility = View.VISIBLE
        }else{
            binding.ivDelete.visibility = View.INVISIBLE
        }
    }

    /**
     * Listeners are set again on each bind, and the lambdas read item when invoked, not when set.
     */
    private fun bindListeners(){

        binding.rootLayout.setOnClickListener {
            clickListener.onItemClick(item)
        }

        binding.rootLayout.setOnLongClickListener {
            longClickListener.onLongClick()
            true
        }

        // A finger-down asks the listener to start a drag at once. Returning false leaves the
        // event unconsumed, so click and long-click still fire.
        binding.rootLayout.setOnTouchListener { v, event ->
            if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                dragStartListener?.onStartDrag(this)
            }
            false
        }

    }

    private fun bindDeleteClick(){
        binding.ivDelete.setOnClickListener {
            deleteClickListener.onDelete(item)
        }
    }

    /**
     * AVAILABLE hides the lock icon, while HIDE and INACTIVE each pick their own drawable.
     */
    private fun bindAccessIcon()= with(binding){

        val access = item.accessStatus
        val isAvailable = access == Access.AVAILABLE

        val iconRes = when (access) {
            Access.HIDE -> R.drawable.ic_locked
            Access.INACTIVE -> R.drawable.ic_innactive
            else -> 0
        }
        ivLocked.visibility = if (isAvailable) View.GONE else View.VISIBLE
        if (iconRes != 0) {
            ivLocked.setImageResource(iconRes)
        }
    }

    override fun onBindItem(position: Int) {
        // A blank image marks the trailing slot: its container is shown, and the old photo and
        // access icon are cleared.
        if(item.image.isNotBlank()) {
            binding.lastItemContainer.visibility = View.INVISIBLE
            Picasso.get().load(item.image).into(binding.ivPhoto)
            bindAccessIcon()
        } else {
            binding.lastItemContainer.visibility = View.VISIBLE
            // Cancelling matters on a recycled holder, because a load still running for an earlier
            // item would otherwise put that photo back over the cleared slot.
            Picasso.get().cancelRequest(binding.ivPhoto)
            binding.ivPhoto.setImageDrawable(null)
            binding.ivLocked.visibility = View.GONE
        }
        binding.cardView.strokeWidth = 0
        // The error border is applied before the orange one, so an item that is both pending and
        // flagged isCannotBePublic ends with a 7-wide orange border.
        applyErrorStroke()
        applyOrangeStroke()
        bindListeners()
        updateLockVisibility()
        bindDeleteClick()
    }

}
