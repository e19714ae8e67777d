/*
 * Backs the forgot-password flow in two steps: submitEmail asks the server to send a reset message
 * for an e-mail address, and submitPasswordReset sends the username, code and new password to set
 * a new password. Values arrive through setters; restoreState can prefill the username and code
 * from a deep-link bundle built by createPasswordUpdateBundle. Each request checks its inputs,
 * runs on an IO thread with progress posted around it, turns the Retrofit response into a
 * BaseErrorResponse and returns to the main thread. Outcomes go to the validationResult LiveData,
 * where null means no result yet, while network failures go to the inherited app-error channel.
 */
package com.jalrenix.manhuntgaychat.mvvm.viewmodel.credential;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.common.utils.BundleBuilder;
import com.common.utils.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.AuthorizationException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.IllegalResponseException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ServerResponseException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ValidationException;
import com.jalrenix.manhuntgaychat.mvvm.helpers.CrHelper;
import com.jalrenix.manhuntgaychat.mvvm.model.common.AppError;
import com.jalrenix.manhuntgaychat.mvvm.model.deeplink.PasswordUpdateDeepLinkAction;
import com.jalrenix.manhuntgaychat.mvvm.model.main.AppUser;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IProfile;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.BaseErrorResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.SuccessBooleanResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.validator.ValidationResult;
import com.jalrenix.manhuntgaychat.mvvm.model.validator.ValidatorHelper;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;
import com.jalrenix.manhuntgaychat.repository.DataManager;
import com.jalrenix.manhuntgaychat.utils.LanguageHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import retrofit2.Response;

public class ForgotPasswordViewModel extends ParentViewModel {

    /**
     * Used by the password reset e-mail request.
     */
    private String email;

    /**
     * Used by password update.
     */
    private String username;

    /**
     * Code used by password update.
     */
    private String code;

    /**
     * Used by password update.
     */
    private String password;

    /**
     * Null until a request finishes or local validation fails; clearValidationResult sets it back
     * to null.
     */
    private MutableLiveData<ValidationResult> validationResult;

    /**
     * Keys are prefixed with the class name so they stay apart from other Bundle entries.
     */
    private static String argCodeKey = ForgotPasswordViewModel.class.getName().concat("arg_code");
    private static String argUsernameKey = ForgotPasswordViewModel.class.getName().concat("arg_username");

    public ForgotPasswordViewModel(Application application) {
        super(application);

        validationResult = new MutableLiveData<>();
        validationResult.setValue(null);
    }

    /**
     * Reads username, code and password from the fields at the moment flatMap runs, not when
     * submitPasswordReset was called.
     */
    private ObservableSource<Response<SuccessBooleanResponse>> createPasswordResetRequest(String language, ValidationResult validationResult) throws Exception {
        return DataManager.getInstance()
                .getApiManager()
                .resetPassword(language, username, code, password);
    }

    /**
     * Transforms the {@link ValidationException} into {@link ValidationResult} if applicable.
     * Server errors are posted as a {@link ValidationResult}, any other error as a network {@link AppError}.
     *
     * @param throwable - thrown {@link Throwable}.
     */
    private void onValidationError(Throwable throwable) throws Exception {
        // A ValidationException comes from ensureValid in the reset chain, so a failed local check
        // shows up as a validation result with its own message, not as a network error.
        if (throwable instanceof ValidationException) {
            getValidationResult().postValue(((ValidationException) throwable).getValidationResult());
        } else if (throwable instanceof ServerResponseException) {
            getValidationResult().postValue(new ValidationResult(false, throwable.getMessage()));
        } else {
            postAppError(new AppError(AppError.TYPE.NETWORK, throwable), this);
        }
    }

    /**
     * Evaluates the validation result and throws exception if the validation result is invalid.
     *
     * @param validationResult - a {@link ValidationResult}.
     * @return true if validationResult is valid.
     * @throws Exception - {@link ValidationException} exception.
     */
    private static boolean ensureValid(ValidationResult validationResult) throws Exception {
        // Throwing, rather than returning false, makes the filter end the stream with an error
        // that onValidationError reports; a false would only drop the item, and nothing would be
        // posted.
        if (!validationResult.isValid()) {
            throw new ValidationException(validationResult);
        }

        return true;
    }

    /**
     * An empty address and a malformed one get different messages.
     */
    private ValidationResult validateEmail() {
        if (TextUtils.isEmpty(email)) {
            return new ValidationResult(false, App.getResString(R.string.NothingWasEnteredPleaseEnterAnEmailAddress));
        } else if (!ValidatorHelper.isValidEmail(email)) {
            return new ValidationResult(false, App.getResString(R.string.TheEmailAddressIsNotValid));
        } else {
            return ValidationResult.valid();
        }
    }

