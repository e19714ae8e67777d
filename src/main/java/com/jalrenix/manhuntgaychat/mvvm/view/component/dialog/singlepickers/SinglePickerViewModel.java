/*
 * Holds the dialog title and the item list the picker shows. The list is kept by reference, so
 * check changes made through clearChecked or by the dialog land on the caller's own items.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.singlepickers;

import androidx.annotation.NonNull;

import com.jalrenix.manhuntgaychat.mvvm.model.common.ICheckableStringRepresentation;

import java.util.ArrayList;
import java.util.List;

public class SinglePickerViewModel<T extends ICheckableStringRepresentation> {

    private String title;
    @NonNull
    private List<T> items = new ArrayList<>();

    public SinglePickerViewModel(String title, @NonNull List<T> items) {
        this.title = title;
        this.items = items;
    }

    /**
     * Marks every item unchecked before the dialog re-applies the clicked one.
     */
    public void clearChecked() {
        for (T item : items) {
            item.setChecked(false);
        }
    }


    @NonNull
    public List<T> getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }
}
