/*
 * Shows an about screen with the installed app version and four rows that open local legal pages,
 * under a simple action bar with a back button and no drawer. The about view model is looked up
 * against this fragment and handed to the base class through getViewModels, which saveViewState
 * relies on when the fragment pauses or saves instance state. Every legal row shares one click
 * handler that maps the clicked view's id to a page entry and asks the controller to open it as a
 * web page. Failures to reach the view model, the controller or the package info are logged and
 * otherwise ignored.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.Constants;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.FragmentAboutBinding;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ControllerNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ViewModelNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.SimpleActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.BaseActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.DRAWER_BEHAVIOR;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.base.BaseAppFragment;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.AboutViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.WebViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;

import java.util.LinkedList;
import java.util.List;

public class AboutFragment extends BaseAppFragment<FragmentAboutBinding> {
    /**
     * A null bundle becomes an empty one so the fragment always has arguments, because onPause
     * writes view model state into getArguments().
     */
    public static AboutFragment newInstance(Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }

        AboutFragment fragment = new AboutFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    public DRAWER_BEHAVIOR getDrawerBehavior() {
        return DRAWER_BEHAVIOR.NONE;
    }

    @Override
    public List<ParentViewModel> getViewModels() {
        // If the view model cannot be obtained the error is only logged and an empty list is
        // returned, so the base class then has no view model to save.
        LinkedList<ParentViewModel> models = new LinkedList<>();
        try {
            models.add(getAboutViewModel());
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
        return models;
    }

    @Override
    @Nullable
    protected BaseActionBar createActionBar(Context context) {
        SimpleActionBar ab = new SimpleActionBar(context, v -> AboutFragment.this.onBackClicked(v));
        ab.setTitle(App.getResString(R.string.about));
        return ab;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);

        // All legal rows share this one handler; openLegalPage tells them apart by view id.
        getBinding().setClickHandler(v -> AboutFragment.this.openLegalPage(v));
    }


    @Override
    public void onPause() {
        super.onPause();
        // View model state is written into the fragment's own arguments on every pause, in
        // addition to the instance-state save below.
        saveViewState(getArguments());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        saveViewState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            // Any exception here, such as the package not being found, is caught below and leaves
            // the version view with its text from the layout.
            PackageInfo packageInfo = view.getContext().getPackageManager().getPackageInfo(view.getContext().getPackageName(), PackageManager.GET_META_DATA);
            String version = packageInfo.versionName;
            // about_app_version is a format string; a versionName of "1.2" is substituted into it
            // before the text is set.
            version = String.format(App.getResString(R.string.about_app_version), version);
            getBinding().version.setText(version);
        }
        catch (Exception e) {
            Logger.logError(e);
        }
    }

    private void saveViewState(Bundle bundle) {
        saveViewModels(bundle);
    }

    private void openLegalPage(View v) {
        Constants.HTML_LOCAL_FILES destPage = null;

        // Ids not listed leave destPage null, and nothing is opened.
        switch (v.getId()) {
            case R.id.licenceCont:
                destPage = Constants.HTML_LOCAL_FILES.ABOUT_URL_END_USER_AGREE;
                break;
            case R.id.photoGuidelinesCont:
                destPage = Constants.HTML_LOCAL_FILES.ABOUT_URL_PHOTO_POLICY;
                break;
            case R.id.privPolicyCont:
                destPage = Constants.HTML_LOCAL_FILES.ABOUT_URL_PRIVACY_POLICY;
                break;
            case R.id.termsCont:
                destPage = Constants.HTML_LOCAL_FILES.ABOUT_URL_TERMS;
                break;
        }


        if (destPage != null) {
            try {

                Bundle webArgs = new Bundle();
                // The entry's title and URL are packed into webArgs, which is the only input
                // openWebPage receives.
                WebViewModel.putPageArgs(webArgs, destPage.getTitle(), destPage.getUrl());
                getController().openWebPage(webArgs);
            }
            catch (ControllerNotAvailableException e) {
                Logger.logError(e);
            }
        }
    }

    private void onBackClicked(View v) {
        goBack();
    }

    public AboutViewModel getAboutViewModel() throws ViewModelNotAvailableException {
        // Looked up with this fragment as the scope, unlike ChooseLocationFragment, which looks
        // its view model up against the activity.
        return getViewModelFromFragment(AboutViewModel.class, this);
    }
}
