/*
 * A full-screen dialog that reuses the unlock-media layout but wires only the close button, which
 * dismisses it. No list or other controls are set up, and the base dialog is given no activity.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.editprofile.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.jalrenix.manhuntgaychat.additional.gdpr.dialog.BaseFullscreenDialog
import com.jalrenix.manhuntgaychat.databinding.UnlockMediaLayoutBinding

class UploadCompleteDialog protected constructor() : BaseFullscreenDialog(null) {

    private lateinit var binding: UnlockMediaLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UnlockMediaLayoutBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        binding.ivClose.setOnClickListener(this::onCloseClick)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }
}
