/*
 * Declares the view holder for the email verification dialog layout: icon, title, message, three
 * buttons and a do-not-show-again checkbox. Two bindable variables drive it, a single click
 * listener for the buttons and an EmailVerifiedViewModel whose skip-reminder flag is bound to the
 * checkbox; the subclass implements the abstract setters that store them and schedule a rebind.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.EmailVerifiedDialog;

public abstract class DialogEmailVerificationBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton thirdButton;
    @NonNull
    public final AppCompatButton firstButton;
    @NonNull
    public final AppCompatButton secondButton;
    @NonNull
    public final LinearLayout buttonsLayout;
    @NonNull
    public final AppCompatCheckBox doNotShowAgainCheckBox;
    @NonNull
    public final LinearLayout doNotShowAgainBlock;
    @NonNull
    public final SimpleDraweeView iconImage;
    @NonNull
    public final AppCompatTextView messageText;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * One listener serves all three buttons; the subclass calls it with the specific button as the
     * view, so the listener tells them apart by that argument.
     */
    @Bindable
    protected View.OnClickListener clickListener;
    /**
     * Source and target of the checkbox state: read into it on bind, written back when the user
     * toggles it.
     */
    @Bindable
    protected EmailVerifiedDialog.EmailVerifiedViewModel viewModel;

    protected DialogEmailVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             AppCompatButton thirdButton, AppCompatButton firstButton, AppCompatButton secondButton,
                                             LinearLayout buttonsLayout, AppCompatCheckBox doNotShowAgainCheckBox,
                                             LinearLayout doNotShowAgainBlock, SimpleDraweeView iconImage, AppCompatTextView messageText,
                                             AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thirdButton = thirdButton;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.buttonsLayout = buttonsLayout;
        this.doNotShowAgainCheckBox = doNotShowAgainCheckBox;
        this.doNotShowAgainBlock = doNotShowAgainBlock;
        this.iconImage = iconImage;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    @NonNull
    public static DialogEmailVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogEmailVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a window or container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_email_verification, null, false, component);
    }

    /**
     * Passing null keeps the buttons clickable but makes their clicks do nothing.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    /**
     * With null the checkbox is unchecked on the next bind and toggles are not stored.
     */
    public abstract void setViewModel(@Nullable EmailVerifiedDialog.EmailVerifiedViewModel viewModel);
}
