/*
 * Shows a full-screen notice that the user winked at someone, with the other man's name in bold
 * inside the localized message. onCreate inflates the layout and builds the message once. Click
 * listeners are attached in onStart and removed in onStop, so they exist only while the dialog is
 * started. The OK button and the close icon both just dismiss the dialog.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.anothermanprofile.dialog

import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import com.jalrenix.manhuntgaychat.R
import com.jalrenix.manhuntgaychat.additional.gdpr.dialog.BaseFullscreenDialog
import com.jalrenix.manhuntgaychat.databinding.WinkedLayoutBinding

class WinkedDialog(
    activity: Activity,
    private val userName: String
) : BaseFullscreenDialog(activity), View.OnClickListener {

    /**
     * Set in onCreate; onStart, onStop and showWinkMessage all rely on onCreate having run first.
     */
    private lateinit var binding: WinkedLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WinkedLayoutBinding
            .inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        showWinkMessage()
    }

    override fun onStart() {
        super.onStart()
        binding.btnOk.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
    }

    override fun onStop() {
        binding.btnOk.setOnClickListener(null)
        binding.ivClose.setOnClickListener(null)
        super.onStop()
    }

    private fun showWinkMessage() {
        val originalText = context.getString(R.string.you_winked, userName)
        val finalSpanString = SpannableString(originalText)
        // Bolds the first place the name appears in the formatted text; for a text such as "You
        // winked at Sam", this gives start 14 and end 17, with the end exclusive.
        val startNameId = finalSpanString.indexOf(userName)
        val endNameId = startNameId + userName.length
        // EXCLUSIVE_EXCLUSIVE keeps the bold from spreading to text inserted at either edge of the
        // name.
        finalSpanString.setSpan(
            StyleSpan(Typeface.BOLD),
            startNameId,
            endNameId,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvYouWinked.text = finalSpanString
    }

    override fun onClick(v: View?) {
        dismiss()
    }
}
