/*
 * Full-screen notice that a user was added as a buddy. It shows the username in bold inside a
 * localized sentence, and both buttons simply dismiss. Click handlers are attached only while the
 * dialog is started.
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
import com.jalrenix.manhuntgaychat.databinding.BuddyHasAddedLayoutBinding

class BuddyHasAddedDialog(
    activity: Activity,
    private val username: String
) : BaseFullscreenDialog(activity), View.OnClickListener {

    private lateinit var binding: BuddyHasAddedLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BuddyHasAddedLayoutBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        populateDescription()
    }

    /**
     * Formats the string resource with the username and then bolds the first match. For example,
     * if the text were "You added Sam", startIndex is 10 and the span covers 10 to 13. The
     * formatted text must contain the username, because an index of -1 would make setSpan fail.
     */
    private fun populateDescription() {
        val template: String = context.getString(R.string.buddy_has_added_descripotion, username)
        val spannable = SpannableString(template)
        val startIndex = spannable.indexOf(username)
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndex,
            startIndex + username.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.descriptionText.text = spannable
    }

    /**
     * Listeners are attached on each start, so they come back if the dialog is shown again after
     * onStop cleared them.
     */
    override fun onStart() {
        super.onStart()
        binding.closeImage.setOnClickListener(this)
        binding.okButton.setOnClickListener(this)
    }

    /**
     * Clearing before super.onStop means clicks are ignored while the dialog is stopped.
     */
    override fun onStop() {
        binding.closeImage.setOnClickListener(null)
        binding.okButton.setOnClickListener(null)
        super.onStop()
    }

    override fun onClick(view: View?) {
        dismiss()
    }
}
