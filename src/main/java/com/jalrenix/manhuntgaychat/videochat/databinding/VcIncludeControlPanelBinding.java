/*
 * Declares the control panel's views and its VCViewModel variable: the clickable frames for
 * microphone, switch camera, video toggle and end call, the microphone and video icons, and two
 * containers. The implementation subclass fills each field from the inflated layout and wires each
 * clickable frame to the view model.
 */
package com.jalrenix.manhuntgaychat.videochat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.videochat.mvvm.viewmodel.VCViewModel;

public abstract class VcIncludeControlPanelBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout panelRoot;

  @NonNull
  public final FrameLayout frameEndCall;

  @NonNull
  public final FrameLayout frameMic;

  @NonNull
  public final FrameLayout frameSwitchCamera;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final FrameLayout frameVideoToggle;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final ImageView ivVideo;

  /**
   * May be null; in that case the subclass ignores every click on the panel.
   */
  @Bindable
  protected VCViewModel mViewModel;

  protected VcIncludeControlPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout panelRoot, FrameLayout frameEndCall,
      FrameLayout frameMic, FrameLayout frameSwitchCamera, LinearLayout containerLayout,
      FrameLayout frameVideoToggle, ImageView ivMic, ImageView ivVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.panelRoot = panelRoot;
    this.frameEndCall = frameEndCall;
    this.frameMic = frameMic;
    this.frameSwitchCamera = frameSwitchCamera;
    this.containerLayout = containerLayout;
    this.frameVideoToggle = frameVideoToggle;
    this.ivMic = ivMic;
    this.ivVideo = ivVideo;
  }

  /**
   * Setting a new view model does not re-attach the listeners, because each click reads this field
   * at the moment it happens.
   */
  public abstract void setViewModel(@Nullable VCViewModel viewModel);
}
