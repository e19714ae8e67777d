/*
 * Binds one visible photo in another user's gallery. On each bind it takes the photo model from
 * the item, loads the image with Picasso, blurring it when mature content should be hidden, then
 * sets a selection border and wires clicks back to the adapter's listener. Every helper reads the
 * model field, so onBindItem must assign it first.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.anothermanprofile.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import com.jalrenix.manhuntgaychat.databinding.PhotoAnotherManItemBinding
import com.jalrenix.manhuntgaychat.mvvm.model.anothermanprofile.model.AnotherManPhotoItemModel
import com.jalrenix.manhuntgaychat.mvvm.model.anothermanprofile.model.GeneralPhotoItem
import com.jalrenix.manhuntgaychat.mvvm.model.profile.adapter.OnClickListener
import com.jalrenix.manhuntgaychat.mvvm.view.component.PicassoBlurTransformation
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.recycler.BaseViewHolder
import com.jalrenix.manhuntgaychat.utils.DigitUtil
import com.jalrenix.manhuntgaychat.utils.Prefs
import com.squareup.picasso.Picasso

class AnotherManPhotoItemViewHolder(
    binding: ViewDataBinding, private val clickListener: OnClickListener<AnotherManPhotoItemModel>
) : BaseViewHolder<GeneralPhotoItem, PhotoAnotherManItemBinding>(binding) {
    /**
     * Replaced on every bind; the click handler reads it at click time, so it reports the
     * currently bound photo.
     */
    lateinit var model: AnotherManPhotoItemModel
    /**
     * Selected items get a 7 px card stroke, others none.
     */
    private fun updateStrokeWidth() {
        if (model.isItemSelected) {
            binding.cardView.strokeWidth = 7
        } else {
            binding.cardView.strokeWidth = 0
        }
    }

    /**
     * Blurs only when both hold: the preference, which counts as on when unset, and a rating that
     * DigitUtil treats as mature.
     */
    private fun isMatureContentHidden(): Boolean {
        return Prefs.getBoolean("is_hide_mature_content", true)
                && DigitUtil.isMatureRating(model.rating)
    }

    /**
     * The transform must be added to the request before into() starts loading.
     */
    private fun loadImage() {
        val creator = Picasso.get().load(model.image)
        if (isMatureContentHidden()) {
            creator.transform(PicassoBlurTransformation(itemView.context, 50, 1))
        }
        creator.into(binding.ivPhoto)
    }

    override fun onBindItem(position: Int) {
        // Cast assumes the adapter created this holder for an AVAILABLE item.
        val data:GeneralPhotoItem.ImagePhoto = item as GeneralPhotoItem.ImagePhoto
        model = data.cameraModel
        loadImage()
        updateStrokeWidth()
        bindClickListener()
    }

    /**
     * The listener is set on the root layout, so a tap anywhere on the cell counts.
     */
    private fun bindClickListener() {
        binding.rootLayout.setOnClickListener { view: View? ->
            clickListener.onItemClick(model)
        }

    }
}
