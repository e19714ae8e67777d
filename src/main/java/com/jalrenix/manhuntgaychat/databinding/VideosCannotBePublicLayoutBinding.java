/*
 * Exposes the views of a notice that videos cannot be public: a root layout, a clock icon, a count
 * text and a body text. It has no bindable variables, so callers set the content on these fields
 * directly.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class VideosCannotBePublicLayoutBinding extends androidx.databinding.ViewDataBinding {
  // views
  @NonNull
  public final android.widget.RelativeLayout rootLayout;
  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView clockIcon;
  @NonNull
  public final com.google.android.material.textview.MaterialTextView countText;
  /**
   * bodyText and countText are filled from different array slots by the subclass, so their order
   * here differs from the layout's id order.
   */
  @NonNull
  public final com.google.android.material.textview.MaterialTextView bodyText;
  protected VideosCannotBePublicLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.RelativeLayout rootLayout
      , com.google.android.material.imageview.ShapeableImageView clockIcon
      , com.google.android.material.textview.MaterialTextView countText
      , com.google.android.material.textview.MaterialTextView bodyText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.clockIcon = clockIcon;
    this.countText = countText;
    this.bodyText = bodyText;
  }
}
