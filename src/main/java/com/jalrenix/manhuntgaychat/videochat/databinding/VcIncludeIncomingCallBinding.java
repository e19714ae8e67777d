/*
 * Holds the incoming-call panel's views and its view model for data binding. A concrete subclass
 * passes every view to the constructor, which only stores them, and implements setViewModel to
 * fill mViewModel. The final fields keep the same view objects for the binding's lifetime.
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
 * Binding for the incoming call panel: the caller's avatar and name, and the accept and decline
 * buttons, which the Impl sends to the view model.
 */
public abstract class VcIncludeIncomingCallBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout acceptButton;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final RelativeLayout bottomPanel;

    @NonNull
    public final View bottomVerticalDivider;

    @NonNull
    public final RelativeLayout declineButton;

    @NonNull
    public final RelativeLayout incomingRingingContainer;

    @NonNull
    public final TextView textViewAccept;

    @NonNull
    public final TextView textViewDecline;

    @NonNull
    public final TextView textViewFromRinging;

    @NonNull
    public final TextView textViewFrom;

    @NonNull
    public final RelativeLayout topContainer;

    @Bindable
    protected VCViewModel mViewModel;

    /**
     * The first three arguments go straight to ViewDataBinding; the rest are stored under the
     * field with the same name.
     */
    protected VcIncludeIncomingCallBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout acceptButton, CircleImageView avatar, RelativeLayout bottomPanel, View bottomVerticalDivider, RelativeLayout declineButton, RelativeLayout incomingRingingContainer, TextView textViewAccept, TextView textViewDecline, TextView textViewFromRinging, TextView textViewFrom, RelativeLayout topContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptButton = acceptButton;
        this.avatar = avatar;
        this.bottomPanel = bottomPanel;
        this.bottomVerticalDivider = bottomVerticalDivider;
        this.declineButton = declineButton;
        this.incomingRingingContainer = incomingRingingContainer;
        this.textViewAccept = textViewAccept;
        this.textViewDecline = textViewDecline;
        this.textViewFromRinging = textViewFromRinging;
        this.textViewFrom = textViewFrom;
        this.topContainer = topContainer;
    }

    /**
     * Accepts null, per its annotation.
     */
    public abstract void setViewModel(@Nullable VCViewModel viewModel);
}
