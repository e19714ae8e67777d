/*
 * Holds the outgoing-call panel's views and its view model for data binding. A concrete subclass
 * builds the views, passes them to the constructor, and implements setViewModel to fill
 * mViewModel.
 */
package com.jalrenix.manhuntgaychat.videochat.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.videochat.mvvm.viewmodel.VCViewModel;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for the outgoing call panel: the callee's avatar and the ringing texts.
 */
public abstract class VcIncludeOutgoingCallBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final RelativeLayout outgoingCallLayout;

    @NonNull
    public final TextView textViewCallTo;

    @NonNull
    public final TextView textViewFrom;

    @NonNull
    public final TextView textViewRinging;

    @NonNull
    public final TextView textViewWifiHint;

    @Bindable
    protected VCViewModel mViewModel;

    /**
     * The first three arguments go to ViewDataBinding; each view argument is stored in its
     * same-named final field.
     */
    protected VcIncludeOutgoingCallBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView avatar, RelativeLayout outgoingCallLayout, TextView textViewCallTo, TextView textViewFrom, TextView textViewRinging, TextView textViewWifiHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.outgoingCallLayout = outgoingCallLayout;
        this.textViewCallTo = textViewCallTo;
        this.textViewFrom = textViewFrom;
        this.textViewRinging = textViewRinging;
        this.textViewWifiHint = textViewWifiHint;
    }

    /**
     * Accepts null, per its annotation.
     */
    public abstract void setViewModel(@Nullable VCViewModel viewModel);
}
