/*
 * Builds the action bar for one's own profile screen. It inflates its layout as the content view
 * and shows the title in titleView. Its save and back buttons send clicks to the listener only
 * while the bar is attached.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.actionbar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.jalrenix.manhuntgaychat.R
import com.jalrenix.manhuntgaychat.databinding.ToolbarProfileLayoutBinding
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.BaseAnimateActionBar

class MyProfileActionBar(context: Context?, listener: View.OnClickListener?) :
    BaseAnimateActionBar(context, listener) {

    private val binding: ToolbarProfileLayoutBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.toolbar_profile_layout,
            null, false
        )


    init {
        contentView = binding.root
    }

    override fun setTitle(title: String) {
        binding.titleView.text = title
    }

    /**
     * Clears both click listeners before the base detach, so the buttons stop calling the listener
     * once the bar is detached.
     */
    override fun onDetach() {
        binding.saveButton.setOnClickListener(null)
        binding.backButton.setOnClickListener(null)

        super.onDetach()
    }

    /**
     * The base attach runs first, and then the buttons get the listener. A null listener leaves
     * them with no handler.
     */
    override fun onAttach() {
        super.onAttach()
        binding.saveButton.setOnClickListener(listener)
        binding.backButton.setOnClickListener(listener)
    }
}
