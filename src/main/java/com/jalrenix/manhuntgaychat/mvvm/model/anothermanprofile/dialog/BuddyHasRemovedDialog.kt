/*
 * Full-screen notice that a buddy was removed, with a single OK button that dismisses it.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.anothermanprofile.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.jalrenix.manhuntgaychat.additional.gdpr.dialog.BaseFullscreenDialog
import com.jalrenix.manhuntgaychat.databinding.BuddyHasRemovedLayoutBinding

class BuddyHasRemovedDialog(
    activity: Activity
) : BaseFullscreenDialog(activity), View.OnClickListener {

    private lateinit var binding: BuddyHasRemovedLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BuddyHasRemovedLayoutBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
    }

    /**
     * The listener is set here rather than in onCreate so that onStop can remove it and a later
     * start can attach it again.
     */
    override fun onStart() {
        super.onStart()
        binding.okButton.setOnClickListener(this)
    }

    override fun onStop() {
        binding.okButton.setOnClickListener(null)
        super.onStop()
    }

    /**
     * Only the OK button is registered, so every click here closes the dialog.
     */
    override fun onClick(view: View?) {
        dismiss()
    }
}
