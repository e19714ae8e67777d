/*
 * Full-screen notice that an unlock request was sent, with one button that dismisses it.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.anothermanprofile.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.jalrenix.manhuntgaychat.additional.gdpr.dialog.BaseFullscreenDialog
import com.jalrenix.manhuntgaychat.databinding.UnlockRequsetSentLayoutBinding

class UnlockRequestSent(activity: Activity) :
    BaseFullscreenDialog(activity),
   View.OnClickListener {
     private lateinit var binding: UnlockRequsetSentLayoutBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UnlockRequsetSentLayoutBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
    }


    /**
     * Attached on each start and cleared in onStop, so the button only responds while the dialog
     * is started.
     */
    override fun onStart() {
        super.onStart()
        binding.button.setOnClickListener(this)
    }

    override fun onStop() {
        binding.button.setOnClickListener(null)
        super.onStop()
    }

    /**
     * Only the single button is registered, so every click here closes the dialog.
     */
    override fun onClick(v: View?) {
        dismiss()
    }
}
