/*
 * Binds one video tile. The trailing slot shows its container, and every other row loads a
 * thumbnail with Picasso plus a lock icon for hidden items. The card border marks pending or
 * isCannotBePublic items. The click listener is set once when the holder is created, while the
 * rest is redone on each bind.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import com.jalrenix.manhuntgaychat.R
import com.jalrenix.manhuntgaychat.databinding.EditVideoItemLayoutBinding
import com.jalrenix.manhuntgaychat.mvvm.model.profile.Access
import com.jalrenix.manhuntgaychat.mvvm.model.profile.adapter.OnClickListener
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.recycler.BaseViewHolder
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.model.ItemVideoModel
import com.squareup.picasso.Picasso

class VideosViewHolder(
    binding: ViewDataBinding,
    private val clickListener: OnClickListener<ItemVideoModel>
    ):BaseViewHolder<ItemVideoModel, EditVideoItemLayoutBinding>(binding){

    /**
     * Set once in init rather than per bind, and the lambda reads item when tapped, so it reports
     * whatever model is bound at that moment.
     */
    init {
        this.binding.container.setOnClickListener {
            clickListener.onItemClick(item)
        }
    }

    private fun bindLockedIcon(){
        if (item.accessStatus == Access.HIDE){
            binding.ivLocked.visibility = View.VISIBLE
        }else{
            binding.ivLocked.visibility = View.GONE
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

    private fun applyOrangeStroke()= run {
        if(item.isPendingApproval) {
            binding.cardView.apply {
                strokeWidth = 7
                strokeColor = itemView.context.getColor(R.color.orange)
            }
        }
    }

    override fun onBindItem(position: Int)=with(binding) {
        // The trailing slot is chosen by isLastItem here, not by a blank image as in the photo
        // tile. Its lock icon goes INVISIBLE, while GONE collapses the container on real rows.
        if (item.isLastItem){
            lastItemContainer.visibility = View.VISIBLE
            ivLocked.visibility = View.INVISIBLE
        }else{
            lastItemContainer.visibility = View.GONE
            Picasso.get().load(item.image).into(binding.ivVideo)
            bindLockedIcon()
        }

        // Reset first, because both helpers only ever set a border. Orange runs before red here,
        // so an item that is both pending and flagged isCannotBePublic ends with the red border,
        // the reverse of the photo tile.
        cardView.strokeWidth = 0
        applyOrangeStroke()

        applyErrorStroke()

    }
}
