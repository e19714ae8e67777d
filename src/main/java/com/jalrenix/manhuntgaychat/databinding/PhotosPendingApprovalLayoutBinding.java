/*
 * Declares the four views of the pending-approval notice as public final fields: the root
 * RelativeLayout, the clock image and two text views. A generated subclass passes the views to the
 * protected constructor, which stores each one once.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for the notice about photos waiting for approval: a clock icon, the count ({@code tvTitle})
 * and the notice text.
 */
public abstract class PhotosPendingApprovalLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ShapeableImageView ivClockCounter;

    @NonNull
    public final MaterialTextView tvTitle;

    @NonNull
    public final MaterialTextView tvText;

    /**
     * tvTitle and tvText are both MaterialTextView, so swapping their argument order would still
     * compile and put the count in the wrong view.
     */
    protected PhotosPendingApprovalLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, ShapeableImageView ivClockCounter, MaterialTextView tvTitle, MaterialTextView tvText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.ivClockCounter = ivClockCounter;
        this.tvTitle = tvTitle;
        this.tvText = tvText;
    }
}
