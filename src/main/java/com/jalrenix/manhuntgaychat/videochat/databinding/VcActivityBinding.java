/*
 * Declares the views and included sub-bindings of the activity layout, plus its VCViewModel
 * variable, as exposed by the data binding library. The implementation subclass fills every field
 * from the inflated layout and hands the view model down to the four included bindings. It also
 * shows or hides the four host FrameLayouts according to the view model's HUD state.
 */
package com.jalrenix.manhuntgaychat.videochat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.videochat.mvvm.viewmodel.VCViewModel;

public abstract class VcActivityBinding extends ViewDataBinding {
  @NonNull
  public final VcIncludeControlPanelBinding controlPanel;

  @NonNull
  public final FrameLayout frameChat;

  @NonNull
  public final VcIncludeIncomingCallBinding incomingCall;

  @NonNull
  public final FrameLayout frameIncoming;

  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final VcIncludeOutgoingCallBinding outgoingCall;

  @NonNull
  public final FrameLayout frameOutgoing;

  @NonNull
  public final VcIncludeVideoContainerBinding videoContainer;

  @NonNull
  public final FrameLayout frameOverlay;

  /**
   * Bound view model, written only through setViewModel. It may be null; a bind pass with no view
   * model hides all four frames.
   */
  @Bindable
  protected VCViewModel mViewModel;

  protected VcActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VcIncludeControlPanelBinding controlPanel, FrameLayout frameChat,
      VcIncludeIncomingCallBinding incomingCall, FrameLayout frameIncoming,
      RelativeLayout rootContainer, VcIncludeOutgoingCallBinding outgoingCall,
      FrameLayout frameOutgoing, VcIncludeVideoContainerBinding videoContainer,
      FrameLayout frameOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlPanel = controlPanel;
    this.frameChat = frameChat;
    this.incomingCall = incomingCall;
    this.frameIncoming = frameIncoming;
    this.rootContainer = rootContainer;
    this.outgoingCall = outgoingCall;
    this.frameOutgoing = frameOutgoing;
    this.videoContainer = videoContainer;
    this.frameOverlay = frameOverlay;
  }

  public abstract void setViewModel(@Nullable VCViewModel viewModel);
}
