/*
 * Holds the title and item list that the multi-picker dialog binds and hands to its callback;
 * neither has a setter.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.multipickers;

import androidx.annotation.NonNull;

import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.multipickers.adapter.MultiPickerItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class MultiPickerViewModel {
    private String mTitle;
    @NonNull
    private List<MultiPickerItemViewModel> items = new ArrayList<>();

    public MultiPickerViewModel(final String title,
                                @NonNull final List<MultiPickerItemViewModel> items) {
        this.mTitle = title;
        this.items = items;
    }

    @NonNull
    public List<MultiPickerItemViewModel> getItems() {
        return items;
    }

    public String getTitle() {
        return mTitle;
    }

}
