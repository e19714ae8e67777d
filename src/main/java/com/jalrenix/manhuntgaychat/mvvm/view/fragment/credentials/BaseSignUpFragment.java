/*
 * Abstract base for sign-up screens that exposes the activity-scoped LoginViewModel and
 * SignUpViewModel and registers both with the base class for event handling. Sign-up state is
 * written into the fragment arguments on pause and into outState when the instance is saved.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.credentials;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ViewModelNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.base.BaseAppFragment;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.credential.LoginViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.credential.SignUpViewModel;

import java.util.LinkedList;
import java.util.List;

/**
 * supplies necessary LoginViewModel and SignUpViewModel to inheritors
 *
 * @param <B> dataBinding
 */
public abstract class BaseSignUpFragment<B extends ViewDataBinding> extends BaseAppFragment<B> {

    @Override
    public List<ParentViewModel> getViewModels() {
        // Both lookups share one try block. If the login lookup fails, the list comes back empty;
        // if only the sign-up lookup fails, it holds just the login model.
        List<ParentViewModel> list = new LinkedList<>();
        try {
            list.add(getLoginViewModel());
            list.add(getSignUpViewModel());
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
        return list;
    }

    protected void saveSignUpState(Bundle args) {
        try {
            SignUpViewModel signUpViewModel = getViewModelFromActivity(SignUpViewModel.class, getActivity());
            signUpViewModel.saveState(args);
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs after super.onPause, so the models' disposables are already cleared. Only the
        // sign-up model is saved here, not the login model.
        saveSignUpState(getArguments());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        saveSignUpState(outState);
    }

    public LoginViewModel getLoginViewModel() throws ViewModelNotAvailableException {
        return getViewModelFromActivity(LoginViewModel.class, getActivity());
    }

    public SignUpViewModel getSignUpViewModel() throws ViewModelNotAvailableException {
        return getViewModelFromActivity(SignUpViewModel.class, getActivity());
    }
}
