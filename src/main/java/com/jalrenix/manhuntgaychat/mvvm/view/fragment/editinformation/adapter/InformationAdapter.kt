/*
 * Supplies the rows for a list of InformationModel entries: each new row inflates
 * information_item_layout and wraps it in an InformationViewHolder that gets the adapter's click
 * callback.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.editinformation.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.jalrenix.manhuntgaychat.R
import com.jalrenix.manhuntgaychat.mvvm.model.profile.adapter.OnClickListener
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.recycler.BaseRecyclerAdapter
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.recycler.BaseViewHolder
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editinformation.model.InformationModel

class InformationAdapter(private val onClickListener: OnClickListener<InformationModel>) :
    BaseRecyclerAdapter<InformationModel>() {

    /**
     * viewType is not read, so every row gets the same layout and holder type, and all holders
     * share the one listener given to the constructor.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<InformationModel, out ViewDataBinding> {
        return InformationViewHolder(onClickListener, inflateBinding(parent, R.layout.information_item_layout))
    }
}
