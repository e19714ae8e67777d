/*
 * Handles the first forgot-password step. The user sends a username, or jumps to the code screen
 * if they already have a code. sendBtn hides the keyboard and calls submitEmail on the
 * ForgotPasswordViewModel. The view model's validation result is observed and consumed by posting
 * null. A valid result shows a non-cancelable pop-up whose OK leaves this screen; an invalid one
 * shows an error alert. On creation the fragment calls clearValidationResult with the arguments
 * instead of restoring state, while onPause and onSaveInstanceState still save view-model state.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.forgotpassword;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.goldarch.BaseFragment;
import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.FragmentForgotPasswordBinding;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ControllerNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ViewModelNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.helpers.DialogHelper;
import com.jalrenix.manhuntgaychat.mvvm.model.validator.ValidationResult;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.SimpleActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.BaseActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.DRAWER_BEHAVIOR;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.PopUpDialog;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.base.BaseAppFragment;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.credential.ForgotPasswordViewModel;
import com.jalrenix.manhuntgaychat.utils.UiUtil;

import java.util.LinkedList;
import java.util.List;

public class ForgotPasswordFragment
        extends BaseAppFragment<FragmentForgotPasswordBinding> {
    /**
     * A null bundle is replaced with an empty one, so getArguments later returns a bundle for
     * onActivityCreated and onPause to use.
     */
    public static BaseFragment newInstance(@Nullable Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }

        ForgotPasswordFragment fragment = new ForgotPasswordFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    private void onBackClick(View v) {
        goBack();
    }

    /**
     * OK here goes back from this screen.
     */
    private void onDialogOkClick(View v) {
        goBack();
    }

    private void saveState(Bundle bundle) {
        try {
            getForgotPasswordViewModel().saveState(bundle);
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    /**
     * Holds only the forgot-password model; the list is empty if that lookup fails.
     */
    @Override
    public List<ParentViewModel> getViewModels() {
        List<ParentViewModel> viewModels = new LinkedList<>();

        try {
            viewModels.add(getForgotPasswordViewModel());
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }

        return viewModels;
    }

    @Nullable
    @Override
    protected BaseActionBar createActionBar(Context context) {
        SimpleActionBar actionBar = new SimpleActionBar(context, this::onBackClick);
        actionBar.setTitle(App.getResString(R.string.ForgotPassword));

        return actionBar;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        try {
            ForgotPasswordViewModel viewModel = getForgotPasswordViewModel();
            Bundle bundle = getArguments();
            // Unlike the code screen, this passes the arguments to clearValidationResult rather
            // than restoreState.
            viewModel.clearValidationResult(bundle);

            getBinding().setViewModel(viewModel);
            getBinding().setClickListener(v -> {
                switch (v.getId()) {
                    // The keyboard is hidden before the request is submitted.
                    case R.id.sendBtn: {
                        UiUtil.hideKeyboard(v);
                        viewModel.submitEmail();
                        break;
                    }

                    case R.id.haveCodeBtn: {
                        UiUtil.hideKeyboard(v);

                        try {
                            // Opens the code screen with no arguments. A controller failure is
                            // only logged, after the keyboard is already hidden.
                            getController().openForgotPasswordCode(null);
                        } catch (ControllerNotAvailableException e) {
                            Logger.logError(e);
                        }
                        break;
                    }
                }
            });

            viewModel.getValidationResult().observe(getViewLifecycleOwner(), validationResult -> {
                if (validationResult == null) {
                    return;
                }

                // Posting null consumes the result, so each result shows one dialog; the following
                // null delivery returns at the check above.
                viewModel.getValidationResult().postValue(null);

                // A valid result shows a non-cancelable pop-up whose OK calls goBack. An invalid
                // result shows an alert titled Error with the view model's message.
                if (validationResult.isValid()) {
                    try {
                        new PopUpDialog.Builder(getController().getContext())
                                .setType(PopUpDialog.PopUpDialogType.DONE)
                                .setTitleResId(R.string.ForgotPasswordDialogTitle)
                                .setMessageResId(R.string.ForgotPasswordDialogMessage)
                                .setCancelable(false)
                                .addButtonResId(R.string.ok,
                                        PopUpDialog.PopUpDialogLayoutColor.BLUE,
                                        this::onDialogOkClick)
                                .create()
                                .show();
                    } catch (ControllerNotAvailableException e) {
                        Logger.logError(e);
                    }
                } else {
                    try {
                        DialogHelper.showOkAlert(getController().getContext(),
                                App.getResString(R.string.Error),
                                validationResult.getErrorMessage(),
                                null);
                    } catch (ControllerNotAvailableException e) {
                        Logger.logError(e);
                    }
                }
            });
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }

        // Enter only hides the keyboard and is consumed
        getBinding().usernameInput.setOnKeyListener((v, keyCode, event) -> {
            // Only the ACTION_DOWN of Enter is handled. Other keys and actions return false and
            // pass on. The listener is set outside the try, so it is installed even when the view
            // model is unavailable.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_ENTER: {
                        UiUtil.hideKeyboard(v);
                        return true;
                    }
                }
            }

            return false;
        });
    }

    @Override
    public void onPause() {
        super.onPause();

        // Writes view-model state into the arguments bundle. onActivityCreated here only clears
        // the validation result from it and does not restore the rest.
        Bundle outState = getArguments();
        saveState(outState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        saveState(outState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forgot_password;
    }

    @Override
    public DRAWER_BEHAVIOR getDrawerBehavior() {
        return DRAWER_BEHAVIOR.NONE;
    }

    public ForgotPasswordViewModel getForgotPasswordViewModel() throws ViewModelNotAvailableException {
        return getViewModelFromActivity(ForgotPasswordViewModel.class, getActivity());
    }
}
