/*
 * Declares the views and bindable variables for a men-search grid cell. The avatar, status and
 * premium images are exposed for direct use. The interaction handler and the profile data holder
 * change only through the abstract setters, which the concrete binding turns into view updates.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.mengrid.dataholder.AbstractManDataHolder;

public abstract class VhMenSearchBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView avatar;
    @NonNull
    public final AppCompatImageView statusIcon;
    @NonNull
    public final AppCompatImageView premiumIcon;

    /**
     * The concrete binding reads this at click time and hands it the data holder; it is never read
     * while views are being bound.
     */
    @Bindable
    protected IOnInteraction interaction;

    @Bindable
    protected AbstractManDataHolder dataHolder;

    protected VhMenSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 AppCompatImageView avatar, AppCompatImageView statusIcon, AppCompatImageView premiumIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.statusIcon = statusIcon;
        this.premiumIcon = premiumIcon;
    }

    public abstract void setInteraction(@Nullable IOnInteraction interaction);

    public abstract void setDataHolder(@Nullable AbstractManDataHolder dataHolder);

}