    /**
     * Checks run in the order username, code, password, and the first failure's message replaces
     * the one ValidatorHelper returned. For example, a valid username with an empty code returns
     * the CodeFieldIsRequired message, and the password is not checked.
     */
    private ValidationResult validateResetInputs() {
        ValidationResult validationRes = ValidatorHelper.validateNickname(getUsername());
        if (validationRes.isInvalid()) {
            validationRes.setErrorMessage(App.getFormattedString(
                    R.string.registration_pop_up_error_message_username,
                    4,
                    20)
            );
        } else {
            validationRes = ValidatorHelper.validateRequired(getCode());
            if (validationRes.isInvalid()) {
                validationRes = new ValidationResult(false, App.getResString(R.string.CodeFieldIsRequired));
            } else {
                validationRes = ValidatorHelper.validatePassword(getPassword());
                if (validationRes.isInvalid()) {
                    String errorMessage = App.getFormattedString(R.string.registration_pop_up_error_message_password, 8);
                    validationRes = new ValidationResult(false, errorMessage);
                } else {
                    validationRes = ValidationResult.valid();
                }
            }
        }

        return validationRes;
    }

    /**
     * A successful response with a body uses that body. Otherwise the error body is parsed with
     * Gson into the same type, so server errors still yield a BaseErrorResponse for the filters to
     * inspect. A null response, a missing error body or unreadable JSON all become
     * IllegalResponseException.
     */
    private static BaseErrorResponse parseBaseResponse(Response response) throws Exception {
        BaseErrorResponse baseResponse;

        // parse success response
        if (response != null && response.isSuccessful() && response.body() != null) {
            baseResponse = (BaseErrorResponse) response.body();
        } else { // parse error response
            if (response != null && response.errorBody() != null) {
                try {
                    String errorString = response.errorBody().string();
                    baseResponse = new Gson().fromJson(errorString, BaseErrorResponse.class);
                } catch (JsonSyntaxException | IOException e) {
                    Logger.logError(e);
                    // can not parse response body as error entity
                    throw new IllegalResponseException();
                }
            } else {
                // no response body to parse
                throw new IllegalResponseException();
            }
        }

        return baseResponse;
    }

    /**
     * Takes the same steps as parseBaseResponse; the e-mail chain maps through this copy.
     */
    private static BaseErrorResponse parseBaseResponseForEmail(Response response) throws Exception {
        BaseErrorResponse baseResponse;

        // parse success response
        if (response != null && response.isSuccessful() && response.body() != null) {
            baseResponse = (BaseErrorResponse) response.body();
        } else { // parse error response
            if (response != null && response.errorBody() != null) {
                try {
                    String errorString = response.errorBody().string();
                    baseResponse = new Gson().fromJson(errorString, BaseErrorResponse.class);
                } catch (JsonSyntaxException | IOException e) {
                    Logger.logError(e);
                    // can not parse response body as error entity
                    throw new IllegalResponseException();
                }
            } else {
                // no response body to parse
                throw new IllegalResponseException();
            }
        }

        return baseResponse;
    }

    /**
     * Handles the result of the password reset e-mail request.
     * On success the email is cleared and a valid result is posted.
     *
     * @param baseErrorResponse - base server response entity.
     */
    private void onEmailCheckResult(BaseErrorResponse baseErrorResponse) throws Exception {
        if (baseErrorResponse.isSuccess()) {
            setEmail(null);
            getValidationResult().postValue(ValidationResult.valid());
        } else {
            // A failure is shown as an address that does not exist or cannot be reached, whatever
            // error text the server sent.
            getValidationResult().postValue(new ValidationResult(false, App.getResString(R.string.ThisEmailDoesNotExistOrIsNotReachable)));
        }
    }

    private void onEmailCheckError(Throwable throwable) throws Exception {
        // A ServerResponseException's message is shown as a validation result; every other error
        // is reported as a network error.
        if (throwable instanceof ServerResponseException) {
            getValidationResult().postValue(new ValidationResult(false, throwable.getMessage()));
        } else {
            postAppError(new AppError(AppError.TYPE.NETWORK, throwable), this);
        }
    }

    /**
     * Used by Deep Link handler.
     *
     * @param action - action.
     * @return a prepared bundle.
     */
    public static Bundle createPasswordUpdateBundle(@NonNull PasswordUpdateDeepLinkAction action) {
        return new BundleBuilder(new Bundle()).putString(argUsernameKey, action.getUsername()).
                putString(argCodeKey, action.getCode()).
                build();
    }

