/*
 * Declares a photo-manager item for the edit-profile screen: delete and select buttons over a
 * square photo view. It also declares two bindable inputs, the photo item and a click listener,
 * set through abstract setters. The static inflate methods create the binding from its layout
 * resource so callers get a typed binding object.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.mvvm.model.main.IAppPhotoManagerItem;

public abstract class ViewEditProfilePhotoManagerItemBinding extends androidx.databinding.ViewDataBinding {
  // views
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton deleteButton;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton selectButton;
  @NonNull
  public final com.jalrenix.manhuntgaychat.mvvm.view.component.views.SquareSimpleDraweeViewForW photoView;
  /**
   * Drives the photo, its border and the delete button's visibility in the subclass.
   */
  @Bindable
  protected IAppPhotoManagerItem mPhotoItem;
  /**
   * Fired by taps on the select button; null means taps do nothing.
   */
  @Bindable
  protected android.view.View.OnClickListener mClickListener;
  protected ViewEditProfilePhotoManagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.appcompat.widget.AppCompatImageButton deleteButton
      , androidx.appcompat.widget.AppCompatImageButton selectButton
      , com.jalrenix.manhuntgaychat.mvvm.view.component.views.SquareSimpleDraweeViewForW photoView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.selectButton = selectButton;
    this.photoView = photoView;
  }
  public abstract void setPhotoItem(@Nullable com.jalrenix.manhuntgaychat.mvvm.model.main.IAppPhotoManagerItem PhotoItem);
  public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);

  /**
   * Uses the app-wide default binding component.
   */
  @NonNull
  public static ViewEditProfilePhotoManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Kept for callers that pass their own component object.
   */
  @Deprecated
  @NonNull
  public static ViewEditProfilePhotoManagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and attachToParent is false, so the caller must add the returned root
    // view to a container.
    return ViewDataBinding.<ViewEditProfilePhotoManagerItemBinding>inflateInternal(inflater, com.jalrenix.manhuntgaychat.R.layout.view_edit_profile_photo_manager_item, null, false, component);
  }
}
