/*
 * Shows a full-screen list of users taken from an unlock list and passes the chosen user pairs to
 * shared state in SingletonModel. onCreate inflates the binding, fills the adapter, sets the count
 * label and wires the buttons, in that order, because every view access needs the lateinit binding
 * first. Selections are kept in SingletonModel.lockUsersRepository. The confirm handler copies
 * them into userPairsLiveData and then empties the repository. Both confirm and cancel post true
 * to unlockStateLiveData.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.editprofile.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.utils.Logger
import com.jalrenix.manhuntgaychat.additional.gdpr.dialog.BaseFullscreenDialog
import com.jalrenix.manhuntgaychat.databinding.UnlockMediaLayoutBinding
import com.jalrenix.manhuntgaychat.mvvm.helpers.lifecycle.MyLifecycleOwner
import com.jalrenix.manhuntgaychat.mvvm.model.editprofile.dialog.adapter.GuysAdapter
import com.jalrenix.manhuntgaychat.mvvm.model.editprofile.dialog.adapter.model.GuyItem
import com.jalrenix.manhuntgaychat.mvvm.model.response.conversation.ConversationListResponse
import com.jalrenix.manhuntgaychat.mvvm.model.response.lists.UnlockMineListModel
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.model.SingletonModel

/**
 * The conversation is used only to open AddGuyDialog, and unlockList supplies the rows; either may
 * be null.
 */
class UnlockMediaDialog(
    private val activity: Activity,
    private val conversation: ConversationListResponse?,
    private val unlockList: UnlockMineListModel?
) : BaseFullscreenDialog(activity) {

    private lateinit var binding: UnlockMediaLayoutBinding
    private val adapter by lazy { GuysAdapter() }
    /**
     * Started in onStart and stopped in onStop, so its lifecycle follows the dialog's visibility.
     */
    private val lifeCycleOwner: MyLifecycleOwner by lazy { MyLifecycleOwner() }

    private fun populateGuys() {
        try {
            val guys = ArrayList<GuyItem>()
            // When unlockList or its result is null, the adapter is left untouched, so the count
            // label shows whatever rows it already held.
            unlockList?.result?.let { result ->
                result.forEach {
                    // Rows without a username are skipped, a missing thumbnail becomes an empty
                    // string, and each row starts unselected; for example, three results with one
                    // blank name give two rows.
                    if (it.username.isNullOrEmpty().not()) {
                        guys.add(GuyItem(it.username!!, it.thumbUrl ?: "", false, it.uid.toString()))
                    }
                }
                adapter.replaceItems(guys)
            }
        } catch (e: Exception) {
            Logger.logError(e)
            dismiss()
        }
    }

    private fun initViews() {
        binding.recycler.apply {
            adapter = this@UnlockMediaDialog.adapter
            layoutManager = LinearLayoutManager(context)
        }
        populateGuys()
        // Runs after populateGuys so that the label counts the rows just loaded.
        binding.tvFor.text = "For ${adapter.items.size}"
    }

    private fun initEmptyState() {
    }

    private fun selectAllGuys(view: View) {
        // Empties the shared selections and then marks every row selected; only the row flags
        // change here, and nothing is added to the repository.
        SingletonModel.lockUsersRepository.clearItems()
        val items = adapter.items
        val updatedItems = ArrayList<GuyItem>()
        items.forEach {
            updatedItems.add(it.copy(isSelected = true))
        }
        adapter.replaceItems(updatedItems)
    }

    private fun bindClickListeners() {
        binding.ivClose.setOnClickListener(this::onCancelClick)
        binding.btnSaveChanges.setOnClickListener(this::onConfirmClick)
        binding.addGuyToList.setOnClickListener(this::onAddGuyClick)
        bindSelectAllClick()
    }

    private fun onCancelClick(view: View) {
        dismiss()
        SingletonModel.unlockStateLiveData.postValue(true)
    }

    private fun onConfirmClick(view: View) {
        val minePairs = arrayListOf<Pair<String, String>>()
        // Copies each stored pair into a fresh list, so clearing the repository a few steps later
        // does not empty the value that was posted.
        SingletonModel.lockUsersRepository.getItems().forEach {
            minePairs.add(Pair(it.first, it.second))
        }
        SingletonModel.userPairsLiveData.postValue(minePairs)
        SingletonModel.lockUsersRepository.clearItems()
        SingletonModel.unlockStateLiveData.postValue(true)
        dismiss()
    }

    private fun onAddGuyClick(view: View) {
        conversation?.let {
            val dialog = AddGuyDialog(activity, it)
            dialog.show()
        }
        // The dialog closes even when no conversation is present and no other dialog opens.
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UnlockMediaLayoutBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        initViews()
        bindClickListeners()
        initEmptyState()
    }

    override fun onStart() {
        super.onStart()
        lifeCycleOwner.startLifecycle()
    }

    override fun onStop() {
        super.onStop()
        lifeCycleOwner.stopLifecycle()
    }

    private fun bindSelectAllClick() {
        binding.relockForAll.setOnClickListener { selectAllGuys(it) }
    }
}
