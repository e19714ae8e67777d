/*
 * Declares the top section of the profile binding: its image, text, layout, recycler and
 * pager-indicator views, plus a click listener and a view model that a generated subclass binds.
 * The views are set once in the constructor and exposed as final fields. The abstract setters let
 * a parent binding pass its listener and view model down.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Instances are created by the generated subclass, which passes the views found in the inflated
 * profile_top layout.
 */
public abstract class ProfileTopBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView centerImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView leftImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView rightImage;
    @NonNull
    public final android.widget.LinearLayout actionsLayout;
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView photosRecycler;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView statusImage;
    @NonNull
    public final android.widget.RelativeLayout topLayout;
    @NonNull
    public final cz.intik.overflowindicator.OverflowPagerIndicator pageIndicator;
    /**
     * Protected so that the implementing subclass can read the values its setters store.
     */
    @Bindable
    protected android.view.View.OnClickListener mClickListener;
    @Bindable
    protected com.jalrenix.manhuntgaychat.mvvm.viewmodel.custom.IProfileInnerViewModel mViewModel;
    /**
     * The parameters come in a different order from the field declarations, so callers must match
     * this signature's order, not the order of the fields.
     */
    protected ProfileTopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView centerImage
        , androidx.appcompat.widget.AppCompatImageView closeImage
        , androidx.appcompat.widget.AppCompatImageView leftImage
        , androidx.appcompat.widget.AppCompatImageView rightImage
        , android.widget.RelativeLayout topLayout
        , android.widget.LinearLayout actionsLayout
        , cz.intik.overflowindicator.OverflowPagerIndicator pageIndicator
        , androidx.recyclerview.widget.RecyclerView photosRecycler
        , android.widget.LinearLayout bottomLayout
        , androidx.appcompat.widget.AppCompatTextView nameText
        , androidx.appcompat.widget.AppCompatImageView statusImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.centerImage = centerImage;
        this.closeImage = closeImage;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.topLayout = topLayout;
        this.actionsLayout = actionsLayout;
        this.pageIndicator = pageIndicator;
        this.photosRecycler = photosRecycler;
        this.bottomLayout = bottomLayout;
        this.nameText = nameText;
        this.statusImage = statusImage;
    }
    /**
     * A parent binding calls these setters from its executeBindings to share one listener and one
     * view model with this section.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);
    public abstract void setViewModel(@Nullable com.jalrenix.manhuntgaychat.mvvm.viewmodel.custom.IProfileInnerViewModel ViewModel);
}
