/*
 * Backs the registration flow around a single SignUpModel. submitSignUp validates the fields
 * locally, checks that the username is available and registers the account. submitProfile later
 * sends the profile details, the unit setting and an optional photo, then writes the profile into
 * the session and the database. A separate BouncifyManager check fills emailError, and a non-empty
 * emailError blocks the email step of validateRegistrationFields. Outcomes reach the view through
 * loading, emailError and validationResult, which holds either a valid result or the title and
 * message to show; other failures go through the ParentViewModel error and progress posts.
 */
package com.jalrenix.manhuntgaychat.mvvm.viewmodel.credential;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.common.utils.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.additional.analitics.LocalyticsHandler;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.AuthorizationException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.IllegalResponseException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ServerResponseException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ValidationException;
import com.jalrenix.manhuntgaychat.mvvm.model.attrs.BuildModel;
import com.jalrenix.manhuntgaychat.mvvm.model.common.AppError;
import com.jalrenix.manhuntgaychat.mvvm.model.main.AppUser;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IProfile;
import com.jalrenix.manhuntgaychat.mvvm.model.request.UpdateProfileRequest;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.BaseErrorResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.SuccessResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.types.SignUpModel;
import com.jalrenix.manhuntgaychat.mvvm.model.types.UnitType;
import com.jalrenix.manhuntgaychat.mvvm.model.validator.ValidationResult;
import com.jalrenix.manhuntgaychat.mvvm.model.validator.ValidatorHelper;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;
import com.jalrenix.manhuntgaychat.repository.DataManager;
import com.jalrenix.manhuntgaychat.repository.bouncify.BouncifyManager;
import com.jalrenix.manhuntgaychat.repository.database.entity.ProfileEntity;
import com.jalrenix.manhuntgaychat.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

public class SignUpViewModel extends ParentViewModel {

    /**
     * Its listener is installed in the constructor and removed in onCleared;
     * emailCheckSubscription tracks one check at a time.
     */
    private final BouncifyManager bouncifyManager = new BouncifyManager();

    private final SignUpModel signUpModel = new SignUpModel();

    private final MutableLiveData<String> emailError = new MutableLiveData<>();
    /**
     * Starts true, is posted false when either submit begins, and is posted true again in that
     * submit's doFinally.
     */
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<ValidationResult> validationResult = new MutableLiveData<>();
    /**
     * Handle of the running email check, or null when none is running.
     */
    private Disposable emailCheckSubscription;

    public SignUpViewModel(Application application) {
        super(application);
        loading.postValue(true);
        setupBouncifyListener();
    }

    public void restoreState(@Nullable Bundle savedState) {
        if (savedState != null) {
            signUpModel.restoreState(savedState);
        }
    }

    @Override
    public void saveState(@Nullable Bundle outState) {
        if (outState != null) {
            signUpModel.saveState(outState);
        }
    }

