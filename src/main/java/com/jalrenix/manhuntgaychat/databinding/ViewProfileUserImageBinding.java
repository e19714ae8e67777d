package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.mvvm.viewmodel.ImageWithLoadBarViewModel;

/**
 * Binding for one profile photo cell: the image (id eiImage) whose clicks go to the click handler,
 * a progress bar shown while viewModel.loading is false and a check mark shown while
 * viewModel.checked is true.
 */
public abstract class ViewProfileUserImageBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView checkedIcon;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final ProgressBar progress;

    /**
     * Its loading and checked fields are observed, so changing them updates the cell without
     * setting the view model again.
     */
    @Bindable
    protected ImageWithLoadBarViewModel mViewModel;

    @Bindable
    protected View.OnClickListener mClickHandler;

    protected ViewProfileUserImageBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView checkedIcon, AppCompatImageView image, ProgressBar progress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkedIcon = checkedIcon;
        this.image = image;
        this.progress = progress;
    }

    public abstract void setViewModel(@Nullable ImageWithLoadBarViewModel viewModel);

    /**
     * Goes on the image only; null removes the image's click listener.
     */
    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);
}
