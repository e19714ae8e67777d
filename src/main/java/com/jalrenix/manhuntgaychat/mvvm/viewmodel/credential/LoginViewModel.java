/*
 * Drives the login screen. It signs the user in either from the typed credentials or, through
 * auto-login, from the stored session, the stored profile and a decrypted saved password. Both
 * paths meet in performLogin, which sends the request on an IO thread, builds an AppUser from the
 * response, registers the video chat and Zendesk identity, tracks analytics and delivers the
 * outcome on the main thread through loginResult and the error and progress posts from
 * ParentViewModel. The FCM token is requested once at construction and is sent as the device token
 * with login, video chat registration and the logout-based video chat request. loginModel is the
 * shared state: saveState and restoreState persist it, auto-login fills it and performLogin reads
 * it.
 */
package com.jalrenix.manhuntgaychat.mvvm.viewmodel.credential;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.common.utils.Logger;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.additional.analitics.LocalyticsHandler;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.AuthorizationException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.CustomMessageException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.IllegalResponseException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.UserUnauthorizedException;
import com.jalrenix.manhuntgaychat.mvvm.helpers.CrHelper;
import com.jalrenix.manhuntgaychat.mvvm.helpers.DeviceIdHelper;
import com.jalrenix.manhuntgaychat.mvvm.helpers.UsernameHelper;
import com.jalrenix.manhuntgaychat.mvvm.model.common.AppError;
import com.jalrenix.manhuntgaychat.mvvm.model.common.LoginResult;
import com.jalrenix.manhuntgaychat.mvvm.model.main.AppUser;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IProfile;
import com.jalrenix.manhuntgaychat.mvvm.model.main.LoginModel;
import com.jalrenix.manhuntgaychat.mvvm.model.request.LoginRequest;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.SuccessResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.response.login.LoginResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.validator.ValidationResult;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;
import com.jalrenix.manhuntgaychat.repository.DataManager;
import com.jalrenix.manhuntgaychat.repository.database.entity.ProfileEntity;
import com.jalrenix.manhuntgaychat.repository.database.entity.SessionEntity;
import com.jalrenix.manhuntgaychat.videochat.mvvm.model.VCHelper;
import com.jalrenix.manhuntgaychat.videochat.mvvm.model.VCRegistrationModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

import retrofit2.Response;

import zendesk.core.AnonymousIdentity;
import zendesk.core.Identity;
import zendesk.core.Zendesk;

public class LoginViewModel extends ParentViewModel {

    /**
     * Starts as an empty string and changes only when the Firebase token task completes, so a
     * login sent before then carries this initial value as its device token.
     */
    private String fcmToken = "";
    /**
     * Not final because setLoginModel can swap it; checkAutoLogin writes into it on an IO thread
     * before performLogin reads it on the main thread.
     */
    private LoginModel loginModel = new LoginModel();
    /**
     * Gets null when auto-login gives up, so observers must accept a null value; it gets SUCCESS,
     * FAIL or ERROR when a real login attempt ends.
     */
    private final MutableLiveData<LoginResult> loginResult = new MutableLiveData<>();

    public LoginViewModel(Application application) {
        super(application);
        // The token arrives asynchronously through onFcmTokenComplete, so it may still be empty
        // when the constructor returns.
        fetchFcmToken();
    }

    /**
     * Restores the typed fields after recreation. It falls back to the username kept by
     * UsernameHelper only when the restored login is empty, and a null bundle leaves the model
     * untouched.
     */
    public void restoreState(@Nullable Bundle savedState) {
        if (savedState != null) {
            loginModel.restoreState(savedState);
            if (TextUtils.isEmpty(loginModel.getLogin())) {
                String login = UsernameHelper.getUsername();
                if (!TextUtils.isEmpty(login)) {
                    loginModel.setLogin(login);
                }
            }
        }
    }

    public void autoLogin() {
        startAutoLogin(null);
    }

