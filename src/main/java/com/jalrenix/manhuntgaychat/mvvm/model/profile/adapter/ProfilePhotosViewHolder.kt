package com.jalrenix.manhuntgaychat.mvvm.model.profile.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import com.jalrenix.manhuntgaychat.R
import com.jalrenix.manhuntgaychat.databinding.PhotoItemLayoutBinding
import com.jalrenix.manhuntgaychat.mvvm.model.profile.Access
import com.jalrenix.manhuntgaychat.mvvm.model.profile.PhotoItemModel
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.recycler.BaseViewHolder
import com.squareup.picasso.Picasso

class ProfilePhotosViewHolder(
    binding: ViewDataBinding,
    private val listener: OnClickListener<PhotoItemModel>
) : BaseViewHolder<PhotoItemModel, PhotoItemLayoutBinding>(binding) {

    /**
     * A blank image loads no photo, clears the previous one and takes no clicks; the border and
     * lock icon are rebound for every item.
     */
    override fun onBindItem(position: Int) {
        with(binding) {
            if (item.image.isNotBlank()) {
                Picasso.get()
                    .load(item.image)
                    .into(binding.ivPhoto)
                // The click reads item when tapped, not when bound, so it reports the item
                // bound at that moment.
                cardView.setOnClickListener {
                    listener.onItemClick(item)
                }
            } else {
                Picasso.get().cancelRequest(binding.ivPhoto)
                binding.ivPhoto.setImageDrawable(null)
                cardView.setOnClickListener(null)
            }
            updateBorder()
            updateLockIcon()
        }
    }

    /**
     * The when covers all three Access cases used here; HIDE and INACTIVE show the same view with
     * different icons.
     */
    private fun updateLockIcon() {
        when (item.accessStatus) {
            Access.HIDE -> {
                binding.ivLocked.visibility = View.VISIBLE
                binding.ivLocked.setImageResource(R.drawable.ic_locked)
            }

            Access.AVAILABLE -> {
                binding.ivLocked.visibility = View.GONE
            }

            Access.INACTIVE -> {
                binding.ivLocked.visibility = View.VISIBLE
                binding.ivLocked.setImageResource(R.drawable.ic_innactive)
            }

        }
    }

    /**
     * The stroke is set in both branches, so a recycled card never keeps the selection border of
     * an earlier item.
     */
    private fun updateBorder() {
        if (item.isItemSelected) {
            // The width is in pixels, not dp, so it looks thinner on denser screens.
            binding.cardView.strokeWidth = 7
        } else {
            binding.cardView.strokeWidth = 0
        }
    }
}
