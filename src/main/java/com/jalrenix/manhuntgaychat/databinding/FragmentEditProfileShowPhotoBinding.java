/*
 * Declares the two bindable variables of a single-photo layout's binding, an image URL and a
 * photo-manager item, which subclasses set through the abstract setters.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.mvvm.model.main.IAppPhotoManagerItem;

public abstract class FragmentEditProfileShowPhotoBinding extends ViewDataBinding {
    /**
     * Subclasses read this URL when binding the image.
     */
    @Bindable
    protected String mImageUrl;
    @Bindable
    protected IAppPhotoManagerItem mItem;

    /**
     * No views are held here; the subclass keeps the root image view itself.
     */
    protected FragmentEditProfileShowPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable IAppPhotoManagerItem item);

    public abstract void setImageUrl(@Nullable String imageUrl);
}
