/*
 * Holds typed, non-null references to the views of a layout with a title, four image buttons, a
 * buttons row, a divider and an included menu-icon binding. The subclass locates those views and
 * passes them to the constructor once, so every field is final after construction.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbMenBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton geoSearchButton;

    @NonNull
    public final AppCompatImageButton locationSearchButton;

    @NonNull
    public final AppCompatImageButton nameSearchButton;

    @NonNull
    public final AppCompatImageButton rightMenuButton;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ItemLayoutMenuIconBinding menuIconLayout;

    @NonNull
    public final LinearLayout buttonsLayout;

    @NonNull
    public final View divider;

    /**
     * Parameter order differs from field order: menuIconLayout and buttonsLayout come before
     * rootLayout. Four parameters share AppCompatImageButton, so swapping two of them still
     * compiles but wires the wrong buttons, and the subclass call must follow exactly this
     * sequence.
     */
    protected AbMenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageButton geoSearchButton, AppCompatImageButton locationSearchButton,
            AppCompatImageButton nameSearchButton, AppCompatImageButton rightMenuButton,
            ItemLayoutMenuIconBinding menuIconLayout, LinearLayout buttonsLayout,
            RelativeLayout rootLayout, AppCompatTextView titleText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.geoSearchButton = geoSearchButton;
        this.locationSearchButton = locationSearchButton;
        this.nameSearchButton = nameSearchButton;
        this.rightMenuButton = rightMenuButton;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.buttonsLayout = buttonsLayout;
        this.divider = divider;
        this.menuIconLayout = menuIconLayout;
    }
}
