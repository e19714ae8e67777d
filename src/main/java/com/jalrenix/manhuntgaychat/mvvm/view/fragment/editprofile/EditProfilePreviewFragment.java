/*
 * Preview screen with Cancel and Submit text buttons. Submit asks the photo view model to upload
 * the selected photo, and the fragment then waits for the success LiveData. True closes the screen
 * and false keeps it open; either way the value is reset to null so it is handled only once. The
 * view model is also handed to the binding for display.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.editprofile;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.FragmentEditProfilePreviewBinding;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ViewModelNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.TextButtonsActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.BaseActionBar;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.editprofile.EditProfilePhotoManagerViewModel;

public class EditProfilePreviewFragment extends BaseEditProfilePhotoManager<FragmentEditProfilePreviewBinding> implements View.OnClickListener, Observer<Boolean> {
    public static EditProfilePreviewFragment newInstance(Bundle bundle) {
        if(bundle == null) bundle = new Bundle();

        EditProfilePreviewFragment fragment = new EditProfilePreviewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_profile_preview;
    }

    @Nullable
    @Override
    protected BaseActionBar createActionBar(Context context) {
        // Method references route the left button to goBack and the right button to the upload.
        TextButtonsActionBar textButtonsActionBar = new TextButtonsActionBar(context, this::onBackClicked, this::onSubmitClicked);
        textButtonsActionBar.setTitle(App.getResString(R.string.preview));
        textButtonsActionBar.setLeftButtonText(R.string.cancel);
        textButtonsActionBar.setRightButtonText(R.string.submit);
        return textButtonsActionBar;
    }

    @Override
    public void onChanged(@Nullable Boolean success) {
        // Null is the reset state, including the null that this method posts, and is ignored.
        if(success == null) return;

        try {
            // postValue clears the value asynchronously, and the null callback that follows
            // returns at the check above.
            getPhotoManagerViewModel().getSuccessLiveData().postValue(null);
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }

        // On failure, the screen stays open.
        if(!success) return;

        goBack();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        try {
            EditProfilePhotoManagerViewModel viewModel = getPhotoManagerViewModel();

            // The fragment itself is the observer, tied to the view lifecycle so callbacks stop
            // once the view is destroyed.
            viewModel.getSuccessLiveData().observe(getViewLifecycleOwner(), this);
            getBinding().setViewModel(viewModel);
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    /**
     * Does nothing; both buttons are handled by the method references given to the action bar.
     */
    @Override
    public void onClick(View v) {

    }

    private void onBackClicked(View v) {
        goBack();
    }

    private void onSubmitClicked(View v) {
        submitPreview();
    }

    private void submitPreview() {
        try {
            // The upload's outcome comes back through onChanged.
            getPhotoManagerViewModel().uploadSelectedPhoto();
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }
}
