/*
 * Keeps an ordered in-memory list of strings behind the SelectedItemsRepository contract. getItems
 * returns that live list itself, so callers see later adds and removals.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.adapter

import com.jalrenix.manhuntgaychat.repository.selecteditems.SelectedItemsRepository

class UnlockUsersRepositoryImpl:SelectedItemsRepository<String> {
    private val items = mutableListOf<String>()

    override fun addItem(item:String) {
        items.add(item)
    }

    override fun clearItems() {
        items.clear()
    }

    override fun removeItem(item: String) {
        items.remove(item)
    }

    override fun getItems(): List<String> {
        return items
    }

}
