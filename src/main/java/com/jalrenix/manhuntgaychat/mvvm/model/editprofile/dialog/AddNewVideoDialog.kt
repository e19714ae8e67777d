/*
 * Full-screen dialog whose only wired control is the close image, which dismisses it. onCreate
 * inflates and sets the layout.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.editprofile.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.jalrenix.manhuntgaychat.additional.gdpr.dialog.BaseFullscreenDialog
import com.jalrenix.manhuntgaychat.databinding.AddNewVideoLayoutBinding

class AddNewVideoDialog(
    activity: Activity,
) : BaseFullscreenDialog(activity) {
    /**
     * Assigned in onCreate before setupClickListeners reads it; because it is lateinit, reading it
     * earlier throws.
     */
    private lateinit var binding: AddNewVideoLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddNewVideoLayoutBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.closeImage.setOnClickListener {
            onCloseClicked(it)
        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }
}
