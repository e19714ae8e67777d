/*
 * Binds one user row in a lock or unlock selection list and records the user's choices in
 * repositories shared through SingletonModel. onBindItem fills in the name and avatar, restores
 * the pressed tint for preselected rows, and sets a card click that toggles the user in one
 * repository. With unlockPrivates set, a click toggles a bare UID in unlockUsersRepository;
 * otherwise it toggles a UID and userName pair in lockUsersRepository.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.editprofile.dialog.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import com.jalrenix.manhuntgaychat.R
import com.jalrenix.manhuntgaychat.databinding.RelockGuyItemLayoutBinding
import com.jalrenix.manhuntgaychat.mvvm.model.editprofile.dialog.adapter.model.GuyItem
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.recycler.BaseViewHolder
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.model.SingletonModel
import com.squareup.picasso.Picasso

class GuysViewHolder(
    binding: ViewDataBinding,
    private val unlockPrivates: Boolean,
) :
    BaseViewHolder<GuyItem, RelockGuyItemLayoutBinding>(binding) {
    override fun onBindItem(position: Int) {
        // Only unlock mode overrides tvRelock's text; in lock mode the layout's own text stays.
        if (unlockPrivates) binding.tvRelock.text = itemView.context.getString(R.string.unlock_privates)
        binding.tvUsername.text = item.userName
        loadImage()
        applySelection()
        if (unlockPrivates) setupIdClick() else setupPairClick()
    }

    private fun loadImage() {
        // A photo path that contains default_mobile.jpg, or is blank, shows the bundled default
        // drawable instead of loading that path.
        if (item.photo.contains("default_mobile.jpg") || item.photo.isBlank()) {
            Picasso.get().load(R.drawable.default_user_image).into(binding.ivAvatar)
        } else {
            Picasso.get().load(item.photo).into(binding.ivAvatar)
        }
    }

    private fun setupIdClick() {
        binding.cardView.setOnClickListener { onIdItemClick(it) }
    }

    private fun setupPairClick() {
        binding.cardView.setOnClickListener { onPairItemClick(it) }
    }

    private fun onIdItemClick(view: View) {
        // A tap toggles the user: a UID already in unlockUsersRepository is removed and the card
        // returns to background_2; otherwise the UID is added and the card gets the pressed tint.
        if (SingletonModel.unlockUsersRepository.getItems().any { it == item.UID }) {
            setTintColor(R.color.background_2)
            SingletonModel.unlockUsersRepository.removeItem(item.UID)
        } else {
            setTintColor(R.color.reason_bg_pressed)
            SingletonModel.unlockUsersRepository.addItem(item.UID)
        }
    }

    private fun onPairItemClick(view: View) {
        // Presence is checked by UID alone, but removal passes the full UID and userName pair.
        // Clearing isSelected stops applySelection from adding the user again on the next bind.
        if (SingletonModel.lockUsersRepository.getItems().any { it.first == item.UID }) {
            setTintColor(R.color.background_2)
            SingletonModel.lockUsersRepository.removeItem(item.UID to item.userName)
            item.isSelected = false
        } else {
            setTintColor(R.color.reason_bg_pressed)
            SingletonModel.lockUsersRepository.addItem(item.UID to item.userName)
        }
    }

    /**
     * A preselected row is added to the lock repository once, on its first bind; a deselected row
     * is no longer preselected. The tint is never reset for unselected rows.
     */
    private fun applySelection() {
        if (item.isSelected) {
            if (SingletonModel.lockUsersRepository.getItems().none { it.first == item.UID }) {
                SingletonModel.lockUsersRepository.addItem(item.UID to item.userName)
            }
            setTintColor(R.color.reason_bg_pressed)
        }
    }

    private fun setTintColor(colorRes: Int) {
        // Passing the context theme lets the colour state list resolve themed attributes.
        binding.cardView.backgroundTintList = itemView.context.resources.getColorStateList(colorRes, itemView.context.theme)
    }

    companion object
}
