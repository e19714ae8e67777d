/*
 * Shows a HotKeyModel's title in keyText; only the text is set on bind, so a recycled row simply
 * takes the new item's title.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.profile.dialog

import androidx.databinding.ViewDataBinding
import com.jalrenix.manhuntgaychat.databinding.VideoHotKeyItemLayoutBinding
import com.jalrenix.manhuntgaychat.mvvm.model.profile.dialog.model.HotKeyModel
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.recycler.BaseViewHolder

class HotKeyViewHolder(binding: ViewDataBinding) :
    BaseViewHolder<HotKeyModel, VideoHotKeyItemLayoutBinding>(binding) {

    override fun onBindItem(position: Int) {
        binding.keyText.text = item.title
    }
}
