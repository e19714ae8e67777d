package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cz.intik.overflowindicator.OverflowPagerIndicator;

/**
 * Holds sixteen view references for a match item, plus the viewModel and dataHolder variables that
 * a subclass applies to them.
 */
public abstract class VhMatchItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView ageText;
    @NonNull
    public final AppCompatTextView locationText;
    @NonNull
    public final AppCompatTextView distanceText;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final AppCompatImageView avatarImage;
    @NonNull
    public final AppCompatImageView onlineImage;
    @NonNull
    public final AppCompatImageView badgeImage;
    @NonNull
    public final AppCompatTextView countText;
    @NonNull
    public final OverflowPagerIndicator pagerIndicator;
    @NonNull
    public final RecyclerView imagesRecycler;
    @NonNull
    public final AppCompatTextView moreText;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final AppCompatTextView actionText;
    @NonNull
    public final LinearLayout actionLayout;
    // variables
    @Bindable
    protected com.jalrenix.manhuntgaychat.mvvm.viewmodel.custom.MatchInnerViewModel viewModel;
    @Bindable
    protected com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.match.MatchItemDataHolder dataHolder;

    /**
     * The order of these arguments must match the subclass call exactly. Nine are
     * AppCompatTextView and three are AppCompatImageView, so a misplaced argument compiles and
     * puts content in the wrong view.
     */
    protected VhMatchItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatTextView titleText
            , AppCompatTextView subtitleText
            , AppCompatTextView ageText
            , AppCompatTextView locationText
            , AppCompatTextView distanceText
            , AppCompatTextView statusText
            , AppCompatImageView avatarImage
            , AppCompatImageView onlineImage
            , AppCompatImageView badgeImage
            , AppCompatTextView countText
            , OverflowPagerIndicator pagerIndicator
            , RecyclerView imagesRecycler
            , AppCompatTextView moreText
            , LinearLayout footerLayout
            , AppCompatTextView actionText
            , LinearLayout actionLayout
    ) {
        // Each view is stored as passed. The @NonNull fields rely on the caller giving non-null
        // views.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.ageText = ageText;
        this.locationText = locationText;
        this.distanceText = distanceText;
        this.statusText = statusText;
        this.avatarImage = avatarImage;
        this.onlineImage = onlineImage;
        this.badgeImage = badgeImage;
        this.countText = countText;
        this.pagerIndicator = pagerIndicator;
        this.imagesRecycler = imagesRecycler;
        this.moreText = moreText;
        this.footerLayout = footerLayout;
        this.actionText = actionText;
        this.actionLayout = actionLayout;
    }

    /**
     * Null is accepted, per the annotation.
     */
    public abstract void setDataHolder(@Nullable com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.match.MatchItemDataHolder dataHolder);

    /**
     * Null is accepted, per the annotation.
     */
    public abstract void setViewModel(@Nullable com.jalrenix.manhuntgaychat.mvvm.viewmodel.custom.MatchInnerViewModel viewModel);
}
