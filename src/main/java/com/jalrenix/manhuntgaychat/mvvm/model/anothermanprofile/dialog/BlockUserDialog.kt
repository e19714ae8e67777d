/*
 * Full-screen confirmation for blocking a user. Confirming posts true to a shared SingletonModel
 * LiveData and closes the dialog; closing it any other way posts nothing.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.anothermanprofile.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.jalrenix.manhuntgaychat.additional.gdpr.dialog.BaseFullscreenDialog
import com.jalrenix.manhuntgaychat.databinding.BlockUserLayoutBinding
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.model.SingletonModel

class BlockUserDialog(activity: Activity) : BaseFullscreenDialog(activity) {

    private lateinit var binding: BlockUserLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BlockUserLayoutBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setupClickListeners()
    }

    private fun setupClickListeners() {
        // postValue delivers to observers later on the main thread, so the result can arrive after
        // the dismiss has already run.
        binding.okButton.setOnClickListener { v: View? ->
            SingletonModel.lockResultAction.postValue(true)
            dismiss()
        }
        binding.closeImage.setOnClickListener { v: View? -> dismiss() }
    }
}
