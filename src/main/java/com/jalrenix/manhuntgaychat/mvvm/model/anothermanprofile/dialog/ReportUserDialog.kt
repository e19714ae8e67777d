/*
 * Full-screen report form for another user. The title bolds the username, the first reason is
 * preselected, and Report gathers the checked reason and any typed description into a list. That
 * list goes to a shared SingletonModel LiveData, and the dialog then closes whether or not
 * anything was posted.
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
import android.widget.RadioButton
import com.jalrenix.manhuntgaychat.R
import com.jalrenix.manhuntgaychat.additional.gdpr.dialog.BaseFullscreenDialog
import com.jalrenix.manhuntgaychat.databinding.ReportUserLayoutBinding
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.model.SingletonModel

class ReportUserDialog(activity: Activity,private val userName:String) : BaseFullscreenDialog(activity) {
    private lateinit var binding : ReportUserLayoutBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ReportUserLayoutBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        populateTitle()
        setupListeners()
    }

    /**
     * Bolds the first match of userName in the formatted title, using the same approach as the
     * buddy-added notice, so the title must contain the name.
     */
    private fun populateTitle() {
        val template = context.getString(R.string.why_you_reporting_user, userName)
        val spannable = SpannableString(template)
        val startIndex = spannable.indexOf(userName)
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndex,
            startIndex + userName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvWhyYouReporting.text = spannable
    }

    private fun setupListeners() {
        // Preselecting a reason means a checked id normally exists, so the list usually has at
        // least one entry.
        binding.btn1.isChecked = true
        binding.ivClose.setOnClickListener {
            onCancelClick(this,it)
        }
        binding.btnReport.setOnClickListener {view ->
            submitReport(binding,this,view)
        }
    }
    private fun onCancelClick(dialog: ReportUserDialog, view: View) {
        dialog.dismiss()
    }

    /**
     * The order is fixed: the reason comes first and then the description. For example, a checked
     * reason "Spam" with the text "fake" posts ["Spam", "fake"]. A reason with a blank description
     * posts ["Spam"].
     */
    private fun submitReport(binding: ReportUserLayoutBinding, dialog: ReportUserDialog, view: View) {
        val list = ArrayList<String>()

        // Get selected RadioButton
        val selectedRadioButtonId = binding.radioGroup.checkedRadioButtonId
        // With nothing checked the id is -1 and the lookup returns null, so no reason is added.
        val selectedRadioButton = binding.radioGroup.findViewById<RadioButton>(selectedRadioButtonId)
        if (selectedRadioButton != null) {
            list.add(selectedRadioButton.text as String)
        }

        // Get entered description
        binding.etDescription.text?.let { desc ->
            if (!desc.isNullOrBlank()) {
                // Whitespace-only text is skipped, but accepted text is kept as typed, without
                // trimming.
                list.add(desc.toString())
            }
        }

        // Post result only if something was selected or entered
        if (list.isNotEmpty()) {
            // postValue hands the list to observers later on the main thread, after dismiss has
            // already run.
            SingletonModel.userIdsAction.postValue(list)
        }

        // Dismiss dialog
        dialog.dismiss()
    }
}
