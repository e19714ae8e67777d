/*
 * Declares the congratulation screen's binding, exposing two crown icons, a background image, an
 * underlined text view and an action button as public final fields, with a bindable click listener
 * that the implementing binding stores and attaches.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.mvvm.view.component.views.UnderlinedTextView;

public abstract class FragmentCongratulationBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView crownIcon1;
    @NonNull
    public final AppCompatImageView crownIcon2;
    @NonNull
    public final AppCompatImageView imageBackground;
    @NonNull
    public final UnderlinedTextView underlinedText;
    @NonNull
    public final AppCompatButton actionButton;
    @Bindable
    protected android.view.View.OnClickListener mClickListener;
    /**
     * The views are stored as passed. _localFieldCount is the number of observable fields the
     * subclass watches, and this layout's implementation passes zero.
     */
    protected FragmentCongratulationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView crownIcon1
        , AppCompatImageView crownIcon2
        , AppCompatImageView imageBackground
        , UnderlinedTextView underlinedText
        , AppCompatButton actionButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.crownIcon1 = crownIcon1;
        this.crownIcon2 = crownIcon2;
        this.imageBackground = imageBackground;
        this.underlinedText = underlinedText;
        this.actionButton = actionButton;
    }
    /**
     * Implemented by the concrete binding, which routes clicks on both the action button and the
     * underlined text to this listener.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
}
