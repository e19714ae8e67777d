/*
 * Holds typed references to the views of one video item layout, so callers reach them without
 * looking them up; a concrete subclass finds the views and passes them to the constructor, which
 * stores each one once in a final field.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class EditVideoItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ShapeableImageView ivLocked;

  @NonNull
  public final ShapeableImageView ivPlay;

  @NonNull
  public final ShapeableImageView ivPlus;

  @NonNull
  public final ShapeableImageView ivVideo;

  @NonNull
  public final LinearLayout lastItemContainer;

  /**
   * The first three arguments go straight to ViewDataBinding; the view arguments must already be
   * resolved from the inflated layout, and each one is kept exactly as given.
   */
  protected EditVideoItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, RelativeLayout container, ShapeableImageView ivLocked,
      ShapeableImageView ivPlay, ShapeableImageView ivPlus, ShapeableImageView ivVideo,
      LinearLayout lastItemContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.container = container;
    this.ivLocked = ivLocked;
    this.ivPlay = ivPlay;
    this.ivPlus = ivPlus;
    this.ivVideo = ivVideo;
    this.lastItemContainer = lastItemContainer;
  }
}
