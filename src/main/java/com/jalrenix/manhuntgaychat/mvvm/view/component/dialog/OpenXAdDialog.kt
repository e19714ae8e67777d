/*
 * Shows a full-screen dialog that inflates its layout in onCreate and exposes the layout's WebView
 * so a caller can load ad content into it. Tapping the close icon only tells the GIFAdListener
 * that the ad was dismissed.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.webkit.WebView
import com.ad.sdk.adserver.Listener.GIFAdListener
import com.jalrenix.manhuntgaychat.additional.gdpr.dialog.BaseFullscreenDialog
import com.jalrenix.manhuntgaychat.databinding.OpenXAdDialogLayoutBinding

class OpenXAdDialog (activity: Activity, private val gifAdListener: GIFAdListener) : BaseFullscreenDialog(activity){

    private lateinit var binding : OpenXAdDialogLayoutBinding

     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OpenXAdDialogLayoutBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        binding.ivCloseAd.setOnClickListener { view -> onCloseClicked() }
    }

    private fun onCloseClicked() {
        gifAdListener.onAdDismissed()
    }

    /**
     * Call this only after onCreate has run, because the lateinit binding throws if it is read
     * before then.
     */
    fun getMainContainer() : WebView = binding.mainContainer
}