    /**
     * Handles the server success/error response for the password reset request.
     *
     * @param baseErrorResponse - base server response entity.
     */
    private void onPasswordResetResult(BaseErrorResponse baseErrorResponse) throws Exception {
        // On success, CrHelper.setEncryptedValue gets the username and password only when the
        // reset username matches the profile's display name ignoring case, for example "Bob" and
        // "bob". An AuthorizationException from the session lookup is logged, and the reset still
        // counts as a success.
        boolean success = baseErrorResponse.isSuccess();

        if (success) {
            try {
                AppUser user = App.getSession();
                if (user != null) {
                    IProfile profile = user.getProfile();
                    if (profile != null) {
                        // store the new password when the reset account is the signed-in one
                        String displayName = profile.getDisplayName();
                        if (!TextUtils.isEmpty(displayName) && username.toLowerCase().equals(displayName.toLowerCase())) {
                            CrHelper.setEncryptedValue(username, password);
                        }
                    }
                }
            } catch (AuthorizationException e) {
                Logger.logError(e);
            }

            // Fields are cleared before the valid result is posted, so username, code and password
            // are not kept after a successful reset.
            clearFields();

            setValueOnMain(getValidationResult() , ValidationResult.valid());
        } else {
            // A failure is shown with the server's localized error text.
            getValidationResult().postValue(new ValidationResult(false, baseErrorResponse.getErrorLocalized()));
        }
    }

    public void restoreState(Bundle state) {
        // Clearing first means a null bundle leaves all three fields null. A deep-link bundle
        // fills the username and code, and the password stays null for the user to enter.
        clearFields();

        if (state == null) {
            return;
        }

        setUsername(state.getString(argUsernameKey));
        setCode(state.getString(argCodeKey));
    }

    @Override
    public void saveState(@Nullable Bundle outState) {

    }

    /**
     * Clears the username, code and password.
     */
    public void clearFields() {
        setUsername(null);
        setCode(null);
        setPassword(null);
    }

    /**
     * Clears the validationResult with null.
     */
    public void clearValidationResult(@Nullable Bundle outState) {
        // Uses setValue, which LiveData allows only on the main thread.
        getValidationResult().setValue(null);
    }

    /**
     * Handles the email submission.
     *
     */
    public void submitEmail() {
        // A local validation failure becomes a FORGOT-type app error with a title and the
        // validation message, not a validationResult entry.
        ValidationResult validationRes = validateEmail();
        if (validationRes.isInvalid()) {
            postAppError(new AppError(AppError.TYPE.FORGOT, App.getResString(R.string.ResetPasswordFiledC), validationRes.getErrorMessage()), this);
            return;
        }

        String escapedEmail = email.replaceAll("\\.","__DOT__");

        // The response is mapped to BaseErrorResponse and passes the inherited error and server
        // predicates before onEmailCheckResult runs on the main thread; doFinally sets progress
        // back to idle.
        getDisposables().add(DataManager.getInstance()
                .getApiManager()
                .requestPasswordReset(LanguageHelper.getInstance().getLanguageCode(), escapedEmail)
                .doOnSubscribe(this::onEmailSubscribed)
                .subscribeOn(Schedulers.io())
                .map(ForgotPasswordViewModel::parseBaseResponseForEmail)
                .filter(getErrorResponsePredicate())
                .filter(getServerResponsePredicate())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::onEmailFinally)
                .subscribe(this::onEmailCheckResult, this::onEmailCheckError));
    }

    /**
     * Handles the process of password reset.
     * Validates the username, code and password, then sends the password update request.
     */
    public void submitPasswordReset() {
        // The language is read once, on the calling thread, and captured for the request.
        final String language = LanguageHelper.getInstance().getLanguageCode();

        // validateResetInputs runs at once on the calling thread, because Observable.just takes a
        // ready value; only the later steps run on IO. ensureValid turns an invalid result into a
        // ValidationException for onValidationError, and a valid one flows into the reset request,
        // whose response is parsed and filtered like the e-mail chain.
        getDisposables().add(Observable.just(validateResetInputs())
                .doOnSubscribe(this::onValidationSubscribed)
                .subscribeOn(Schedulers.io())
                .filter(ForgotPasswordViewModel::ensureValid)
                .flatMap(validationResult -> createPasswordResetRequest(language, validationResult))
                .doOnSubscribe(this::onResetSubscribed)
                .subscribeOn(Schedulers.io())
                .map(ForgotPasswordViewModel::parseBaseResponse)
                .filter(getErrorResponsePredicate())
                .filter(getServerResponsePredicate())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::onResetFinally)
                .subscribe(this::onPasswordResetResult, this::onValidationError));
    }

    /**
     * Both subscribe hooks of the reset chain post processing progress, and onResetFinally sets it
     * back to idle.
     */
    private void onValidationSubscribed(Disposable disposable) throws Exception {
        postProcessingProgress(this);
    }

    private void onResetSubscribed(Disposable disposable) throws Exception {
        postProcessingProgress(this);
    }

    private void onEmailSubscribed(Disposable disposable) throws Exception {
        postProcessingProgress(this);
    }

    private void onEmailFinally() throws Exception {
        postIdleProgress(this);
    }

    private void onResetFinally() throws Exception {
        postIdleProgress(this);
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public MutableLiveData<ValidationResult> getValidationResult() {
        return validationResult;
    }

    public String getCode() {
        return code;
    }

    public String getPassword() {
        return password;
    }

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }
}
