/*
 * Full-screen dialog that forwards taps on its first image and on its OK button to the caller's
 * listener, passing the tapped view, and then dismisses itself. Both taps go to the same listener,
 * so the caller tells them apart by the view it receives.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.editprofile.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.jalrenix.manhuntgaychat.additional.gdpr.dialog.BaseFullscreenDialog
import com.jalrenix.manhuntgaychat.databinding.DeleteContentDialogBinding

class DeleteContentDialog(
    activity: Activity,
    private val listener: View.OnClickListener
) : BaseFullscreenDialog(activity) {

    /**
     * Inflated when the dialog is constructed rather than in onCreate, so it already exists when
     * onCreate sets it as the content view.
     */
    private val binding: DeleteContentDialogBinding = DeleteContentDialogBinding.inflate(
        LayoutInflater.from(context)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        with(binding) {
            firstImage.setOnClickListener {
                onPositiveClicked(it)
            }

            okButton.setOnClickListener {
                onNegativeClicked(it)
            }
        }
    }

    private fun onPositiveClicked(view: View) {
        listener.onClick(view)
        dismiss()
    }

    private fun onNegativeClicked(view: View) {
        listener.onClick(view)
        dismiss()
    }
}
