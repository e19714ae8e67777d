/*
 * Builds the action bar shown for another user. It inflates its own layout and sets it as the
 * content view. While attached, it sends badge and avatar clicks to the shared listener and shows
 * or hides an online dot from a shared observable value. onAttach starts a private lifecycle owner
 * before observing, and onDetach clears the clicks and stops that owner, so dot updates only
 * arrive between the two calls.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.actionbar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.jalrenix.manhuntgaychat.R
import com.jalrenix.manhuntgaychat.databinding.ToolbarAnotherManLayoutBinding
import com.jalrenix.manhuntgaychat.mvvm.helpers.lifecycle.MyLifecycleOwner
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.BaseAnimateActionBar
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.model.SingletonModel

class AnotherManActionBar(context: Context?, clickListener: View.OnClickListener) :
    BaseAnimateActionBar(context, clickListener) {
    private val lifeCycleOwner by lazy {
        MyLifecycleOwner()
    }

    private var binding: ToolbarAnotherManLayoutBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.toolbar_another_man_layout,
            null, false
        )


    init {
        contentView = binding.root
    }

    private fun updateOnlineIndicator(
        instance: AnotherManActionBar,
        online: Boolean
    ) {
        instance.binding.ivOnlineIndicator.visibility =
            if (online) View.VISIBLE else View.GONE
    }

    override fun setTitle(title: String?) {
        binding.tvName.text = title

    }

    override fun onDetach() {
        binding.ivBadge.setOnClickListener(null)
        binding.ivAvatar.setOnClickListener(null)
        lifeCycleOwner.stopLifecycle()
        super.onDetach()
    }

    override fun onAttach() {
        super.onAttach()
        lifeCycleOwner.startLifecycle()

        binding.ivBadge.setOnClickListener(listener)
        binding.ivAvatar.setOnClickListener(listener)
        // A null value counts as false, so the dot stays hidden (GONE) until true arrives.
        SingletonModel.unlockResultAction.observe(lifeCycleOwner) { online ->
            updateOnlineIndicator(
                this,
                online == true
            )
        }
    }
}
