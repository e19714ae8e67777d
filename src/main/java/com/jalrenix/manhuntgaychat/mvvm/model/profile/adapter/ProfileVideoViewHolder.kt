/*
 * Binds a video card: the play image is set to default_user_image on every bind, the lock icon
 * follows the item's access value, and a tap on the card passes the item to the shared
 * OnVideoClickListener.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.profile.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.jalrenix.manhuntgaychat.R
import com.jalrenix.manhuntgaychat.databinding.ProfileVideoItemLayoutBinding
import com.jalrenix.manhuntgaychat.mvvm.model.profile.Access
import com.jalrenix.manhuntgaychat.mvvm.model.profile.VideoItemModel
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.recycler.BaseViewHolder

class ProfileVideoViewHolder(
    binding: ViewDataBinding,
    private val onVideoClickListener: OnVideoClickListener
) : BaseViewHolder<VideoItemModel, ProfileVideoItemLayoutBinding>(binding) {

    override fun onBindItem(position: Int) {
        with(binding) {
            // The same drawable is loaded for every item, so nothing here depends on the video
            // itself.
            ivPlay.setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.default_user_image
                )
            )
            updateLockVisibility()
            // The lambda reads item when tapped, not when bound, so it reports whichever item is
            // bound at that moment.
            cardView.setOnClickListener {
                onVideoClickListener.onVideoClick(item)
            }
        }
    }

    private fun updateLockVisibility() {
        // Only AVAILABLE and HIDE change the lock; other Access values leave ivLocked's visibility
        // as it was.
        when (item.access) {
            Access.AVAILABLE -> {
                binding.ivLocked.visibility = View.GONE
            }
            Access.HIDE -> {
                binding.ivLocked.visibility = View.VISIBLE
            }
            else -> { }
        }
    }
}
