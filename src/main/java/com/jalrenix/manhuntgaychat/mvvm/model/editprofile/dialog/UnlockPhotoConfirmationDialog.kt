/*
 * Shows a full-screen preview of an image loaded by Picasso, with a close control and two controls
 * that both forward their click to the caller's listener. The listener receives the clicked view,
 * so it can tell the unlock button from the inactivate text, and the dialog closes after either
 * one.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.editprofile.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.jalrenix.manhuntgaychat.additional.gdpr.dialog.BaseFullscreenDialog
import com.jalrenix.manhuntgaychat.databinding.UnlockPhotoConfirmationLayoutBinding
import com.squareup.picasso.Picasso

class UnlockPhotoConfirmationDialog(
    activity: Activity,
    private val image: String,
    private val onClickListener: View.OnClickListener,
) : BaseFullscreenDialog(activity) {

    private lateinit var binding: UnlockPhotoConfirmationLayoutBinding

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // The listener runs before dismiss, so its work starts while the dialog is still showing.
        onClickListener.onClick(view)
        dismiss()
    }

    private fun onImageClick(view: View) {
        onClickListener.onClick(view)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UnlockPhotoConfirmationLayoutBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        Picasso.get().load(image).into(binding.ivPhoto)
        binding.ivClose.setOnClickListener(this::onCloseClick)
        binding.btnUnlockPhoto.setOnClickListener(this::onConfirmClick)
        binding.tvInactivate.setOnClickListener(this::onImageClick)
    }
}
