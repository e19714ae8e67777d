/*
 * Recycler adapter for HotKeyModel labels: every holder inflates video_hot_key_item_layout and
 * HotKeyViewHolder shows each title. No click listener is wired, so the keys only display text.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.profile.dialog

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.jalrenix.manhuntgaychat.R
import com.jalrenix.manhuntgaychat.mvvm.model.profile.dialog.model.HotKeyModel
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.recycler.BaseRecyclerAdapter
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.recycler.BaseViewHolder

class HotKeyAdapter : BaseRecyclerAdapter<HotKeyModel>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<HotKeyModel, out ViewDataBinding> {
        return HotKeyViewHolder(inflateBinding(parent, R.layout.video_hot_key_item_layout))
    }
}
