/*
 * Fullscreen dialog that plays a video stream above a horizontal row of hot-key labels. onCreate
 * inflates the layout, fills the row through HotKeyAdapter, wires the close image to this dialog's
 * onClick, then initializes and starts the player in videoLayout; onStop releases it. The player
 * manager is built from the dialog's context when the dialog is constructed, so each dialog
 * instance holds one player.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.profile.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalrenix.manhuntgaychat.additional.gdpr.dialog.BaseFullscreenDialog
import com.jalrenix.manhuntgaychat.databinding.DialogEdgingLayoutBinding
import com.jalrenix.manhuntgaychat.mvvm.model.profile.dialog.model.HotKeyModel
import com.jalrenix.manhuntgaychat.videoplayer.ImplPlayerManager
import com.jalrenix.manhuntgaychat.videoplayer.PlayerManager

class VideoDialog(activity: Activity) : BaseFullscreenDialog(activity), View.OnClickListener {

    private lateinit var binding: DialogEdgingLayoutBinding
    private val hotKeyAdapter = HotKeyAdapter()
    private val playerManager: PlayerManager = ImplPlayerManager(context)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit and assigned here, so no member that touches it may run before
        // onCreate.
        binding = DialogEdgingLayoutBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setupRecycler()
        val list = listOf(
            HotKeyModel("Jerk off"),
            HotKeyModel("Uncut Cock"),
        )
        hotKeyAdapter.replaceItems(list)
        binding.closeImage.setOnClickListener(this)
        // Playback starts as soon as the dialog is created; onStop releases the player on dismiss.
        playerManager.initializePlayer(
            "https://hd-auth.skylinewebcams.com/live.m3u8?a=YOUR_STREAM_TOKEN",
            binding.videoLayout
        )
        playerManager.play()
    }

    override fun onStop() {
        super.onStop()
        playerManager.release()
    }

    private fun setupRecycler() {
        with(binding.keysList) {
            adapter = hotKeyAdapter
            // One span on a horizontal grid gives a single scrolling row of keys.
            layoutManager = GridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false)
        }
    }

    /**
     * Only closeImage is registered with this listener, so any click arriving here dismisses the
     * dialog.
     */
    override fun onClick(v: View?) {
        dismiss()
    }
}
