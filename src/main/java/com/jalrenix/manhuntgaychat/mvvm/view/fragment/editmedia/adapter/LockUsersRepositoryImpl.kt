/*
 * Holds an ordered in-memory list of string pairs behind the SelectedItemsRepository contract, and
 * nothing is persisted.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.adapter

import com.jalrenix.manhuntgaychat.repository.selecteditems.SelectedItemsRepository

class LockUsersRepositoryImpl : SelectedItemsRepository<Pair<String, String>> {

    private val items = mutableListOf<Pair<String, String>>()

    override fun addItem(item:Pair<String, String>) {
        items.add(item)
    }

    override fun clearItems() {
        items.clear()
    }

    /**
     * Pairs compare by both values, duplicates are allowed, and only the first equal entry is
     * removed.
     */
    override fun removeItem(item: Pair<String, String>) {
        items.remove(item)
    }

    override fun getItems(): List<Pair<String, String>> {
        return items
    }

}
