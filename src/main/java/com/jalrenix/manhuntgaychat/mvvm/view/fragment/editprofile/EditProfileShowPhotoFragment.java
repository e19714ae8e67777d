/*
 * Shows one photo from two inputs. An image URL is read from the "URL" argument when the view is
 * created and set on the binding, and an item comes from the view model's photo-item LiveData,
 * which EditProfilePhotoManagerFragment posts to when the grid reports an added item. The action
 * bar offers only a back button.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.editprofile;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.FragmentEditProfileShowPhotoBinding;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ViewModelNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IAppPhotoManagerItem;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.SimpleActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.BaseActionBar;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.editprofile.EditProfilePhotoManagerViewModel;

public class EditProfileShowPhotoFragment extends BaseEditProfilePhotoManager<FragmentEditProfileShowPhotoBinding> implements Observer<IAppPhotoManagerItem> {
    public static EditProfileShowPhotoFragment newInstance(Bundle bundle) {
        if(bundle == null) bundle = new Bundle();

        EditProfileShowPhotoFragment fragment = new EditProfileShowPhotoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_profile_show_photo;
    }

    @Nullable
    @Override
    protected BaseActionBar createActionBar(Context context) {
        // Only a back handler is given, so this action bar routes no other button to the fragment.
        SimpleActionBar simpleActionBar = new SimpleActionBar(context, this::onBackClicked);
        simpleActionBar.setTitle(App.getResString(R.string.preview));
        return simpleActionBar;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        try {
            EditProfilePhotoManagerViewModel viewModel = getPhotoManagerViewModel();
            // Registered in onActivityCreated, after onViewCreated has bound the URL. LiveData
            // delivers its current value when the observer becomes active.
            viewModel.getPhotoItemLiveData().observe(getViewLifecycleOwner(), this);
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(getArguments() != null) {
            // Bundle.get returns null when the key is absent, so the binding then gets a null URL.
            // The cast requires the stored value to be a String.
            String url = (String)getArguments().get("URL");
            getBinding().setImageUrl(url);
        }
    }

    private void onBackClicked(View v) {
        goBack();
    }

    @Override
    public void onChanged(@Nullable IAppPhotoManagerItem item) {
        // Null items are passed to the binding as they are.
        getBinding().setItem(item);
    }
}
