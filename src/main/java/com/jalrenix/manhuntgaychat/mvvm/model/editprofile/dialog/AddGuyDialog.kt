/*
 * Full-screen dialog that lists conversation partners and hands the chosen user ids to shared
 * state in SingletonModel. onCreate inflates the layout, attaches the adapter, wires the save and
 * close buttons and fills the list from the conversation response given at construction. Save
 * copies the ids held by SingletonModel.unlockUsersRepository into userIdsLiveData, clears that
 * repository and posts true to unlockStateLiveData; close only posts true. A private lifecycle
 * owner is started and stopped alongside the dialog's own onStart and onStop.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.editprofile.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.utils.Logger
import com.jalrenix.manhuntgaychat.additional.gdpr.dialog.BaseFullscreenDialog
import com.jalrenix.manhuntgaychat.databinding.AddGuyLayoutBinding
import com.jalrenix.manhuntgaychat.mvvm.helpers.lifecycle.MyLifecycleOwner
import com.jalrenix.manhuntgaychat.mvvm.model.editprofile.dialog.adapter.GuysAdapter
import com.jalrenix.manhuntgaychat.mvvm.model.editprofile.dialog.adapter.model.GuyItem
import com.jalrenix.manhuntgaychat.mvvm.model.response.conversation.ConversationListResponse
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.model.SingletonModel

class AddGuyDialog(
    activity: Activity,
    private val conversationListResponse: ConversationListResponse
) : BaseFullscreenDialog(activity), View.OnClickListener {
    private lateinit var binding: AddGuyLayoutBinding
    /**
     * Built lazily; setupRecycler is its first use, before loadGuys replaces its items.
     */
    private val adapter: GuysAdapter by lazy { GuysAdapter(true) }
    private val lifeCycleOwner by lazy { MyLifecycleOwner() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddGuyLayoutBinding
            .inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setupRecycler()
        setupClickListeners()
        loadGuys()
        onPostLoad()
    }

    override fun onStart() {
        super.onStart()
        lifeCycleOwner.startLifecycle()
    }

    override fun onStop() {
        super.onStop()
        lifeCycleOwner.stopLifecycle()
    }

    private fun onPostLoad() {

    }

    override fun onClick(view: View?) {

    }

    private fun setupRecycler() {
        binding.recyclerView.apply {
            adapter = this@AddGuyDialog.adapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun setupClickListeners() {
        binding.btnSave.setOnClickListener {
            onConfirmClicked(it)
        }

        binding.closeButton.setOnClickListener {
            onCloseClicked(it)
        }
    }

    private fun onConfirmClicked(view: View) {
        // Copies the repository's items into a new list, so the list posted below keeps its
        // contents after clearItems empties the repository.
        val userIds = mutableListOf<String>()
        SingletonModel.unlockUsersRepository.getItems().forEach {
            userIds.add(it)
        }
        // postValue delivers on the main thread asynchronously, so observers receive the ids after
        // this method has returned.
        SingletonModel.userIdsLiveData.postValue(userIds)
        SingletonModel.unlockUsersRepository.clearItems()
        // Posted on both save and close, so observers of unlockStateLiveData get true whichever of
        // the two buttons ends the dialog.
        SingletonModel.unlockStateLiveData.postValue(true)
        dismiss()
    }

    private fun onCloseClicked(view: View) {
        SingletonModel.unlockStateLiveData.postValue(true)
        dismiss()
    }

    private fun loadGuys() {
        try {
            val items = mutableListOf<GuyItem>()
            for (result in conversationListResponse.results) {
                val profile = result.profile
                // Conversations whose profile has a null or empty username are dropped; for
                // example, three results with one blank name give two rows.
                if (profile.username.isNullOrEmpty()) continue

                items.add(
                    GuyItem(
                        profile.username,
                        profile.primaryPicUrl,
                        false,
                        profile.uid
                    )
                )
            }
            adapter.replaceItems(items)
        } catch (ex: Exception) {
            Logger.logError(ex)
        }
    }
}
