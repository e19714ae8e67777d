/*
 * Shows a fullscreen dialog with three touch targets that all close it. Only the change-settings
 * button first passes the click to the listener supplied by the caller. The binding is inflated in
 * onCreate, so the click wiring has to run after that.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.anotherman.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.jalrenix.manhuntgaychat.additional.gdpr.dialog.BaseFullscreenDialog
import com.jalrenix.manhuntgaychat.databinding.HiddenMatureContentLayoutBinding

class HiddenMatureDialog(activity: Activity, private val listener: View.OnClickListener) : BaseFullscreenDialog(activity) {
    private lateinit var binding: HiddenMatureContentLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HiddenMatureContentLayoutBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.apply {
            cancelButton.setOnClickListener(this@HiddenMatureDialog::onDismissButtonClicked)
            changeSettingsButton.setOnClickListener(this@HiddenMatureDialog::onProceedButtonClicked)
            // A touch anywhere on the root layout closes the dialog the same way cancel does,
            // without notifying the listener.
            rootLayout.setOnClickListener(this@HiddenMatureDialog::onLaterButtonClicked)
        }
    }

    private fun onDismissButtonClicked(view: View) {
        dismiss()
    }

    private fun onLaterButtonClicked(view: View) {
        dismiss()
    }

    private fun onProceedButtonClicked(view: View) {
        // The listener runs before dismiss and receives the clicked button view.
        listener.onClick(view)
        dismiss()
    }
}
