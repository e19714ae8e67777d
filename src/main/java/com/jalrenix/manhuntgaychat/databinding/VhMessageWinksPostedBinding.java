/*
 * Declares the views of a sent wink row and the two variables it binds, a chat interaction and a
 * wink data holder. The implementing class sets these fields and pushes the holder's values into
 * the views.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.IOnChatInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.WinksMessageDataHolder;

public abstract class VhMessageWinksPostedBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView avatarView;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView timeText;
    @NonNull
    public final RelativeLayout wrapLayout;
    /**
     * The click handlers read this field when a click happens; no view shows it.
     */
    @Bindable
    protected IOnChatInteraction interaction;
    /**
     * Supplies the wink text, the time-ago text and the profile id that an avatar click reports.
     */
    @Bindable
    protected WinksMessageDataHolder dataHolder;

    protected VhMessageWinksPostedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView avatarView
        , RelativeLayout contentLayout
        , View dividerView
        , AppCompatImageView iconView
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView timeText
        , RelativeLayout wrapLayout
    ) {
        // The views come already resolved from the layout, so this constructor only stores them.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.iconView = iconView;
        this.titleText = titleText;
        this.timeText = timeText;
        this.wrapLayout = wrapLayout;
    }

    /**
     * Implementations store the value, even null, mark it dirty and request a rebind.
     */
    public abstract void setInteraction(@Nullable IOnChatInteraction interaction);

    public abstract void setDataHolder(@Nullable WinksMessageDataHolder dataHolder);

}
