package com.jalrenix.manhuntgaychat.repository.selecteditems;

import java.util.List;

/**
 * In-memory store of the items picked in a list, such as the members chosen to lock or unlock
 * media for.
 */
public interface SelectedItemsRepository<T> {

    void addItem(T item);

    void removeItem(T item);

    void clearItems();

    List<T> getItems();
}
