/*
 * Square image cell for a profile photo grid. It loads an image by URL, shows a placeholder while
 * empty or on failure, and reports taps to a row listener. setImageSelectable stores the image in
 * the view model and starts the load with loadCallback, whose onSuccess marks the cell selected
 * and adds border padding. While the view model reports selected, later setImageSelectable calls
 * are ignored.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.profileImages;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.ViewProfileUserImageBinding;
import com.jalrenix.manhuntgaychat.mvvm.helpers.ImageHelper;
import com.jalrenix.manhuntgaychat.mvvm.model.types.ImageSelectable;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.ImageWithLoadBarViewModel;
import com.squareup.picasso.Picasso;

public class ImageWithLoadBarByWidth extends RelativeLayout {

    private ViewProfileUserImageBinding binding;
    private ImageWithLoadBarViewModel viewModel;
    private PhotoProfileGridRow.RowItemClickListener listener;

    /**
     * Shared by every load this cell starts; it uses viewModel and binding, which the constructor
     * sets before any load can begin.
     */
    private IOnLoadProfileGalleryImage loadCallback = new IOnLoadProfileGalleryImage() {
        @Override
        public void onSuccess() {
            viewModel.setSelected(true);
            viewModel.showLoading();
            int offSet = (int) App.getDimen(R.dimen.profile_gallery_selected_border);
            // The same padding on all four sides insets the picture by the
            // profile_gallery_selected_border dimension.
            binding.image.setPadding(offSet, offSet, offSet, offSet);
        }

        @Override
        public void onError() {
            Drawable defaultImg = ContextCompat.getDrawable(binding.image.getContext(), ImageHelper.defaultImageRes);
            setErrorDrawable(defaultImg);
            viewModel.showLoading();
            showPlaceholder();
        }
    };

    public ImageWithLoadBarByWidth(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        final ImageWithLoadBarByWidth self = this;

        // Inflated without attaching, then added by hand at the end of the constructor once the
        // view model is bound.
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.view_profile_user_image,
                this,
                false
        );
        viewModel = new ImageWithLoadBarViewModel();
        viewModel.showLoading();
        showPlaceholder();
        binding.image.setScaleType(ImageView.ScaleType.FIT_XY);

        binding.setClickHandler((v) -> {
            self.onImageClick(v);
        });

        binding.setViewModel(viewModel);
        addView(binding.getRoot());
    }

    private void showPlaceholder() {
        binding.image.setImageResource(ImageHelper.defaultImageRes);
    }

    private void setErrorDrawable(Drawable result) {
        binding.image.setImageDrawable(result);
    }

    public ImageWithLoadBarByWidth(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public ImageSelectable getImageDetails() {
        return viewModel.getImage();
    }

    public ImageView getImageView() {
        return binding.image;
    }

    public void setImageSelectable(ImageSelectable image) {
        // Rebinding is skipped while the view model reports selected, which onSuccess sets after a
        // load completes.
        if (viewModel.isSelected()) {
            return;
        }
        viewModel.setImage(image);

        // A null image, or one without a URL, shows the placeholder, but the image is still stored
        // in the view model.
        if (image == null || image.getUrl() == null) {
            viewModel.showLoading();
            showPlaceholder();
        } else {
            viewModel.hideLoading();
            Picasso.get()
                    .cancelRequest(binding.image);

            String imageUrl = image.getUrl();
            ImageHelper.loadGalleryImage(binding.image, imageUrl, loadCallback);
        }
    }

    public void setSelectedImage(ImageSelectable image) {
        viewModel.matchSelection(image);
    }

    /**
     * Passing the width spec twice means an exact 300px width also measures 300px tall.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // square view: height follows the width
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    private void onImageClick(View v) {
        // Only clicks on the eiImage view are forwarded, together with the image currently held by
        // the view model.
        if (v.getId() == R.id.eiImage) {
            if (listener != null) {
                listener.onItemClick(viewModel.getImage(), v);
            }
        }
    }


    public void setImageView(int resource) {
        binding.image.setImageResource(resource);
    }

    public void setListener(PhotoProfileGridRow.RowItemClickListener listener) {
        this.listener = listener;
    }
}
