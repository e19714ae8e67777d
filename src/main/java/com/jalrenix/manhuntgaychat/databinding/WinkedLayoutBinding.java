/*
 * Typed view holder for the winked_layout resource, with one final field per view, all set once by
 * the constructor. The static inflate methods build an instance through the data binding library.
 * The one-argument form passes the default binding component on to the two-argument form.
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

public abstract class WinkedLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ShapeableImageView ivClose;

  @NonNull
  public final ShapeableImageView ivWinked;

  @NonNull
  public final MaterialTextView tvYouWinked;

  /**
   * _localFieldCount is the number of observable fields the binding tracks;
   * WinkedLayoutBindingImpl passes 0.
   */
  protected WinkedLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnOk, LinearLayout rootLayout, ShapeableImageView ivClose,
      ShapeableImageView ivWinked, MaterialTextView tvYouWinked) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.rootLayout = rootLayout;
    this.ivClose = ivClose;
    this.ivWinked = ivWinked;
    this.tvYouWinked = tvYouWinked;
  }

  @NonNull
  public static WinkedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static WinkedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the root view is returned detached, so the
    // caller has to add getRoot() to its own hierarchy.
    return ViewDataBinding.<WinkedLayoutBinding>inflateInternal(inflater, R.layout.winked_layout,
                null, false, component);
  }
}
