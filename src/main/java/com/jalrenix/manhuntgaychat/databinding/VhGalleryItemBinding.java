/*
 * Holds the single image view of a gallery cell and two bindable variables, a click handler and a
 * photo item. The concrete subclass implements the two setters and uses both variables when the
 * cell is clicked.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.photo.PhotoItemDataHolder;

public abstract class VhGalleryItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @Bindable
  protected IOnInteraction mOnInteraction;

  @Bindable
  protected PhotoItemDataHolder mPhotoItem;

  /**
   * The image view arrives already located by the subclass and is stored in a final field, so it
   * stays the same for this binding's whole life.
   */
  protected VhGalleryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setOnInteraction(@Nullable IOnInteraction onInteraction);

  public abstract void setPhotoItem(@Nullable PhotoItemDataHolder photoItem);
}
