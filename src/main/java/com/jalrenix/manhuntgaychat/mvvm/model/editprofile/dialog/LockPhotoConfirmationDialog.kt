/*
 * Full-screen dialog that shows a photo loaded by Picasso from the given image string and asks the
 * user to confirm. The close icon only dismisses. The main button and the inactivate text both
 * pass the tapped view to the caller's listener and then dismiss, so the listener must tell the
 * two apart by the view.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.editprofile.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.jalrenix.manhuntgaychat.additional.gdpr.dialog.BaseFullscreenDialog
import com.jalrenix.manhuntgaychat.databinding.LockPhotoConfirmationLayoutBinding
import com.squareup.picasso.Picasso

class LockPhotoConfirmationDialog(
    activity: Activity,
    private val image: String,
    private val onClickListener: View.OnClickListener
) : BaseFullscreenDialog(activity) {

    private lateinit var binding: LockPhotoConfirmationLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LockPhotoConfirmationLayoutBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // Picasso loads asynchronously, so the photo may appear after the dialog is already
        // showing.
        Picasso.get()
            .load(image).into(binding.photoView)
        binding.closeIcon.setOnClickListener {
            onCloseClicked(it)
        }

        binding.button.setOnClickListener {
            onPositiveClicked(it)
        }

        binding.inactivateText.setOnClickListener {
            onNegativeClicked(it)
        }

    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onPositiveClicked(view: View) {
        // The listener runs before dismiss, while the dialog is still showing.
        onClickListener.onClick(view)
        dismiss()
    }

    private fun onNegativeClicked(view: View) {
        onClickListener.onClick(view)
        dismiss()
    }
}
