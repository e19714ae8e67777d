/*
 * Base binding for a match card. It holds final references to sixteen views: nine text views,
 * three image views, a pager indicator, a photo RecyclerView and two LinearLayouts. It also holds
 * two bindable variables, a MatchInnerViewModel and a MatchItemDataHolder. A subclass supplies the
 * views through the constructor and implements the two abstract setters that assign the variables.
 */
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

public abstract class VhMatchItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView buildText;
    @NonNull
    public final AppCompatTextView ageText;
    @NonNull
    public final AppCompatTextView heightCmDisplayText;
    @NonNull
    public final AppCompatTextView eyesColorDisplayText;
    @NonNull
    public final AppCompatTextView buildDisplayText;
    @NonNull
    public final AppCompatImageView avatarImage;
    @NonNull
    public final AppCompatImageView likeIcon;
    @NonNull
    public final AppCompatImageView unlikeIcon;
    @NonNull
    public final AppCompatTextView heightText;
    @NonNull
    public final OverflowPagerIndicator pagerIndicator;
    @NonNull
    public final RecyclerView photoRecyclerView;
    @NonNull
    public final AppCompatTextView positionText;
    @NonNull
    public final LinearLayout photosCountBlock;
    @NonNull
    public final AppCompatTextView addressText;
    @NonNull
    public final LinearLayout actionLayout;
    // variables
    @Bindable
    protected com.jalrenix.manhuntgaychat.mvvm.viewmodel.custom.MatchInnerViewModel mViewModel;
    /**
     * Both variables are protected so a subclass can read them while binding; this class never
     * reads either one.
     */
    @Bindable
    protected com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.match.MatchItemDataHolder mDataHolder;

    /**
     * Nine of the sixteen parameters are AppCompatTextView and three are AppCompatImageView. A
     * subclass passing two of them in the wrong order still compiles and wires the wrong view, so
     * the order must match this list exactly.
     */
    protected VhMatchItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatTextView titleText
            , AppCompatTextView buildText
            , AppCompatTextView ageText
            , AppCompatTextView heightCmDisplayText
            , AppCompatTextView eyesColorDisplayText
            , AppCompatTextView buildDisplayText
            , AppCompatImageView avatarImage
            , AppCompatImageView likeIcon
            , AppCompatImageView unlikeIcon
            , AppCompatTextView heightText
            , OverflowPagerIndicator pagerIndicator
            , RecyclerView photoRecyclerView
            , AppCompatTextView positionText
            , LinearLayout photosCountBlock
            , AppCompatTextView addressText
            , LinearLayout actionLayout
    ) {
        // _localFieldCount tells the base how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.buildText = buildText;
        this.ageText = ageText;
        this.heightCmDisplayText = heightCmDisplayText;
        this.eyesColorDisplayText = eyesColorDisplayText;
        this.buildDisplayText = buildDisplayText;
        this.avatarImage = avatarImage;
        this.likeIcon = likeIcon;
        this.unlikeIcon = unlikeIcon;
        this.heightText = heightText;
        this.pagerIndicator = pagerIndicator;
        this.photoRecyclerView = photoRecyclerView;
        this.positionText = positionText;
        this.photosCountBlock = photosCountBlock;
        this.addressText = addressText;
        this.actionLayout = actionLayout;
    }

    /**
     * No getter is declared for either variable here. Reading them back goes through the protected
     * fields.
     */
    public abstract void setDataHolder(@Nullable com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.match.MatchItemDataHolder dataHolder);

    /**
     * Takes a nullable view model. The subclass decides how a change is marked and rebound.
     */
    public abstract void setViewModel(@Nullable com.jalrenix.manhuntgaychat.mvvm.viewmodel.custom.MatchInnerViewModel viewModel);
}
