/*
 * Holds references to the photo manager screen's views and one bindable Integer for a generated
 * subclass to fill. The subclass maps the inflated layout and passes each view to the constructor.
 * The constructor stores each one in a final public field, so screen code reaches views directly.
 * setSelectedIndex is abstract, so how the value is stored and applied is defined in the subclass.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;
import android.widget.GridLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.photomanager.GridManagerScrollView;

/**
 * Binding for the photo manager: the colour legend header and the public, private and inactive
 * sections the grid manager fills. The sections are named for the grid layout types they carry:
 * public is the footer (type zero), private the row (type one), inactive the column (type two).
 * {@code selectedIndex} is the margin, in pixels, around the grid.
 */
public abstract class FragmentEditProfilePhotoManagerBinding extends ViewDataBinding {
    /**
     * Both dividers are typed as plain View, so only View methods apply to them without a cast.
     */
    @NonNull
    public final View dividerOneFragmentEditProfilePhotoManager;

    @NonNull
    public final View dividerTwoFragmentEditProfilePhotoManager;

    /**
     * This binding sets nothing on the grid; it only exposes the reference.
     */
    @NonNull
    public final GridLayout gridLayoutFragmentEditProfilePhotoManager;

    /**
     * The four RelativeLayout fields are layoutHeader, layoutColumn, layoutRow and layoutFooter.
     * Each title TextView is its own field and is not reached through its container.
     */
    @NonNull
    public final RelativeLayout layoutHeader;

    @NonNull
    public final AppCompatTextView helpFragmentEditProfilePhotoManager;

    @NonNull
    public final RelativeLayout layoutColumn;

    /**
     * The three section titles are plain TextView, while the help text and legend labels are
     * AppCompatTextView. Code that handles them through one shared type should use TextView.
     */
    @NonNull
    public final TextView inactiveTitleFragmentEditProfilePhotoManager;

    /**
     * Legend labels come in pairs, a label and its description for each of blue, green, red and
     * yellow, which makes eight fields in all.
     */
    @NonNull
    public final AppCompatTextView labelBlueDescriptionFragmentEditProfilePhotoManager;

    @NonNull
    public final AppCompatTextView labelBlueFragmentEditProfilePhotoManager;

    @NonNull
    public final AppCompatTextView labelGreenDescriptionFragmentEditProfilePhotoManager;

    @NonNull
    public final AppCompatTextView labelGreenFragmentEditProfilePhotoManager;

    @NonNull
    public final AppCompatTextView labelRedDescriptionFragmentEditProfilePhotoManager;

    @NonNull
    public final AppCompatTextView labelRedFragmentEditProfilePhotoManager;

    @NonNull
    public final AppCompatTextView labelYellowDescriptionFragmentEditProfilePhotoManager;

    @NonNull
    public final AppCompatTextView labelYellowFragmentEditProfilePhotoManager;

    @NonNull
    public final RelativeLayout layoutRow;

    @NonNull
    public final TextView privateTitleFragmentEditProfilePhotoManager;

    @NonNull
    public final RelativeLayout layoutFooter;

    @NonNull
    public final TextView publicTitleFragmentEditProfilePhotoManager;

    /**
     * Typed as the project's GridManagerScrollView, so its own methods are available here without
     * a cast.
     */
    @NonNull
    public final GridManagerScrollView scrollViewFragmentEditProfilePhotoManager;

    @Bindable
    protected Integer mSelectedIndex;

    /**
     * Twenty views arrive in this fixed order. Many share a type, so a subclass that swaps two
     * AppCompatTextView arguments still compiles and puts views in the wrong fields.
     * _localFieldCount goes straight to the base class, which sizes its observable slots from it.
     */
    protected FragmentEditProfilePhotoManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, View dividerOneFragmentEditProfilePhotoManager, View dividerTwoFragmentEditProfilePhotoManager, GridLayout gridLayoutFragmentEditProfilePhotoManager, RelativeLayout layoutHeader, AppCompatTextView helpFragmentEditProfilePhotoManager, RelativeLayout layoutColumn, TextView inactiveTitleFragmentEditProfilePhotoManager, AppCompatTextView labelBlueDescriptionFragmentEditProfilePhotoManager, AppCompatTextView labelBlueFragmentEditProfilePhotoManager, AppCompatTextView labelGreenDescriptionFragmentEditProfilePhotoManager, AppCompatTextView labelGreenFragmentEditProfilePhotoManager, AppCompatTextView labelRedDescriptionFragmentEditProfilePhotoManager, AppCompatTextView labelRedFragmentEditProfilePhotoManager, AppCompatTextView labelYellowDescriptionFragmentEditProfilePhotoManager, AppCompatTextView labelYellowFragmentEditProfilePhotoManager, RelativeLayout layoutRow, TextView privateTitleFragmentEditProfilePhotoManager, RelativeLayout layoutFooter, TextView publicTitleFragmentEditProfilePhotoManager, GridManagerScrollView scrollViewFragmentEditProfilePhotoManager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerOneFragmentEditProfilePhotoManager = dividerOneFragmentEditProfilePhotoManager;
        this.dividerTwoFragmentEditProfilePhotoManager = dividerTwoFragmentEditProfilePhotoManager;
        this.gridLayoutFragmentEditProfilePhotoManager = gridLayoutFragmentEditProfilePhotoManager;
        this.layoutHeader = layoutHeader;
        this.helpFragmentEditProfilePhotoManager = helpFragmentEditProfilePhotoManager;
        this.layoutColumn = layoutColumn;
        this.inactiveTitleFragmentEditProfilePhotoManager = inactiveTitleFragmentEditProfilePhotoManager;
        this.labelBlueDescriptionFragmentEditProfilePhotoManager = labelBlueDescriptionFragmentEditProfilePhotoManager;
        this.labelBlueFragmentEditProfilePhotoManager = labelBlueFragmentEditProfilePhotoManager;
        this.labelGreenDescriptionFragmentEditProfilePhotoManager = labelGreenDescriptionFragmentEditProfilePhotoManager;
        this.labelGreenFragmentEditProfilePhotoManager = labelGreenFragmentEditProfilePhotoManager;
        this.labelRedDescriptionFragmentEditProfilePhotoManager = labelRedDescriptionFragmentEditProfilePhotoManager;
        this.labelRedFragmentEditProfilePhotoManager = labelRedFragmentEditProfilePhotoManager;
        this.labelYellowDescriptionFragmentEditProfilePhotoManager = labelYellowDescriptionFragmentEditProfilePhotoManager;
        this.labelYellowFragmentEditProfilePhotoManager = labelYellowFragmentEditProfilePhotoManager;
        this.layoutRow = layoutRow;
        this.privateTitleFragmentEditProfilePhotoManager = privateTitleFragmentEditProfilePhotoManager;
        this.layoutFooter = layoutFooter;
        this.publicTitleFragmentEditProfilePhotoManager = publicTitleFragmentEditProfilePhotoManager;
        this.scrollViewFragmentEditProfilePhotoManager = scrollViewFragmentEditProfilePhotoManager;
    }

    /**
     * Abstract, so each subclass decides how the value is stored and when the views are updated.
     */
    public abstract void setSelectedIndex(@Nullable Integer selectedIndex);
}
