package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.mvvm.model.types.SystemSettingsModel;

/**
 * Binding for the notification layout with three frames. It holds a model and a click listener but
 * no setters of its own here.
 */
public abstract class FragmentSystemSettingsNotificationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final FrameLayout middleFrame;

  @NonNull
  public final FrameLayout topFrame;

  @Bindable
  protected SystemSettingsModel mModel;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The frames arrive bottom, middle, top in the constructor order.
   */
  protected FragmentSystemSettingsNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bottomFrame, FrameLayout middleFrame,
      FrameLayout topFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomFrame = bottomFrame;
    this.middleFrame = middleFrame;
    this.topFrame = topFrame;
  }

  /**
   * The concrete binding decides what a model change refreshes.
   */
  public abstract void setModel(@Nullable SystemSettingsModel model);

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
}
