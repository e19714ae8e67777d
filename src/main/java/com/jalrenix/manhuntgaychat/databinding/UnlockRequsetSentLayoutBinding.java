/*
 * Holds typed references to the four views of the unlock-request-sent layout: a button, the root
 * LinearLayout, an image and a text view. The fields are assigned once in the protected
 * constructor, which the concrete subclass built by inflateInternal calls with the views found in
 * the tree. No bindable variables are declared, so callers set texts, images and click handling on
 * the fields directly.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.jalrenix.manhuntgaychat.R;

/**
 * Binding for the dialog telling that an unlock request was sent; {@code button} closes it.
 */
public abstract class UnlockRequsetSentLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ShapeableImageView ivWinked;

    @NonNull
    public final MaterialTextView tvYouWinked;

    protected UnlockRequsetSentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton button, LinearLayout rootLayout, ShapeableImageView ivWinked, MaterialTextView tvYouWinked) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.rootLayout = rootLayout;
        this.ivWinked = ivWinked;
        this.tvYouWinked = tvYouWinked;
    }

    /**
     * Inflates detached from any parent; the caller attaches getRoot() itself.
     */
    @NonNull
    public static UnlockRequsetSentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets a caller supply its own binding component instead of the DataBindingUtil default; the
     * layout resource is fixed to R.layout.unlock_requset_sent_layout.
     */
    @NonNull
    @Deprecated
    public static UnlockRequsetSentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<UnlockRequsetSentLayoutBinding>inflateInternal(inflater, R.layout.unlock_requset_sent_layout, null, false, component);
    }
}
