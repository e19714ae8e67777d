/*
 * Recycler adapter for InfoItemModel rows: each holder is built from profile_values_item_layout
 * and handed to ProfileInfoViewHolder, which fills in the row. viewType is ignored, so all rows
 * share one layout.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.profile.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.jalrenix.manhuntgaychat.R
import com.jalrenix.manhuntgaychat.mvvm.model.profile.InfoItemModel
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.recycler.BaseRecyclerAdapter
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.recycler.BaseViewHolder

class ProfileInfoAdapter : BaseRecyclerAdapter<InfoItemModel>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<InfoItemModel, out ViewDataBinding> {
        return ProfileInfoViewHolder(inflateBinding(parent, R.layout.profile_values_item_layout))
    }
}
