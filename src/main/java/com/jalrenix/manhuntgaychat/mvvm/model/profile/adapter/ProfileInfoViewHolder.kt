/*
 * Binds one InfoItemModel into a title/value row: the title and value go to their two text views,
 * then the value's colour is chosen from isWhiteText. Text and colour are both set on each bind,
 * so a reused row shows only the current item.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.profile.adapter

import androidx.databinding.ViewDataBinding
import com.jalrenix.manhuntgaychat.R
import com.jalrenix.manhuntgaychat.databinding.ProfileValuesItemLayoutBinding
import com.jalrenix.manhuntgaychat.mvvm.model.profile.InfoItemModel
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.recycler.BaseViewHolder

class ProfileInfoViewHolder(binding: ViewDataBinding) :
    BaseViewHolder<InfoItemModel, ProfileValuesItemLayoutBinding>(binding) {

    /**
     * Sets both text views on every bind, so no text survives from a recycled row.
     */
    override fun onBindItem(position: Int) {
        with(binding) {
            tvName.text = item.title
            tvValue.text = item.value
            applyValueColor()
        }
    }

    /**
     * Non-white items get gray; white ones get white, so a recycled row never keeps the
     * colour of its previous item.
     */
    private fun applyValueColor() {
        if (!item.isWhiteText) {
            binding.tvValue.setTextColor(itemView.context.getColor(R.color.gray_text))
        } else {
            binding.tvValue.setTextColor(itemView.context.getColor(R.color.output_text_base))
        }
    }
}
