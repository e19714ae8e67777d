/*
 * Holds three photo grids for a profile list row, in left, center and right positions. There are
 * no bindable variables; callers fill each grid through these public fields.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ViewProfileGridListBinding extends androidx.databinding.ViewDataBinding {
  // views
  @NonNull
  public final com.jalrenix.manhuntgaychat.mvvm.view.component.profileImages.PhotoProfileGrid leftGrid;
  @NonNull
  public final com.jalrenix.manhuntgaychat.mvvm.view.component.profileImages.PhotoProfileGrid centerGrid;
  @NonNull
  public final com.jalrenix.manhuntgaychat.mvvm.view.component.profileImages.PhotoProfileGrid rightGrid;
  /**
   * The grids are stored in the order given, so a subclass must pass them as left, center, right.
   */
  protected ViewProfileGridListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.jalrenix.manhuntgaychat.mvvm.view.component.profileImages.PhotoProfileGrid leftGrid
      , com.jalrenix.manhuntgaychat.mvvm.view.component.profileImages.PhotoProfileGrid centerGrid
      , com.jalrenix.manhuntgaychat.mvvm.view.component.profileImages.PhotoProfileGrid rightGrid
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftGrid = leftGrid;
    this.centerGrid = centerGrid;
    this.rightGrid = rightGrid;
  }
}
