/*
 * Base view model for wheel pickers that holds only a mutable title, which the picker layout binds
 * to and which toString includes.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.base;

public abstract class AbstractNumPickerViewModel {
    private String mTitle;

    protected AbstractNumPickerViewModel(final String title) {
        this.mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(final String title) {
        this.mTitle = title;
    }

    @Override
    public String toString() {
        return "AbstractNumPickerViewModel{" +
                "mTitle='" + mTitle + '\'' +
                '}';
    }
}