    public void startAutoLogin(@Nullable String login) {
        Observable.just(true)
                .subscribeOn(Schedulers.io())
                .map(ignore -> checkAutoLogin(login, ignore))
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::onAutoLoginChecked)
                .subscribe();
    }

    /**
     * Requires, in order, a stored session, its remember flag, a profile with a non-empty display
     * name for the session id, and a non-empty decrypted password. postValue is used because this
     * runs off the main thread. On success it only fills loginModel, and the success parameter is
     * never read.
     */
    private Boolean checkAutoLogin(String login, Boolean success) throws Exception {
        SessionEntity session = DataManager.getInstance().getDatabase().getSessionDao().getSession();
        if (session == null) {
            Logger.logInfo(this, "AutoLogin: empty session");
            loginResult.postValue(null);
            return false;
        }

        if (!session.isRemember()) {
            Logger.logInfo(this, "AutoLogin: remember was not checked");
            loginResult.postValue(null);
            return false;
        }
        ProfileEntity profile = DataManager.getInstance().getDatabase().getProfileDao().findById(session.getId());
        if (profile == null || TextUtils.isEmpty(profile.getDisplayName())) {
            Logger.logInfo(this, "AutoLogin: missing profile");
            loginResult.postValue(null);
            return false;
        }

        if (login == null) {
            login = profile.getDisplayName();
        }
        // Example: with login null and a display name of "mike", the password is looked up under
        // "mike".
        String decryptedPassword = CrHelper.getDecryptedValue(login);
        if (TextUtils.isEmpty(decryptedPassword)) {
            Logger.logInfo(this, "AutoLogin: missing cr");
            loginResult.postValue(null);
            // Every early exit returns false, and that is what stops onAutoLoginChecked
            // from calling performLogin.
            return false;
        }
        loginModel.setLogin(login);
        loginModel.setPassword(decryptedPassword);
        return true;
    }

    /**
     * Always returns true; the return value only satisfies map.
     */
    private Boolean onAutoLoginChecked(Boolean success) throws Exception {
        if (success) {
            performLogin();
        }
        return true;
    }

    /**
     * Entry point for manual login. An invalid model posts a VALIDATION AppError, with the generic
     * LoginFiledC title when the validator gave none, and no request is sent.
     */
    public void validateAndLogin() {
        ValidationResult result = loginModel.validate();
        if (result.isInvalid()) {
            String errorTitle = result.getErrorTitle();
            String title = TextUtils.isEmpty(errorTitle) ? App.getResString(R.string.LoginFiledC) : errorTitle;
            String message = result.getErrorMessage();
            postAppError(new AppError(AppError.TYPE.VALIDATION, title, message), this);
            return;
        }
        performLogin();
    }

    @MainThread
    private void performLogin() {
        String deviceId = DeviceIdHelper.getDeviceId();
        LoginRequest request = new LoginRequest.Builder()
                .setUsername(loginModel.getLogin())
                .setPassword(loginModel.getPassword())
                .setDeviceId(deviceId)
                .setDeviceToken(getFcmToken())
                .build();
        Map<String, String> params = request.toParams();
        // A null parameter map posts an unknown-error AppError before any network call.
        if (params == null) {
            postAppError(AppError.createUnknownError(), this);
            return;
        }

        // only the parameter names are logged, the values hold credentials
        Logger.logDebug(this, params.keySet().toString());
        // doOnSubscribe shows progress and doFinally hides it, so the success and error paths both
        // return to idle. A response that getSuccessPredicate rejects ends the stream without
        // calling onLoginSuccess, which leaves loginResult unchanged. The analytics calls run on
        // the IO thread after the user is built.
        getDisposables().add(DataManager.getInstance().getApiManager().login(params)
                .doOnSubscribe(this::onLoginSubscribe)
                .subscribeOn(Schedulers.io())
                .filter(getSuccessPredicate())
                .map(LoginViewModel::parseLoginResponse)
                .map(this::toAppUser)
                .map(this::initUserIdentity)
                .doOnNext(LocalyticsHandler::trackLogin)
                .doOnNext(LocalyticsHandler::updateProfile)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::onLoginFinally)
                .subscribe(this::onLoginSuccess, this::handleLoginError));
    }

    /**
     * Every failure here, including a null profile, is logged and swallowed, so video chat or
     * Zendesk setup cannot fail the login, and the user is returned unchanged. The FCM token also
     * serves as the video chat device id.
     */
    private AppUser initUserIdentity(AppUser user) throws Exception {
        try {
            IProfile profile = (IProfile) Objects.requireNonNull(user.getProfile());
            String profileId = profile.getProfileId();
            String deviceId = getFcmToken();
            VCHelper.register(new VCRegistrationModel(profileId, deviceId));
            Identity identity = new AnonymousIdentity.Builder()
                    .withNameIdentifier(profile.getDisplayName())
                    .withEmailIdentifier(profile.getEmail())
                    .build();
            Zendesk.INSTANCE.setIdentity(identity);
        } catch (Throwable error) {
            Logger.logError("VIDEO_RTC", error);
        }
        return user;
    }

    /**
     * Delegates to loginModel, which turns the parsed response into the AppUser passed down the
     * chain.
     */
    private AppUser toAppUser(LoginResponse response) throws Exception {
        return loginModel.processLoginResponse(response);
    }

    /**
     * A custom server message posts an AppError with that text plus an ERROR result carrying the
     * cause. UserUnauthorizedException gives FAIL with no AppError, IOException gives a network
     * error, and anything else gives an unknown error. setValue works here because errors are
     * observed on the main thread.
     */
    private void handleLoginError(Throwable error) throws Exception {
        if (error instanceof CustomMessageException) {
            postAppError(new AppError(error.getMessage()), this);
            loginResult.setValue(new LoginResult(LoginModel.LOGIN_RESULT.ERROR, error));
        } else if (error instanceof UserUnauthorizedException) {
            loginResult.setValue(new LoginResult(LoginModel.LOGIN_RESULT.FAIL));
        } else if (error instanceof IOException) {
            postAppError(AppError.createNetworkError(error), this);
            loginResult.setValue(new LoginResult(LoginModel.LOGIN_RESULT.ERROR));
        } else {
            postAppError(AppError.createUnknownErrorWithCause(error), this);
            loginResult.setValue(new LoginResult(LoginModel.LOGIN_RESULT.ERROR));
        }
    }

    /**
     * Example: a body with no success flag and the error code "self_deleted" throws
     * CustomMessageException with the CustomErrorOnSelfDelete text. The same body with another
     * code and an empty localized message throws UserUnauthorizedException. A missing body, or one
     * with neither success nor error, throws IllegalResponseException, which handleLoginError
     * reports as an unknown error.
     */
    private static LoginResponse parseLoginResponse(Response<LoginResponse> response) throws Exception {
        LoginResponse model = response.body();
        if (model == null) {
            throw new IllegalResponseException();
        }
        if (!model.hasSuccess()) {
            if (!model.hasError()) {
                throw new IllegalResponseException();
            }

            String errorCode = model.getError();
            String errorMessage = model.getErrorLocalized();
            if (!TextUtils.isEmpty(errorCode)) {
                if (errorCode.equalsIgnoreCase("self_deleted")) {
                    errorMessage = App.getResString(R.string.CustomErrorOnSelfDelete);
                }
            }
            if (!TextUtils.isEmpty(errorMessage)) {
                throw new CustomMessageException(errorMessage);
            } else {
                throw new UserUnauthorizedException();
            }
        }
        return model;
    }

    /**
     * Needs a signed-in profile; without one it posts the not-authorised error and sends nothing.
     * The registration model is built up front so that the same profile id and token reach the
     * unregister step on the IO thread.
     */
    @MainThread
    public void requestVcRegistration() {
        String profileId;
        try {
            IProfile profile = App.getSession().getProfile();
            if (profile == null) {
                throw new AuthorizationException();
            }
            profileId = profile.getProfileId();
        } catch (AuthorizationException error) {
            postNotAuthError();
            return;
        }

        String deviceId = getFcmToken();
        VCRegistrationModel vcRegistrationModel = new VCRegistrationModel(profileId, deviceId);

        postProcessingProgress(this);
        // The logout call is given the profileId value. After a successful response the video chat
        // model is unregistered.
        getDisposables().add(DataManager.getInstance().getApiManager().logout(profileId)
                .subscribeOn(Schedulers.io())
                .filter(getSuccessPredicate())
                .map(Response::body)
                .filter(getErrorResponsePredicate())
                .map(LoginViewModel::checkSuccess)
                .map(ignore -> registerVcModel(vcRegistrationModel, ignore))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::onVcRequestFinally)
                .subscribe(this::onVcRegistered, this::onVcRegisterError));
    }

    /**
     * Unregister failures are logged and not propagated, so the stream still completes; the
     * incoming Boolean is passed through unchanged.
     */
    private static Boolean registerVcModel(VCRegistrationModel vcRegistrationModel, Boolean ignore) throws Exception {
        try {
            VCHelper.unregister(vcRegistrationModel);
        } catch (Throwable error) {
            Logger.logError("VIDEO_RTC", error);
        }
        return ignore;
    }

    /**
     * A response flagged with an error becomes IllegalResponseException and therefore goes to
     * onVcRegisterError.
     */
    private static Boolean checkSuccess(SuccessResponse response) throws Exception {
        if (response.hasError()) {
            throw new IllegalResponseException();
        } else {
            return true;
        }
    }

    private void onVcRequestFinally() throws Exception {
        postIdleProgress(this);
    }

    /**
     * Posts the same not-authorised signal as onVcRegistered, so whichever handler runs, the
     * screen gets that signal.
     */
    private void onVcRegisterError(Throwable throwable) throws Exception {
        postNotAuthError();
    }

    private void onVcRegistered(Boolean success) throws Exception {
        postNotAuthError();
    }

    /**
     * Any exception while getting the Firebase instance or attaching the listener is logged, and
     * fcmToken keeps its initial value.
     */
    private void fetchFcmToken() {
        try {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> onFcmTokenComplete(task));
        } catch (Throwable error) {
            Logger.logError(this, error);
        }
    }

    private void onLoginFinally() throws Exception {
        postIdleProgress(this);
    }

    private void onLoginSuccess(AppUser appUser) throws Exception {
        loginResult.setValue(new LoginResult(LoginModel.LOGIN_RESULT.SUCCESS));
    }

    private void onLoginSubscribe(Disposable disposable) throws Exception {
        postProcessingProgress(this);
    }

    /**
     * getResult throws when the task failed; the catch logs that and keeps the previous token.
     */
    private void onFcmTokenComplete(Task<String> task) {
        try {
            if (task.isComplete()) {
                fcmToken = task.getResult();
            }
        } catch (Throwable error) {
            Logger.logError(this, error);
        }
    }

    /**
     * Only loginModel goes into the bundle; the token and loginResult do not.
     */
    @Override
    public void saveState(@Nullable Bundle outState) {
        if (outState != null) {
            loginModel.saveState(outState);
        }
    }

    /**
     * Replaces the model used by every later validation, auto-login and login call.
     */
    public void setLoginModel(LoginModel loginModel) {
        this.loginModel = loginModel;
    }

    public LoginModel getLoginModel() {
        return loginModel;
    }

    private String getFcmToken() {
        return fcmToken;
    }

    public MutableLiveData<LoginResult> getLoginResult() {
        return loginResult;
    }
}
