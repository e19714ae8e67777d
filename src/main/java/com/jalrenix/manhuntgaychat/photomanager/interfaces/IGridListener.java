/*
 * Callback contract for a photo item grid: it reports clicks, additions, removals and moves with
 * old and new index, builds each item's view for a position, and receives edit-mode and
 * selection-count changes.
 */
package com.jalrenix.manhuntgaychat.photomanager.interfaces;

import android.view.View;

import androidx.annotation.NonNull;

import com.jalrenix.manhuntgaychat.photomanager.model.IPhotoManagerItem;

@SuppressWarnings("unused")
public interface IGridListener {

    void onItemClick(@NonNull IPhotoManagerItem item);
    void onItemAdded(@NonNull IPhotoManagerItem item);
    void onItemRemoved(@NonNull IPhotoManagerItem item);
    void onItemMoved(@NonNull IPhotoManagerItem item, final int oldIndex, final int newIndex);
    @NonNull View getItemView(@NonNull IPhotoManagerItem item, final int position);
    void setEditMode(boolean editMode);
    void onSelectionChanged(final int itemsSelected);

}
