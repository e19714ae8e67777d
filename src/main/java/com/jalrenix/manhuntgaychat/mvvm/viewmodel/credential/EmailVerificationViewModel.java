/*
 * Drives the e-mail verification screen: it can ask the server to resend a verification code, and
 * it checks the code the user entered against the server, publishing each server answer through
 * verifyCodeResult. The code text lives in a bindable ObservableField; saveState writes it into a
 * Bundle and restoreState reads it back, together with one-shot flags that the two static bundle
 * factories set. restoreState is where a deep link takes effect: a resend flag starts
 * requestResendCode, otherwise a validate flag starts submitVerification with the code from the
 * bundle. Both network calls post progress and errors through ParentViewModel and are tracked in
 * its disposables.
 */
package com.jalrenix.manhuntgaychat.mvvm.viewmodel.credential;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.common.utils.BundleBuilder;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.AuthorizationException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.IllegalResponseException;
import com.jalrenix.manhuntgaychat.mvvm.helpers.JSONHelper;
import com.jalrenix.manhuntgaychat.mvvm.model.common.AppError;
import com.jalrenix.manhuntgaychat.mvvm.model.deeplink.EmailVerifyAction;
import com.jalrenix.manhuntgaychat.mvvm.model.main.AppUser;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IProfile;
import com.jalrenix.manhuntgaychat.mvvm.model.response.VerifyCodeResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.validator.ValidationResult;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;
import com.jalrenix.manhuntgaychat.repository.DataManager;
import com.jalrenix.manhuntgaychat.utils.LanguageHelper;
import com.jalrenix.manhuntgaychat.utils.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.HttpURLConnection;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class EmailVerificationViewModel extends ParentViewModel {
    /**
     * Keys are prefixed with the class name so these arguments stay apart from other entries in a
     * shared Bundle.
     */
    private static String argResendImmediatelyKey = EmailVerificationViewModel.class.getName().concat("ARG_IS_NEED_RESEND_IMMEDIATELY");
    private static String argValidateImmediatelyKey = EmailVerificationViewModel.class.getName().concat("ARG_IS_NEED_VALIDATE_IMMEDIATELY");
    private static String argCodeKey = EmailVerificationViewModel.class.getName().concat("ARG_CODE");

    /**
     * Starts empty; validateCode trims it in place, and restoreState fills it from a bundle only
     * while it is empty.
     */
    private ObservableField<String> code = new ObservableField<>(StringUtil.EMPTY);

    /**
     * Holds the last server answer of either call; clearVerifyResult sets it back to null.
     */
    private MutableLiveData<VerifyCodeResponse> verifyCodeResult = new MutableLiveData<>();

    /**
     * One-shot flags read from the bundle in restoreState and reset to false before their action
     * runs.
     */
    private boolean needResendImmediately;
    private boolean needValidateImmediately;


    public EmailVerificationViewModel(Application application) {
        super(application);
    }

    /**
     * A true flag makes restoreState call requestResendCode; false leaves the screen idle.
     */
    public static Bundle createResendBundle(boolean needResendImmediately) {
        Bundle b = new Bundle();
        b.putBoolean(argResendImmediatelyKey, needResendImmediately);
        return b;
    }

    /**
     * Carries the action's code and the validate flag, so restoreState fills the field and calls
     * submitVerification straight away.
     */
    public static Bundle createVerifyBundle(@NonNull EmailVerifyAction action) {
        Bundle b = new Bundle();
        return new BundleBuilder(b)
                .putBoolean(argValidateImmediatelyKey, true)
                .putString(argCodeKey, action.getCode())
                .build();
    }

    public void requestResendCode() {
        // Progress is posted on subscribe and set back to idle in doFinally, which runs after
        // success, error or disposal; the response passes the inherited predicates before
        // onVerifyResponse handles it on the main thread.
        getDisposables().add(DataManager.getInstance().getApiManager()
                .requestEmailValidation(LanguageHelper.getInstance().getLanguageCode())
                .doOnSubscribe(this::onResendSubscribed)
                .subscribeOn(Schedulers.io())
                .filter(getUnauthorizedPredicate())
                .filter(getSuccessPredicate())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::onResendFinally)
                .subscribe(this::onVerifyResponse, this::onResendError)
        );
    }

    private void onResendSubscribed(Disposable disposable) throws Exception {
        postProcessingProgress(this);
    }

    private void onResendFinally() throws Exception {
        postIdleProgress(this);
    }

    private void onResendError(Throwable error) throws Exception {
        postAppError(AppError.createNetworkError(error), this);
    }

    /**
     * A null success body throws IllegalResponseException, which RxJava sends on to onResendError,
     * so it is shown as a network error.
     */
    private void onVerifyResponse(Response response) throws Exception {
        VerifyCodeResponse verifyResultResponse = (VerifyCodeResponse) response.body();

        if (verifyResultResponse == null) {
            throw new IllegalResponseException();
        }

        setValueOnMain(verifyCodeResult, verifyResultResponse);
    }

    public void submitVerification() {
        // Blank input fails here with a validation error, and no request is sent.
        ValidationResult validationResult = validateCode();
        if (validationResult.isInvalid()) {
            postAppError(new AppError(AppError.TYPE.VALIDATION, App.getResString(R.string.EmailVerifyCodeNotValid)), this);
            return;
        }

        try {
            // A session without a profile is handled like a missing login: the
            // AuthorizationException jumps to postNotAuthError.
            AppUser user = App.getSession();
            IProfile profile = user.getProfile();
            if (profile == null) {
                throw new AuthorizationException();
            }

            // The request sends the profile id, held in birthdate, together with the trimmed code.
            String birthdate = profile.getProfileId();

            // Unlike the resend call there is no success filter, so non-OK responses reach
            // handleVerifyResponse, which sorts them by status.
            getDisposables().add(DataManager.getInstance().getApiManager()
                    .validateEmail(LanguageHelper.getInstance().getLanguageCode(), birthdate, code.get())
                    .doOnSubscribe(this::onVerifySubscribed)
                    .subscribeOn(Schedulers.io())
                    .filter(getUnauthorizedPredicate())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(this::onVerifyFinally)
                    .subscribe(this::handleVerifyResponse, this::onVerifyError)
            );
        } catch (AuthorizationException e) {
            postNotAuthError();
        }
    }

    private void onVerifySubscribed(Disposable disposable) throws Exception {
        postProcessingProgress(this);
    }

    private void onVerifyFinally() throws Exception {
        postIdleProgress(this);
    }

    private void onVerifyError(Throwable error) throws Exception {
        postAppError(AppError.createNetworkError(error), this);
    }

    /**
     * Status 200 uses the parsed body. Any other status needs an error body, which JSONHelper
     * parses; only status 486 is accepted and gets the VerificationFailed message. Every other
     * status, or a missing body, throws IllegalResponseException and ends in onVerifyError.
     */
    private void handleVerifyResponse(Response response) throws Exception {
        VerifyCodeResponse verifyCodeResponse;
        int responseCode = response.code();

        if (responseCode != HttpURLConnection.HTTP_OK) {
            ResponseBody errorBody = response.errorBody();
            if (errorBody == null) {
                throw new IllegalResponseException();
            }

            verifyCodeResponse = JSONHelper.fromJson(errorBody.string(), VerifyCodeResponse.class);
            if (responseCode == 486) {
                verifyCodeResponse.setMessage(App.getResString(R.string.VerificationFailed));
            } else {
                throw new IllegalResponseException();
            }
        } else {
            verifyCodeResponse = (VerifyCodeResponse) response.body();
            if (verifyCodeResponse == null) {
                throw new IllegalResponseException();
            }

            verifyCodeResponse.setMessage(App.getResString(R.string.VerificationSuccess));
        }

        // Both accepted paths reach this point, so the published response carries
        // setVerified(true) whichever message it holds.
        verifyCodeResponse.setVerified(true);
        setValueOnMain(this.verifyCodeResult, verifyCodeResponse);
    }

    /**
     * Trims the field in place, so the request later sends the trimmed text; for example " 1234 "
     * becomes "1234", while "   " trims to empty and fails.
     */
    private ValidationResult validateCode() {
        if (code.get() == null) {
            return ValidationResult.invalid();
        }

        code.set(code.get().trim());

        if (TextUtils.isEmpty(code.get())) {
            return ValidationResult.invalid();
        }

        return ValidationResult.valid();
    }

    @Override
    public void saveState(@Nullable Bundle outState) {
        if (outState != null) {
            // Only the code is saved; the one-shot flags are not, so restoring this state starts
            // no request.
            new BundleBuilder(outState).putString(argCodeKey, code.get()).build();
        }
    }

    public void resetState() {
        needResendImmediately = false;
        needValidateImmediately = false;

        code.set(StringUtil.EMPTY);
    }

    /**
     * The flag keys are removed from the given bundle after reading, so calling this again with
     * the same bundle starts no second request. The bundle's code is taken, and its key removed,
     * only when the field is empty, which keeps text already entered. When both flags are set, the
     * resend runs and the validation is skipped.
     */
    public void restoreState(@Nullable Bundle state) {
        if (state != null) {
            needResendImmediately = state.getBoolean(argResendImmediatelyKey, false);
            needValidateImmediately = state.getBoolean(argValidateImmediatelyKey, false);

            state.remove(argResendImmediatelyKey);
            state.remove(argValidateImmediatelyKey);

            if (TextUtils.isEmpty(code.get())) {
                code.set(state.getString(argCodeKey, StringUtil.EMPTY));
                state.remove(argCodeKey);
            }

            if (needResendImmediately) {
                needResendImmediately = false;

                requestResendCode();
            } else if (needValidateImmediately) {
                needValidateImmediately = false;

                submitVerification();
            }
        }
    }

    public void clearVerifyResult() {
        setValueOnMain(this.verifyCodeResult, null);
    }

    public MutableLiveData<VerifyCodeResponse> getVerifyCodeResult() {
        return verifyCodeResult;
    }

    public ObservableField<String> getCode() {
        return code;
    }
}
