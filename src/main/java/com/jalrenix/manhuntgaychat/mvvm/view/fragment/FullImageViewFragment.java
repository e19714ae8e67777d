/*
 * Shows one image full screen from a serialized model passed in the fragment arguments.
 * onViewCreated reads the model, puts its preview URL in the action bar title, and then either
 * closes the screen or hands off to loadImage. loadImage builds a Fresco request for the full URL
 * and attaches it to the image view. Missing data leads to an alert whose dismissal, like the
 * action bar back button, calls goBack. View-model state is written to the arguments on pause and
 * to the outgoing bundle on save.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.utils.Logger;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.FragmentFullImageViewBinding;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ControllerNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.helpers.BundleHelper;
import com.jalrenix.manhuntgaychat.mvvm.helpers.DialogHelper;
import com.jalrenix.manhuntgaychat.mvvm.model.types.FullImageModel;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.SimpleActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.BaseActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.DRAWER_BEHAVIOR;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.base.BaseAppFragment;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;
import com.jalrenix.manhuntgaychat.utils.StringUtil;

import java.util.LinkedList;
import java.util.List;

public class FullImageViewFragment extends BaseAppFragment<FragmentFullImageViewBinding> {

    /**
     * Null until onViewCreated runs, and it stays null when the arguments hold nothing under
     * FullImageModel.BUNDLE_KEY.
     */
    @Nullable
    private FullImageModel imageModel;

    /**
     * If no controller is available, the dialog is skipped and only the exception is logged, so
     * the screen stays open with nothing shown.
     */
    private void showErrorDialog() {
        try {
            DialogHelper.showAlertDialog(
                getController().getContext(),
                App.getDefaultErrorTitle(),
                App.getDefaultErrorMessage(),
                false,
                this::onErrorDialogDismissed
            );
        } catch (ControllerNotAvailableException e) {
            Logger.logError(e);
        }
    }

    /**
     * A null bundle is replaced by an empty one, so onViewCreated finds no model and shows the
     * error dialog.
     */
    public static FullImageViewFragment newInstance(@Nullable Bundle args) {
        if (args == null) {
            args = new Bundle();
        }
        FullImageViewFragment f = new FullImageViewFragment();
        f.setArguments(args);
        return f;
    }

    /**
     * Repeats the null and empty checks from onViewCreated, so a request is never built from
     * missing data even when this is called on its own.
     */
    private void loadImage() {
        if (imageModel == null) {
            showErrorDialog();
            return;
        }
        String url = imageModel.getUrl();

        if (TextUtils.isEmpty(url)) {
            showErrorDialog();
            return;
        }

        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                                                       .build();

        // Auto-play starts animated images as soon as they are decoded, instead of showing only
        // the first frame.
        AbstractDraweeController<?, ?> controller = Fresco.newDraweeControllerBuilder()
                                                          .setAutoPlayAnimations(true)
                                                          .setImageRequest(imageRequest)
                                                          .build();

        getBinding().imageView.setController(controller);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_full_image_view;
    }

    @Nullable
    @Override
    protected BaseActionBar createActionBar(Context context) {
        SimpleActionBar simpleActionBar = new SimpleActionBar(context, this::onActionBarBack);
        simpleActionBar.setTitle(App.getResString(R.string.Image));
        return simpleActionBar;
    }

    @Override
    public DRAWER_BEHAVIOR getDrawerBehavior() {
        return DRAWER_BEHAVIOR.NONE;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // State goes into the arguments bundle rather than a save bundle, so it stays with this
        // fragment instance.
        saveState(getArguments());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        saveState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The value stored under FullImageModel.BUNDLE_KEY is cast to FullImageModel; when it
        // comes back null, the error dialog follows.
        imageModel = (FullImageModel) BundleHelper.getSerializable(getArguments(), FullImageModel.BUNDLE_KEY);

        if (imageModel == null) {
            showErrorDialog();
            return;
        }

        BaseActionBar bar = getActionBar();
        if (bar != null) {
            // The title shows the model's preview URL, with null turned into an empty string so
            // the bar never gets a null title.
            bar.setTitle(StringUtil.nullToEmpty(imageModel.getPreviewUrl()));
        }

        // An empty full URL is not an error here: the screen closes without an image.
        if (TextUtils.isEmpty(imageModel.getUrl())) {
            goBack();
            return;
        }

        loadImage();
    }

    @Override
    public List<ParentViewModel> getViewModels() {
        // No view models belong to this screen; a new empty list is returned on each call.
        return new LinkedList<>();
    }

    private void onActionBarBack(View view) {
        goBack();
    }

    private void onErrorDialogDismissed(View view) {
        goBack();
    }

    private void saveState(Bundle savedInstanceState) {
        saveViewModels(savedInstanceState);
    }
}
