/*
 * Shows the profile-details step of sign-up: it binds the shared SignUpViewModel to the layout,
 * opens editors and pickers for photo, tag line, about text, height, unit type and build, and
 * writes the chosen values back into the view model's sign-up model. The complete button validates
 * appearance and only then calls submitProfile. Any non-null value from the view model's
 * validation LiveData, observed from onResume, reaches onChanged, which resets the login result
 * and moves on through the controller's showNextScreen. The skip action, the navigation button and
 * goBack all take that same forward path. The view model's loading LiveData sets whether the
 * sign-up button is enabled.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.credentials;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.Observer;

import com.common.utils.Logger;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.FragmentSignUpDetailBinding;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ControllerNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ViewModelNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.helpers.DialogHelper;
import com.jalrenix.manhuntgaychat.mvvm.helpers.HeightHelper;
import com.jalrenix.manhuntgaychat.mvvm.model.attrs.BuildModel;
import com.jalrenix.manhuntgaychat.mvvm.model.types.SimpleTextEditorModel;
import com.jalrenix.manhuntgaychat.mvvm.model.types.UnitType;
import com.jalrenix.manhuntgaychat.mvvm.model.validator.ValidationResult;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.SimpleActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.BaseActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.DRAWER_BEHAVIOR;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.credential.SignUpViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.editprofile.EditProfileViewModel;
import com.jalrenix.manhuntgaychat.utils.Sources;
import com.jalrenix.manhuntgaychat.utils.StringUtil;
import com.jalrenix.manhuntgaychat.utils.UiUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class SignUpDetailFragment extends BaseSignUpFragment<FragmentSignUpDetailBinding> implements View.OnClickListener, Observer<ValidationResult> {

    /**
     * Builds the fragment with the given bundle as its arguments. A null bundle is replaced by an
     * empty one, so onActivityCreated always has a Bundle to hand to restoreState.
     */
    public static SignUpDetailFragment newInstance(Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }

        SignUpDetailFragment signUpTourDetailFragment = new SignUpDetailFragment();
        signUpTourDetailFragment.setArguments(bundle);

        return signUpTourDetailFragment;
    }

    /**
     * Toolbar with a navigation handler and a subtitle action labelled skip. Both handlers end in
     * navigateBack, so neither of them returns to an earlier screen.
     */
    @Override
    protected
    @Nullable
    BaseActionBar createActionBar(Context context) {
        SimpleActionBar toolbar = new SimpleActionBar(
                context,
                this::onNavigationClick,
                this::onSkipClick
        );

        toolbar.setTitle(App.getResString(R.string.profile_details));
        toolbar.setSubtitleRes(R.string.skip);

        return toolbar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sign_up_detail;
    }

    /**
     * Restores the view model from the fragment arguments before binding it, so the layout's first
     * bind sees the restored values. If the view model is not available, the error is logged and
     * the layout is left unbound with no click listener.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            SignUpViewModel viewModel = getSignUpViewModel();

            viewModel.restoreState(getArguments());

            getBinding().setViewModel(viewModel);
            getBinding().setClickListener(this);
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Observers and the Rx subscription are set up on each resume rather than once. The Rx
        // disposable is kept in the view model's disposables, not in the fragment.
        observeViewModel();
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden first for every click, including clicks on ids that match no case
        // below.
        UiUtil.hideKeyboard(v);

        try {
            SignUpViewModel viewModel = getSignUpViewModel();

            switch (v.getId()) {
                case R.id.completeSignUpFragmentButton:
                    ValidationResult validationResult = viewModel.validateAppearance();

                    // Invalid details stop here, so submitProfile only ever runs on details that
                    // passed validation.
                    if (validationResult.isInvalid()) {
                        DialogHelper.showOkAlert(
                                getController().getContext(),
                                validationResult.getErrorTitle(),
                                validationResult.getErrorMessage(), null
                        );
                        return;
                    }

                    viewModel.submitProfile();
                    break;

                case R.id.addPhotoSignUpDetailFragmentLayout:
                case R.id.photoSignUpDetailFragmentImage:
                    DialogHelper.showPhotoChooserDialogNoProfile(
                            v.getContext(),
                            getController().getPermissionHelper(),
                            this::launchCamera,
                            this::launchGallery
                    );
                    break;

                case R.id.tagLineSignUpDetailFragment:
                    // Tag line editor, capped at 100 characters. The current value goes through
                    // StringUtil.nullToEmpty before it is passed in.
                    SimpleTextEditorModel tagLineModel = new SimpleTextEditorModel(
                            EditProfileViewModel.tagLineHint,
                            100,
                            StringUtil.nullToEmpty(viewModel.getSignUpModel().getTagLine())
                    );

                    Bundle tagLineBundle = new Bundle();
                    SimpleTextEditorModel.putInBundle(tagLineBundle, tagLineModel);
                    getController().showSimpleTextEditor(tagLineBundle);
                    break;

                // Same flow as the tag line editor, but capped at 1500 characters. A null stored
                // about text is passed in as an empty string.
                case R.id.aboutYouSignUpDetailFragment:
                    SimpleTextEditorModel aboutModel = new SimpleTextEditorModel(
                            EditProfileViewModel.aboutHint,
                            1500,
                            StringUtil.nullToEmpty(viewModel.getSignUpModel().getAbout())
                    );

                    Bundle aboutBundle = new Bundle();
                    SimpleTextEditorModel.putInBundle(aboutBundle, aboutModel);
                    getController().showSimpleTextEditor(aboutBundle);
                    break;

                // Height is stored in centimetres. A stored 0 counts as unset, so the picker opens
                // at 170 instead. requireNonNull throws if no unit type is set, and that exception
                // is not one of the two caught below.
                case R.id.heightYouSignUpDetailFragment:
                    int height = viewModel.getSignUpModel().getHeight().get();
                    switch (Objects.requireNonNull(viewModel.getSignUpModel().getUnitType().get())) {
                        case METRIC:
                            DialogHelper.showHeightCmPicker(
                                    getController().getContext(),
                                    height == 0 ? 170 : height,
                                    (cm, accepted) -> setHeight(viewModel, cm, accepted)
                            );

                            break;
                        case IMPERIAL:
                            DialogHelper.showHeightImperialPicker(
                                    getController().getContext(),
                                    height == 0 ? 170 : height,
                                    (feet, inches, accepted) -> setHeightImperial(viewModel,
                                            feet,
                                            inches,
                                            accepted
                                    )
                            );
                            break;
                    }

                    break;
                // The picker gets a list built from the current unit type. applyUnitType then
                // reads the user's choice back from the checked flags on that list.
                case R.id.unitTypeYouSignUpDetailFragment:
                    DialogHelper.showSinglePicker(
                            getController().getContext(),
                            App.getResString(R.string.UnitSettings),
                            UnitType.selectUnitType(Objects.requireNonNull(viewModel.getSignUpModel()
                                    .getUnitType()
                                    .get())),
                            selectedList -> applyUnitType(viewModel, selectedList)
                    );

                    break;
                // When the build field itself is null, the picker gets null as its current value.
                case R.id.buildYouSignUpDetailFragment:
                    ObservableField<BuildModel> buildModelObservableField = viewModel.getSignUpModel()
                            .getBuildModel();
                    DialogHelper.showBuildPicker(
                            getController().getContext(),
                            buildModelObservableField == null
                                    ? null
                                    : buildModelObservableField.get(),
                            buildModel -> setBuild(viewModel, buildModel)
                    );
                    break;
            }
        } catch (
                ControllerNotAvailableException
                        | ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    @Override
    public DRAWER_BEHAVIOR getDrawerBehavior() {
        return DRAWER_BEHAVIOR.NONE;
    }

    @Override
    public void goBack() {
        // This screen overrides goBack to move on. The navigation button also ends up
        // here.
        navigateBack();
    }

    /**
     * Stores the picked centimetres as they are; the accepted flag is not read.
     */
    private static void setHeight(SignUpViewModel viewModel, int cmHeight, boolean accepted) {
        viewModel.getSignUpModel().setHeight(cmHeight);
    }

    /**
     * Converts feet and inches to centimetres, and the int cast drops any fraction toward zero.
     * The accepted flag is not read here either.
     */
    private static void setHeightImperial(SignUpViewModel viewModel, int feet, int inches, boolean accepted) {
        int heightCm = (int) HeightHelper.feetInchesToCm(feet, inches);
        viewModel.getSignUpModel().setHeight(heightCm);
    }

    private static void setBuild(SignUpViewModel viewModel, BuildModel buildModel) {
        viewModel.getSignUpModel().setBuildModel(buildModel);
    }

    /**
     * Applies only the first checked entry. Its check flag is cleared, because enum constants keep
     * their state between picker openings. The unit type is then set only when it differs from the
     * current one. A list with nothing checked, or an empty list, leaves the unit type unchanged.
     */
    private static void applyUnitType(SignUpViewModel viewModel,
                                      List<UnitType.UNIT_TYPE> selectedList) {
        for (UnitType.UNIT_TYPE item : selectedList) {
            if (item.isChecked()) {
                item.setChecked(false);
                if (viewModel.getSignUpModel()
                        .getUnitType()
                        .get() != item) {
                    viewModel.getSignUpModel().getUnitType().set(item);
                }
                break;
            }
        }
    }

    /**
     * Asks the controller for the next screen with a null bundle. Skip, navigation and goBack all
     * end here, and a missing controller is only logged.
     */
    private void navigateBack() {
        try {
            getController().showNextScreen(null);
        } catch (ControllerNotAvailableException e) {
            Logger.logError(e);
        }
    }

    /**
     * A null value from the loading LiveData leaves the button unchanged. Otherwise the value is
     * used directly as the enabled state.
     */
    private void updateButtonEnabled(Boolean enabled) {
        if (enabled != null) {
            getBinding().signUpButton.setEnabled(enabled);
        }
    }

    private void onSkipClick(View v) {
        navigateBack();
    }

    private void onNavigationClick(View v) {
        goBack();
    }

    private void observeViewModel() {
        try {
            SignUpViewModel viewModel = getSignUpViewModel();

            // When the about field's keyboard reports Done, the keyboard is hidden using the
            // footer layout, and after 333 ms focus moves to that layout. delay emits on a
            // background scheduler, so observeOn brings requestFocus back to the main thread.
            viewModel.getDisposables()
                    .add(
                            RxTextView.editorActions(getBinding()
                                    .aboutEditText.getEditText())
                                    .filter(SignUpDetailFragment::isDoneAction)
                                    .map(this::getEditorLayout)
                                    .map(SignUpDetailFragment::hideKeyboardFor)
                                    .delay(333, TimeUnit.MILLISECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(View::requestFocus)
                    );

            // Both observers use the fragment as lifecycle owner, so they only receive values
            // while the fragment is active.
            viewModel.getLoadingLiveData()
                    .observe(this, this::updateButtonEnabled);

            viewModel.getValidationLiveData()
                    .observe(this, this);

        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    /**
     * Acts only when the chooser passes true, and otherwise does nothing. Gallery and camera use
     * the same request code.
     */
    private void launchGallery(boolean result) {
        if (result) {
            try {
                getController().pickImage(Sources.GALLERY, 23423);
            } catch (ControllerNotAvailableException e) {
                Logger.logError(e);
            }
        }
    }

    private void launchCamera(boolean result) {
        if (result) {
            try {
                getController().pickImage(Sources.CAMERA, 23423);
            } catch (ControllerNotAvailableException e) {
                Logger.logError(e);
            }
        }
    }

    /**
     * The action code is ignored; every Done action maps to the footer layout.
     */
    private LinearLayout getEditorLayout(Integer i) throws Exception {
        return getBinding().footerLayout;
    }

    /**
     * Keeps only Done; other IME actions, such as Next, are dropped before any keyboard or focus
     * work.
     */
    private static boolean isDoneAction(Integer i) throws Exception {
        return i == EditorInfo.IME_ACTION_DONE;
    }

    /**
     * Returns the same layout, so the chain can go on to call requestFocus on it.
     */
    private static LinearLayout hideKeyboardFor(LinearLayout layout) throws Exception {
        UiUtil.hideKeyboard(layout);
        return layout;
    }

    /**
     * A null value returns at once. Any other result, valid or not, clears the shared login result
     * to null and then moves to the next screen. The registration screen's onLoginResult ignores
     * that null, so it does nothing there.
     */
    @Override
    public void onChanged(@Nullable ValidationResult validationResult) {
        if (validationResult == null)
            return;

        try {
            getLoginViewModel().getLoginResult()
                    .setValue(null);
            navigateBack();
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }
}
