/*
 * Binds a hidden-photo placeholder. No image is loaded; it only shows the selection border and
 * forwards taps on the card with the item's gallery model, so a hidden photo can still be selected
 * or acted on.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.anothermanprofile.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import com.jalrenix.manhuntgaychat.databinding.HiddenPhotoLayoutBinding
import com.jalrenix.manhuntgaychat.mvvm.model.anothermanprofile.model.AnotherManPhotoItemModel
import com.jalrenix.manhuntgaychat.mvvm.model.anothermanprofile.model.GeneralPhotoItem
import com.jalrenix.manhuntgaychat.mvvm.model.profile.adapter.OnClickListener
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.recycler.BaseViewHolder

class HiddenPhotoViewHolder(
    binding: ViewDataBinding,
    private val clickListener: OnClickListener<AnotherManPhotoItemModel>
) :
    BaseViewHolder<GeneralPhotoItem, HiddenPhotoLayoutBinding>(binding) {
    /**
     * Assigned on each bind before the stroke and the click handler read it.
     */
    lateinit var model: AnotherManPhotoItemModel
    private fun updateStrokeWidth() {
        // Same 7 px versus 0 border rule as the visible-photo holder.
        if (model.isItemSelected) {
            binding.cardView.strokeWidth = 7
        } else {
            binding.cardView.strokeWidth = 0
        }
    }

    override fun onBindItem(position: Int) {
        // Cast assumes the adapter created this holder for an UNAVAILABLE item.
        val galleryModel = item as GeneralPhotoItem.HiddenPhoto
        model = galleryModel.galleryModel
        // Here only the card is clickable, not a wider root layout.
        binding.cardView.setOnClickListener { view: View? ->
            clickListener.onItemClick(model)
        }
        updateStrokeWidth()
    }
}
