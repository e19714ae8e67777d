package com.jalrenix.manhuntgaychat.mvvm.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.ActivityProfileGalleryBinding;
import com.jalrenix.manhuntgaychat.mvvm.model.types.ImageSelectable;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.abstracts.BaseBindingActivity;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.ProfileGalleryActivityViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick one of his profile photos. The photos are shown by visibility (public,
 * private, inactive); the chosen photo's id is returned as ARG_EXTRA_IMAGE_ID with RESULT_OK.
 */
public class ProfileGalleryActivity extends BaseBindingActivity<ActivityProfileGalleryBinding, ProfileGalleryActivityViewModel> {
    /**
     * This is the key of the result extra. It is private, so the same string must be repeated
     * wherever the result is read.
     */
    private static final String ARG_EXTRA_IMAGE_ID = "ARG_EXTRA_IMAGE_ID";

    @Override
    public int getLayoutId() {
        return R.layout.activity_profile_gallery;
    }

    public ProfileGalleryActivityViewModel getViewModel() {
        // ViewModelProviders keeps one view model per activity across configuration changes, so
        // every call returns the same instance.
        return ViewModelProviders.of(this).get(ProfileGalleryActivityViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProfileGalleryActivityViewModel viewModel = getViewModel();
        // State is restored before anything below reads the view model.
        viewModel.restoreState(savedInstanceState);

        getBinding().closeButton.setOnClickListener(v -> finish());
        getBinding().doneButton.setOnClickListener(v -> returnSelection());
        viewModel.getLoading().observe(this, this::onLoadingChanged);

        // The photos are fetched once per view model; a recreated activity shows them at once.
        if (viewModel.isInitialized()) {
            showImages();
        } else {
            viewModel.fetchProfileImages();
        }
    }

    private void onLoadingChanged(Boolean loading) {
        // Boolean.FALSE.equals is false for null, so a null value counts as still loading and the
        // grid is not rebuilt.
        if (Boolean.FALSE.equals(loading)) {
            showImages();
        }
    }

    private void showImages() {
        ProfileGalleryActivityViewModel viewModel = getViewModel();
        List<ImageSelectable> publicImages = new ArrayList<>();
        List<ImageSelectable> privateImages = new ArrayList<>();
        List<ImageSelectable> inactiveImages = new ArrayList<>();
        for (ImageSelectable image : viewModel.getImages()) {
            // Any other visibility, including null, counts as public.
            if ("private".equals(image.getVisibility())) {
                privateImages.add(image);
            } else if ("inactive".equals(image.getVisibility())) {
                inactiveImages.add(image);
            } else {
                publicImages.add(image);
            }
        }
        getBinding().gridList.setImages(inactiveImages, privateImages, publicImages, this::onImageClick);

        // A selection saved before the activity was recreated is matched by image id.
        ImageSelectable restored = viewModel.getRestoredItem();
        // This runs only while nothing is selected, so a choice made after recreation is not
        // replaced when the photos are shown again.
        if (restored != null && viewModel.getSelectedItem() == null) {
            for (ImageSelectable image : viewModel.getImages()) {
                // A null thumbnail url never matches. The loop does not stop at a match, so the
                // last matching image stays selected.
                if (image.getThumbnailUrl() != null && image.getThumbnailUrl().equals(restored.getThumbnailUrl())) {
                    viewModel.setSelectedItem(image);
                    getBinding().gridList.updateSelectable(image);
                }
            }
        }
        updateDoneButton();
    }

    private void onImageClick(ImageSelectable item, View view) {
        getViewModel().setSelectedItem(item);
        getBinding().gridList.updateSelectable(item);
        updateDoneButton();
    }

    private void updateDoneButton() {
        // Done stays disabled until an image is chosen, and returnSelection also ignores a tap
        // with no selection.
        getBinding().doneButton.setEnabled(getViewModel().getSelectedItem() != null);
    }

    private void returnSelection() {
        ImageSelectable selected = getViewModel().getSelectedItem();
        if (selected == null) {
            return;
        }
        // An image's id is what getThumbnailUrl returns.
        Intent data = new Intent();
        data.putExtra(ARG_EXTRA_IMAGE_ID, selected.getThumbnailUrl());
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getViewModel().saveState(outState);
    }

    @Override
    protected void onDestroy() {
        // The view model is disposed only when the activity really ends. On a configuration change
        // it survives for the new instance.
        if (isFinishing()) {
            getViewModel().dispose();
        }
        super.onDestroy();
    }
}
