/*
 * Fills one list row from an InformationModel: the title and description go into two text views,
 * and the edit icon is shown only when the model's flag is set. A tap anywhere on the row sends
 * the bound item to the shared listener, and the description turns yellow when it holds the
 * add_info text.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.editinformation.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import com.jalrenix.manhuntgaychat.R
import com.jalrenix.manhuntgaychat.databinding.InformationItemLayoutBinding
import com.jalrenix.manhuntgaychat.mvvm.model.profile.adapter.OnClickListener
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.recycler.BaseViewHolder
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editinformation.model.InformationModel

class InformationViewHolder(
    private val onClickListener: OnClickListener<InformationModel>,
    binding: ViewDataBinding
) : BaseViewHolder<InformationModel, InformationItemLayoutBinding>(binding) {

    override fun onBindItem(position: Int) {
        with(binding) {
            titleText.text = item.title
            subtitleText.text = item.description
            ivEdit.visibility = if (item.isShowEditImage) View.VISIBLE else View.GONE
            // The listener is set again on every bind, and onEditClick reads item only when the
            // tap happens, so the click sends whatever item the holder has at that moment.
            rootLayout.setOnClickListener { onEditClick() }
            highlightAddInfo()
        }
    }

    private fun onEditClick() {
        onClickListener.onItemClick(item)
    }

    private fun highlightAddInfo() {
        val addInfoText = binding.subtitleText
        // The colour changes only when the description equals the add_info string; any other text
        // leaves the current colour as it is.
        if (addInfoText.text == addInfoText.context.getString(R.string.add_info)) {
            addInfoText.setTextColor(addInfoText.resources.getColor(R.color.yellow, itemView.context.theme))
        }
    }

}
