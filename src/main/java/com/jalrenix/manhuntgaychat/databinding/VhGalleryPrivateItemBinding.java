/*
 * Holds the image view of a private gallery cell and two bindable variables, a click handler and a
 * photo item. A subclass implements both setters and turns clicks into handler calls.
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

public abstract class VhGalleryPrivateItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @Bindable
  protected IOnInteraction mOnInteraction;

  @Bindable
  protected PhotoItemDataHolder mPhotoItem;

  /**
   * The subclass passes in the already located image view, which is kept in a final field for the
   * binding's lifetime.
   */
  protected VhGalleryPrivateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setOnInteraction(@Nullable IOnInteraction onInteraction);

  public abstract void setPhotoItem(@Nullable PhotoItemDataHolder photoItem);
}