    /**
     * Runs three API calls in sequence on an IO thread: the profile update, then the units
     * setting, then the photo upload. Each stage continues only if the previous response passes
     * the unauthorized, success, error and server predicates. If a filter drops a response, the
     * chain ends without onProfileUpdateSuccess, but doFinally still restores progress and
     * loading.
     */
    public void submitProfile() {
        loading.postValue(false);
        getDisposables().add(DataManager.getInstance().getApiManager()
                .updateProfile(UpdateProfileRequest.buildSignUpParams(signUpModel))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::onProfileSubscribe)
                .filter(getUnauthorizedPredicate())
                .filter(getSuccessPredicate())
                .map(Response::body)
                .filter(getErrorResponsePredicate())
                .filter(getServerResponsePredicate())
                .map(this::buildUnitsParams)
                .flatMap(SignUpViewModel::updateUnits)
                .filter(getUnauthorizedPredicate())
                .filter(getSuccessPredicate())
                .map(Response::body)
                .filter(getErrorResponsePredicate())
                .filter(getServerResponsePredicate())
                .map(this::getPhotoField)
                .flatMap(SignUpViewModel::uploadPhoto)
                .map(this::saveProfileLocally)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::onProfileUpdateFinally)
                .subscribe(this::onProfileUpdateSuccess, this::handleProfileUpdateError));
    }

    /**
     * The response only triggers this step; the photo path comes from the model.
     */
    private ObservableField getPhotoField(SuccessResponse response) throws Exception {
        return signUpModel.getPhotoUri();
    }

    private static ObservableSource<Response<SuccessResponse>> updateUnits(HashMap<String, String> params) throws Exception {
        return DataManager.getInstance().getApiManager().updateSettings(params);
    }

    /**
     * Builds a settings body with the single key "units", whose value is the selected unit type's
     * getKey(); the cast throws if the field holds another type.
     */
    private HashMap<String, String> buildUnitsParams(SuccessResponse response) throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("units", ((UnitType.UNIT_TYPE) signUpModel.getUnitType().get()).getKey());
        return params;
    }

    private static ObservableSource<BaseErrorResponse> uploadPhoto(ObservableField photoField) throws Exception {
        String photoPath = (String) photoField.get();
        if (TextUtils.isEmpty(photoPath)) {
            return Observable.fromCallable(BaseErrorResponse::new);
        }

        File photo = new File(photoPath);
        RequestBody photoBody = RequestBody.create(MediaType.parse("image/*"), photo);
        MultipartBody.Part photoPart = MultipartBody.Part.createFormData("image", photo.getName(), photoBody);

        HashMap<String, RequestBody> params = new HashMap<>();
        String visibility = "P";
        params.put("visibility", RequestBody.create(MediaType.parse("application/json"), visibility));

        String token = App.getSession().getSessionToken();

        return DataManager.getInstance().getApiManager().uploadPhoto(token, photoPart, params)
                .map(Response::body);
    }

    /**
     * Copies the model values into the session profile, stores it through App.setUser and
     * ProfileEntity.saveProfile, and refreshes the analytics age. A build id that does not parse
     * as a long throws NumberFormatException and fails the chain.
     */
    private BaseErrorResponse saveProfileLocally(BaseErrorResponse response) throws Exception {
        AppUser user = App.getSession();
        IProfile profile = user.getProfile();
        profile.setEthnicity(signUpModel.getTagLine());
        profile.setCityName(signUpModel.getAbout());
        profile.setBio(((UnitType.UNIT_TYPE) signUpModel.getUnitType().get()).getKey());
        profile.setWeight(signUpModel.getHeight().get());
        profile.setStatus(Long.parseLong(((BuildModel) signUpModel.getBuildModel().get()).getId()));

        user.setProfile(profile);
        App.setUser(user);
        ProfileEntity.saveProfile(profile);
        LocalyticsHandler.updateCustomerAge(user);
        return response;
    }

    private void onProfileUpdateFinally() throws Exception {
        postIdleProgress(this);
        getLoadingLiveData().postValue(true);
    }

    /**
     * ServerResponseException becomes an invalid validationResult titled profile_details with the
     * server message, and AuthorizationException posts the not-authorised error. Any other
     * failure, including parse and cast errors, is reported as a NETWORK AppError.
     */
    private void handleProfileUpdateError(Throwable error) throws Exception {
        if (error instanceof ServerResponseException) {
            ValidationResult result = ValidationResult.invalid();
            result.setErrorTitle(App.getResString(R.string.profile_details));
            result.setErrorMessage(error.getMessage());
            validationResult.setValue(result);
        } else if(error instanceof AuthorizationException) {
            postNotAuthError();
        } else {
            postAppError(new AppError(AppError.TYPE.NETWORK, error), this);
        }
    }

    private void onProfileUpdateSuccess(BaseErrorResponse response) throws Exception {
        validationResult.setValue(ValidationResult.valid());
    }

    private void onProfileSubscribe(Disposable disposable) throws Exception {
        postProcessingProgress(this);
    }

    /**
     * Checks height before build and returns the first failure with its screen-specific title and
     * message; it runs synchronously and posts nothing.
     */
    public ValidationResult validateAppearance() {
        ValidationResult heightResult = signUpModel.validateHeight();
        if (heightResult.isInvalid()) {
            heightResult.setErrorTitle(App.getResString(R.string.registration_pop_up_error_title_height));
            heightResult.setErrorMessage(App.getResString(R.string.registration_pop_up_error_message_height));
            return heightResult;
        }

        ValidationResult build = signUpModel.validateBuildModel();
        if (build.isInvalid()) {
            build.setErrorTitle(App.getResString(R.string.registration_pop_up_error_title_build));
            build.setErrorMessage(App.getResString(R.string.registration_pop_up_error_message_build));
            return build;
        }
        return ValidationResult.valid();
    }

    /**
     * Clearing the listener stops late Bouncify callbacks from writing into emailError after the
     * view model is cleared.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        bouncifyManager.setListener(null);
        cancelEmailCheck();
    }

    /**
     * Clears the previous error and disposes any earlier check first, so only the newest check
     * stays subscribed.
     */
    public void startEmailCheck() {
        clearEmailError();
        cancelEmailCheck();
        emailCheckSubscription = bouncifyManager.checkEmail(signUpModel.getEmail());
    }

    public void cancelEmailCheck() {
        if (emailCheckSubscription != null) {
            emailCheckSubscription.dispose();
            emailCheckSubscription = null;
        }
    }

    /**
     * postValue is applied later on the main thread, so emailError can still hold the old message
     * right after this call.
     */
    private void clearEmailError() {
        emailError.postValue(null);
    }

    /**
     * validateRegistrationFields runs at once on the calling thread when Observable.just is built,
     * before subscription; the rest of the chain runs on IO. An invalid result becomes a
     * ValidationException. The username availability call must pass before register is sent, and
     * extractErrorResponse turns even failed HTTP responses into a BaseErrorResponse for the error
     * and server predicates.
     */
    public void submitSignUp() {
        loading.postValue(false);
        Disposable disposable = Observable.just(validateRegistrationFields())
                .doOnSubscribe(this::onSignUpSubscribe)
                .subscribeOn(Schedulers.io())
                .filter(SignUpViewModel::validateResult)
                .flatMap(this::checkUsernameAvailable)
                .filter(getSuccessPredicate())
                .map(Response::body)
                .filter(getServerResponsePredicate())
                .flatMap(this::registerUser)
                .filter(getUnauthorizedPredicate())
                .map(SignUpViewModel::extractErrorResponse)
                .filter(getErrorResponsePredicate())
                .filter(getServerResponsePredicate())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::onSignUpFinally)
                .subscribe(this::onSignUpSuccess, this::handleRegistrationError);
        getDisposables().add(disposable);
    }

    private void onSignUpSubscribe(Disposable disposable) throws Exception {
        postProcessingProgress(this);
    }

    /**
     * The validation result is ignored; the username is read from the model.
     */
    private ObservableSource<Response<SuccessResponse>> checkUsernameAvailable(ValidationResult valid) throws Exception {
        return DataManager.getInstance().getApiManager().isUsernameAvailable(signUpModel.getUsername());
    }

    /**
     * Throwing rather than returning false routes the failure to handleRegistrationError, which
     * publishes the ValidationResult.
     */
    private static boolean validateResult(ValidationResult result) throws Exception {
        if (!result.isValid()) {
            throw new ValidationException(result);
        } else {
            return true;
        }
    }

    /**
     * A null age throws NullPointerException and a non-numeric age throws NumberFormatException;
     * both end as a NETWORK AppError in handleRegistrationError. The last argument is a fixed
     * constant sent with every registration.
     */
    private ObservableSource<Response<BaseErrorResponse>> registerUser(SuccessResponse response) throws Exception {
        return DataManager.getInstance().getApiManager().register(
                getSignUpModel().getUsername(),
                getSignUpModel().getPassword(),
                getSignUpModel().getEmail(),
                Integer.parseInt(Objects.requireNonNull(getSignUpModel().getAge())),
                "4"
        );
    }

    private void onSignUpFinally() throws Exception {
        postIdleProgress(this);
        getLoadingLiveData().postValue(true);
    }

    private void onSignUpSuccess(BaseErrorResponse baseErrorResponse) throws Exception {
        validationResult.setValue(ValidationResult.valid());
    }

    /**
     * Example: an unsuccessful response whose error body is valid JSON yields the parsed
     * BaseErrorResponse, so the predicates can raise the server's message. A null response, or an
     * error body that is missing or does not parse, throws IllegalResponseException.
     */
    private static BaseErrorResponse extractErrorResponse(Response response) throws Exception {
        if (response != null && response.isSuccessful() && response.body() != null) {
            return (BaseErrorResponse) response.body();
        } else {
            if (response != null && response.errorBody() != null) {
                try {
                    Gson gson = new Gson();
                    return gson.fromJson(response.errorBody().string(), BaseErrorResponse.class);
                } catch (JsonSyntaxException | IOException e) {
                    Logger.logError(e);
                }
            }
            throw new IllegalResponseException();
        }
    }

    /**
     * Validation failures and server messages become an invalid validationResult; server messages
     * get the Error title and go through mapEmailError. Everything else posts a NETWORK AppError.
     */
    private void handleRegistrationError(Throwable error) throws Exception {
        postIdleProgress(this);

        if (error instanceof ValidationException) {
            validationResult.setValue(((ValidationException) error).getValidationResult());
        } else if (error instanceof ServerResponseException) {
            ValidationResult result = ValidationResult.invalid();
            result.setErrorTitle(App.getResString(R.string.Error));
            String message = mapEmailError(error.getMessage());
            result.setErrorMessage(message);
            validationResult.setValue(result);
        } else {
            postAppError(new AppError(AppError.TYPE.NETWORK, error), this);
        }
    }

    /**
     * Checks the username, then the password together with its confirmation, then the email, then
     * the age, and returns the first failure with its dialog title and message. The numbers here
     * are only formatting arguments for those messages. The email step also fails when emailError
     * holds Bouncify text, even if the address format is valid.
     */
    private ValidationResult validateRegistrationFields() {
        ValidationResult usernameResult = ValidatorHelper.validateUsername(signUpModel.getUsername());
        if (!usernameResult.isValid()) {
            usernameResult.setErrorTitle(App.getResString(R.string.registration_pop_up_error_title_username));
            usernameResult.setErrorMessage(App.getFormattedString(
                    R.string.registration_pop_up_error_message_username,
                    6, 20
            ));
            return usernameResult;
        }

        ValidationResult passwordResult = ValidatorHelper.validatePassword(signUpModel.getPassword());
        ValidationResult confirmPasswordResult = signUpModel.validatePasswords();
        if (!passwordResult.isValid() || !confirmPasswordResult.isValid()) {
            String title = App.getResString(R.string.registration_pop_up_error_title_password);
            String message = App.getFormattedString(
                    R.string.registration_pop_up_error_message_password,
                    8
            );
            return new ValidationResult(false, title, message);
        }

        ValidationResult emailResult = signUpModel.validateEmail();
        if (!emailResult.isValid() || !TextUtils.isEmpty(emailError.getValue())) {
            emailResult.setValid(false);
            emailResult.setErrorTitle(App.getResString(R.string.registration_pop_up_error_title_email));
            emailResult.setErrorMessage(App.getResString(R.string.registration_pop_up_error_message_email));
            return emailResult;
        }

        ValidationResult ageResult = signUpModel.validateAge();
        if (!ageResult.isValid()) {
            ageResult.setErrorTitle(App.getResString(R.string.registration_pop_up_error_title_age));
            ageResult.setErrorMessage(App.getFormattedString(
                    R.string.registration_pop_up_error_message_age,
                    18,
                    99
            ));
            return ageResult;
        }

        return ValidationResult.valid();
    }

    private void setupBouncifyListener() {
        // onSuccess clears and onError sets the EmailInUse text; both use setValue, so these
        // callbacks must arrive on the main thread.
        bouncifyManager.setListener(new BouncifyManager.BouncifyListener() {
            @Override
            public void onSuccess() {
                emailError.setValue(null);
            }

            @Override
            public void onError(Throwable error) {
                emailError.setValue(App.getResString(R.string.EmailInUse));
            }
        });
    }

    /**
     * Example: "Email address can not be used", in any letter case, becomes the localized email
     * message; a null or empty message becomes StringUtil.EMPTY; any other text passes through
     * unchanged.
     */
    private String mapEmailError(String message) {
        if (TextUtils.isEmpty(message)) {
            return StringUtil.EMPTY;
        } else if (message.equalsIgnoreCase("email address can not be used")) {
            return App.getResString(R.string.registration_pop_up_error_message_email);
        } else {
            return message;
        }
    }

    public MutableLiveData<Boolean> getLoadingLiveData() {
        return loading;
    }

    public MutableLiveData<String> getEmailErrorLiveData() {
        return emailError;
    }

    public MutableLiveData<ValidationResult> getValidationLiveData() {
        return validationResult;
    }

    public SignUpModel getSignUpModel() {
        return signUpModel;
    }
}
