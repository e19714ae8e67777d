/*
 * Abstract binding holder for the video container layout. It exposes the local and remote
 * SurfaceViewRenderer views, plus the PercentFrameLayout around the remote one, as final fields,
 * and leaves setViewModel to a subclass. The subclass passes the views in from its mapped bindings
 * array.
 */
package com.jalrenix.manhuntgaychat.videochat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.videochat.mvvm.view.PercentFrameLayout;
import com.jalrenix.manhuntgaychat.videochat.mvvm.viewmodel.VCViewModel;

import org.webrtc.SurfaceViewRenderer;

public abstract class VcIncludeVideoContainerBinding extends ViewDataBinding {

    @NonNull
    public final SurfaceViewRenderer localVideoView;
    @NonNull
    public final PercentFrameLayout remoteVideoLayout;
    @NonNull
    public final SurfaceViewRenderer remoteVideoView;
    @Bindable
    protected VCViewModel mViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observable fields
     * tracked; the implementation passes 0.
     */
    protected VcIncludeVideoContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SurfaceViewRenderer localVideoView
        , PercentFrameLayout remoteVideoLayout
        , SurfaceViewRenderer remoteVideoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.localVideoView = localVideoView;
        this.remoteVideoLayout = remoteVideoLayout;
        this.remoteVideoView = remoteVideoView;
    }

    public abstract void setViewModel(@Nullable com.jalrenix.manhuntgaychat.videochat.mvvm.viewmodel.VCViewModel viewModel);

}
