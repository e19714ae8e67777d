/*
 * Holds the three views of a GDPR dialog row and the bindable provider object; a subclass supplies
 * setPolicy, which stores the provider and schedules its name to be written into textView.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.additional.gdpr.policy.gdpr.BaseGDPRProvider;

/**
 * Binding for one ad provider row of the GDPR dialog: the provider name from {@code policy} and its
 * consent check box.
 */
public abstract class ItemGdprDialogBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatTextView textView;

    /**
     * Read by the subclass on each binding pass; it stays null until setPolicy is called, and a
     * null provider binds a null name.
     */
    @Bindable
    protected BaseGDPRProvider mPolicy;

    protected ItemGdprDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatCheckBox checkBox, LinearLayout rootLayout, AppCompatTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    public abstract void setPolicy(@Nullable BaseGDPRProvider policy);
}
