/*
 * Declares the fields and setter of the photo preview layout's binding. It holds the preview
 * image, title, description and three action text views, all set once by the constructor, plus the
 * bindable view model that subclasses publish through setViewModel.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.mvvm.view.component.views.SquareSimpleDraweeViewForW;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.editprofile.EditProfilePhotoManagerViewModel;

public abstract class FragmentEditProfilePreviewBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView description;
    @NonNull
    public final AppCompatTextView firstAction;
    @NonNull
    public final SquareSimpleDraweeViewForW previewImage;
    @NonNull
    public final AppCompatTextView secondAction;
    @NonNull
    public final AppCompatTextView thirdAction;
    @NonNull
    public final AppCompatTextView title;
    /**
     * Subclasses read this view model when binding and on clicks. Setting it through setViewModel
     * marks it dirty and requests a rebind; writing the field directly does neither.
     */
    @Bindable
    protected EditProfilePhotoManagerViewModel viewModel;

    /**
     * The views come from the subclass's mapped bindings array in this parameter order.
     * _localFieldCount is the number of observables the subclass watches.
     */
    protected FragmentEditProfilePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView description, AppCompatTextView firstAction, SquareSimpleDraweeViewForW previewImage, AppCompatTextView secondAction, AppCompatTextView thirdAction, AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.firstAction = firstAction;
        this.previewImage = previewImage;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.title = title;
    }

    /**
     * Implementations must store the model, mark it dirty and request a rebind so the views pick
     * it up.
     */
    public abstract void setViewModel(@Nullable EditProfilePhotoManagerViewModel viewModel);
}
