/*
 * Backs the account settings screen: it loads a settings model from the current profile, provides
 * the titles, values and visibility flags for each settings row, and sends changes to the server.
 * Each server action follows the same shape. It posts a processing state, builds a parameter map,
 * and runs the API call on the io scheduler with checks that turn bad responses into exceptions.
 * It then delivers the result on the main thread and posts the idle state in a finally step.
 * Outcomes reach the view through the LiveData fields: success, finished, retry, unit and
 * settings-row events. Errors go out through postAppError. Email checks made with BouncifyManager
 * report back through a listener set in the constructor, and onCleared removes that listener.
 */
package com.jalrenix.manhuntgaychat.mvvm.viewmodel;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.common.utils.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.additional.gdpr.GDPRManager;
import com.jalrenix.manhuntgaychat.additional.gdpr.network.GDPRRequestBuilder;
import com.jalrenix.manhuntgaychat.additional.gdpr.network.GDPRResponse;
import com.jalrenix.manhuntgaychat.additional.gdpr.network.GDPRStatusResponse;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.AuthorizationException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.IllegalResponseException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ServerResponseException;
import com.jalrenix.manhuntgaychat.mvvm.helpers.CrHelper;
import com.jalrenix.manhuntgaychat.mvvm.helpers.pinlock.PinHelper;
import com.jalrenix.manhuntgaychat.mvvm.model.common.AppError;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IProfile;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.MobilePushPreference;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.SuccessResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.response.settings.ChangeEmailBodyResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.response.settings.ChangeEmailResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.response.settings.ChangePasswordBodyResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.response.settings.ChangePasswordResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.types.SystemSettingsModel;
import com.jalrenix.manhuntgaychat.mvvm.model.types.UnitType;
import com.jalrenix.manhuntgaychat.mvvm.model.validator.ValidationResult;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.IMainController;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;
import com.jalrenix.manhuntgaychat.repository.DataManager;
import com.jalrenix.manhuntgaychat.repository.bouncify.BouncifyManager;
import com.jalrenix.manhuntgaychat.utils.LanguageHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class SystemSettingsViewModel extends ParentViewModel {
    /**
     * Runs email checks for startBouncifyCheck; its listener is set once in the constructor and
     * cleared in onCleared.
     */
    private final BouncifyManager bouncifyManager = new BouncifyManager();
    private SystemSettingsModel settingsModel = new SystemSettingsModel();
    /**
     * Set to true by the finally steps of the username, password and email changes, so it fires
     * whether the change succeeded or failed.
     */
    private final MutableLiveData<Boolean> finishedLiveData;
    /**
     * Set to true only when a username, password or email change has passed every response check.
     */
    private final MutableLiveData<Boolean> successLiveData;
    /**
     * Carries the unit type the server accepted, posted only after updateUnits succeeds.
     */
    private final MutableLiveData<UnitType.UNIT_TYPE> unitTypeLiveData;
    /**
     * Carries the row type whose server update succeeded, and TOUCHID after enableTouchId.
     */
    private final MutableLiveData<SystemSettingsData> settingsDataLiveData;
    /**
     * Carries the row type whose toggle update failed, so observers know which row to restore.
     */
    private final MutableLiveData<SystemSettingsData> retryDataLiveData;
    /**
     * Holds whether GDPR applies, refreshed on every initSettings call.
     */
    private ObservableField<Boolean> gdprEnabled;
    /**
     * Receives the result of an email check from the listener in registerBouncifyListener.
     */
    private final MutableLiveData<ValidationResult> validationLiveData;

    /**
     * The single email check in flight; it is kept apart from getDisposables() so a new check can
     * cancel only the previous one.
     */
    private Disposable subscription;
    /**
     * Set by requestSave and consumed by saveIfPending, so push preferences are sent at most once
     * per request.
     */
    private boolean pendingSave = false;

    /**
     * Identifies a settings row; getDataTitle, getDataValue and the visibility helpers switch on
     * it to decide what each row shows.
     */
    public enum SystemSettingsData {
        EMAIL,
        VERIFY_EMAIL,
        PASSWORD,
        USERNAME,
        TRACKLIST,
        TOUCHID,
        UNIT,
        GDPR,
        NOTIFICATION
    }

    /**
     * Creates every LiveData before registering the listener, because the listener callbacks write
     * to validationLiveData.
     */
    public SystemSettingsViewModel(final Application app) {
        super(app);

        finishedLiveData = new MutableLiveData<>();
        successLiveData = new MutableLiveData<>();
        settingsDataLiveData = new MutableLiveData<>();
        retryDataLiveData = new MutableLiveData<>();
        gdprEnabled = new ObservableField<>(false);
        validationLiveData = new MutableLiveData<>();
        unitTypeLiveData = new MutableLiveData<>();
        // postValue sets each value asynchronously on the main thread, so observers attached
        // before that post runs still see null first.
        finishedLiveData.postValue(null);
        successLiveData.postValue(null);
        unitTypeLiveData.postValue(null);
        settingsDataLiveData.postValue(null);
        retryDataLiveData.postValue(null);

        registerBouncifyListener();
    }

    /**
     * Maps the email check result to a ValidationResult: valid on success, or invalid with the
     * throwable's message on error.
     */
    private void registerBouncifyListener() {
        bouncifyManager.setListener(new BouncifyManager.BouncifyListener() {
            @Override
            public void onSuccess() {
                setValueOnMain(getValidationLiveData(), ValidationResult.valid());
            }

            @Override
            public void onError(Throwable throwable) {
                Logger.logError(throwable);
                setValueOnMain(getValidationLiveData(), new ValidationResult(false, throwable.getMessage()));
            }
        });
    }

    public ObservableField<Boolean> getGdprEnabled() {
        return gdprEnabled;
    }

    public MutableLiveData<SystemSettingsData> getRetryDataLiveData() {
        return retryDataLiveData;
    }

    public MutableLiveData<Boolean> getFinishedLiveData() {
        return finishedLiveData;
    }

    public MutableLiveData<Boolean> getSuccessLiveData() {
        return successLiveData;
    }

    public MutableLiveData<UnitType.UNIT_TYPE> getUnitTypeLiveData() {
        return unitTypeLiveData;
    }

    public MutableLiveData<SystemSettingsData> getSettingsDataLiveData() {
        return settingsDataLiveData;
    }

    /**
     * Creates a model and loads it from the profile with no saved state if the field is null.
     * initSettings calls back into this getter, but by then the field is set, so there is no
     * recursion.
     */
    public SystemSettingsModel getSettingsModel() {
        if (settingsModel == null) {
            settingsModel = new SystemSettingsModel();
            initSettings(null);
        }
        return settingsModel;
    }

    /**
     * Loads the model from the current profile, with b as saved state when it is non-null. If no
     * profile can be obtained, it posts a NOT_AUTH error and leaves the model as it was.
     */
    public void initSettings(@Nullable Bundle b) {
        gdprEnabled.set(GDPRManager.isGdprApplicable());
        try {
            IProfile profile = App.getInstance().getCurrentProfile();
            getSettingsModel().loadFromProfile(b, profile);
        } catch (AuthorizationException e) {
            Logger.logError(e);
            postAppError(new AppError(AppError.TYPE.NOT_AUTH, e), this);
        }
    }

    @Override
    public void saveState(@Nullable Bundle b) {
        if (b != null) {
            getSettingsModel().saveState(b);
        }
    }

    /**
     * Returns null for TRACKLIST, TOUCHID and NOTIFICATION, and hasTitle relies on that to hide
     * the title for those rows.
     */
    public String getDataTitle(SystemSettingsData dataType) {
        switch (dataType) {
            case EMAIL:
                return App.getResString(R.string.Email);
            case VERIFY_EMAIL:
                return App.getResString(R.string.EmailVerify);
            case PASSWORD:
                return App.getResString(R.string.Password);
            case USERNAME:
                return App.getResString(R.string.Username);
            case UNIT:
                return App.getResString(R.string.UnitSettings);
            case GDPR:
                return App.getResString(R.string.GDPR);
            default:
                return null;
        }
    }

    /**
     * Reads settingsModel directly rather than through getSettingsModel. It returns null for
     * TRACKLIST and TOUCHID, and the password row always shows a fixed mask instead of the stored
     * value.
     */
    public String getDataValue(SystemSettingsData dataType) {
        switch (dataType) {
            case EMAIL:
                return settingsModel.getEmail();
            case VERIFY_EMAIL:
                return App.getResString(R.string.EmailVerifyDesc);
            case PASSWORD:
                return "*****************";
            case USERNAME:
                return settingsModel.getStoredUsername();
            case UNIT:
                return settingsModel.getUnitType().getKey();
            case NOTIFICATION:
                return App.getResString(R.string.Notifications);
            case GDPR:
                return App.getResString(R.string.GDPRSettings);
            default:
                return null;
        }
    }

    /**
     * Saves the entered PIN only after the model's format check passes; otherwise it posts a
     * VALIDATION error with the check's title and message and returns false.
     */
    public boolean validateAndStorePin() {
        ValidationResult result = getSettingsModel().validatePin();
        if (result.isValid()) {
            PinHelper.savePin(getSettingsModel().getPin());
            return true;
        } else {
            postAppError(new AppError(AppError.TYPE.VALIDATION, result.getErrorTitle(), result.getErrorMessage()), this);
            return false;
        }
    }

    /**
     * Checks the entered PIN in two stages: first the model's format check, then an exact string
     * match with the PIN saved by PinHelper. Each stage posts its own validation error on failure.
     */
    public boolean isPinValid() {
        ValidationResult result = getSettingsModel().validatePin();
        if (result.isInvalid()) {
            postAppError(new AppError(AppError.TYPE.VALIDATION, result.getErrorTitle(), result.getErrorMessage()), this);
            return false;
        } else {
            // The saved PIN is the argument of equals, so a null saved PIN counts as a mismatch
            // and does not throw here.
            String currentPin = PinHelper.getPin();
            if (!getSettingsModel().getPin().equals(currentPin)) {
                postAppError(new AppError(AppError.TYPE.VALIDATION, App.getResString(R.string.EnterPIN), App.getResString(R.string.EnterPINError)), this);
                return false;
            }
        }
        return true;
    }

    public boolean isPasswordOrUsername(SystemSettingsData dataType) {
        return (SystemSettingsData.PASSWORD == dataType) || (SystemSettingsData.USERNAME == dataType);
    }

    public boolean isNotification(SystemSettingsData dataType) {
        return (SystemSettingsData.NOTIFICATION == dataType);
    }

    public boolean hasTitle(SystemSettingsData dataType) {
        String title = getDataTitle(dataType);
        return !TextUtils.isEmpty(title);
    }

    /**
     * The verify-email row shows the address, then either the verified status or the verify
     * button.
     */
    public String getEmailText(SystemSettingsData dataType) {
        // Every row except VERIFY_EMAIL gets null, which makes isEmailTextVisible false for it.
        return SystemSettingsData.VERIFY_EMAIL == dataType ? getSettingsModel().getEmail() : null;
    }

    public boolean isEmailTextVisible(SystemSettingsData dataType) {
        return !TextUtils.isEmpty(getEmailText(dataType));
    }

    public boolean isStatusTextVisible(SystemSettingsData dataType) {
        // The status text appears only on the verify row, and only when the profile reports a
        // verified email.
        return SystemSettingsData.VERIFY_EMAIL == dataType && isEmailVerified();
    }

    public String getVerifyButtonText(SystemSettingsData dataType) {
        // Once the status text is shown the button text is null. Before that, the verify row shows
        // its EmailVerify title.
        return isStatusTextVisible(dataType) ? null : getDataTitle(dataType);
    }

    public boolean isVerifyButtonAllCaps(SystemSettingsData dataType) {
        return !isStatusTextVisible(dataType);
    }

    /**
     * Treats a missing profile, or a failure to obtain one, as not verified instead of raising an
     * error.
     */
    private boolean isEmailVerified() {
        try {
            IProfile profile = App.getInstance().getCurrentProfile();
            return profile != null && profile.isEmailVerified();
        } catch (AuthorizationException e) {
            Logger.logError(e);
            return false;
        }
    }

    public MutableLiveData<ValidationResult> getValidationLiveData() {
        return validationLiveData;
    }

    /**
     * Only TRACKLIST adds a parameter; for any other row type the request is sent with an empty
     * map. For example, enabling the track list sends enableTrackList="1".
     */
    public void updateTrackList(SystemSettingsData dataType, boolean isEnabled) {
        postProcessingProgress(this);
        HashMap<String, String> params = new HashMap<>();
        switch (dataType) {
            case TRACKLIST:
                params.put("enableTrackList", toPushFlag(isEnabled));
                break;
        }
        // doFinally resets progress after success or error. The filter never returns false; it
        // throws instead, so a bad response always reaches onToggleError.
        getDisposables().add(DataManager.getInstance()
                .getApiManager()
                .updateSettings(params)
                .doFinally(() -> onTrackListFinally())
                .subscribeOn(Schedulers.io())
                .filter(response -> ensureSuccessful(response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onTrackListSuccess(dataType, response), throwable -> onToggleError(dataType, throwable)));
    }

    private void onTrackListFinally() throws Exception {
        postIdleProgress(this);
    }

    /**
     * Throws on a null or non-2xx response, so it acts as a check rather than a silent filter.
     */
    private static boolean ensureSuccessful(Response response) throws Exception {
        if (response != null && response.isSuccessful()) {
            return true;
        } else {
            throw new IllegalResponseException();
        }
    }

    private void onTrackListSuccess(SystemSettingsData dataType, Response response) throws Exception {
        getSettingsDataLiveData().postValue(dataType);
    }

    /**
     * Posts the row type to the retry LiveData before any error is shown, so the row can be
     * restored whatever the failure was.
     */
    private void onToggleError(SystemSettingsData dataType, Throwable throwable) throws Exception {
        getRetryDataLiveData().postValue(dataType);
        if (throwable instanceof IllegalResponseException) {
            postAppError(new AppError(throwable.getMessage()), this);
        }
        postAppError(new AppError(AppError.TYPE.NETWORK), this);
    }

    /**
     * Sends the unit's key as the units parameter. The new value reaches unitTypeLiveData only
     * after the server accepts it, so the displayed unit does not change on failure.
     */
    public void updateUnits(UnitType.UNIT_TYPE value) {
        postProcessingProgress(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("units", value.getKey());
        getDisposables().add(DataManager.getInstance()
                .getApiManager()
                .updateSettings(params)
                .doFinally(() -> onUnitsFinally())
                .subscribeOn(Schedulers.io())
                .filter(response -> ensureSuccessfulUnits(response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onUnitsSuccess(value, response), throwable -> onUnitChangeError(throwable)));
    }

    private void onUnitsFinally() throws Exception {
        postIdleProgress(this);
    }

    /**
     * Same rule as ensureSuccessful: a null or unsuccessful response throws
     * IllegalResponseException.
     */
    private static boolean ensureSuccessfulUnits(Response response) throws Exception {
        if (response != null && response.isSuccessful()) {
            return true;
        } else {
            throw new IllegalResponseException();
        }
    }

    private void onUnitsSuccess(UnitType.UNIT_TYPE value, Response response) throws Exception {
        getUnitTypeLiveData().postValue(value);
    }

    private void onUnitChangeError(Throwable throwable) throws Exception {
        if (throwable instanceof IllegalResponseException) {
            postAppError(new AppError(throwable.getMessage()), this);
        }
        postAppError(new AppError(AppError.TYPE.NETWORK), this);
    }

    /**
     * Only marks a save as needed; no request is sent until saveIfPending runs.
     */
    public void requestSave() {
        pendingSave = true;
    }

    /**
     * Clears the flag before saving, so a second call without another requestSave sends nothing.
     */
    public void saveIfPending() {
        if (pendingSave) {
            pendingSave = false;
            savePushPreferences();
        }
    }

    /**
     * Builds the preference object from the selected push option and five category flags, each
     * turned into "1" or "0".
     */
    private void savePushPreferences() {
        postProcessingProgress(this);
        String pushNotifications = getPushPreferenceValue();
        MobilePushPreference mobilePushPreference = new MobilePushPreference(
                pushNotifications,
                toPushFlag(getSettingsModel().isNotifyMessages()),
                toPushFlag(getSettingsModel().isNotifyFavorites()),
                toPushFlag(getSettingsModel().isNotifyVisitors()),
                toPushFlag(getSettingsModel().isNotifyUpdates()),
                toPushFlag(getSettingsModel().isNotifyEvents())
        );
        // The profile is updated locally before the request is sent, so it keeps the new values
        // even if the server call fails. If no profile can be obtained, the error is only logged
        // and the request is still sent.
        try {
            App.getInstance().getCurrentProfile().setMobilePushPreferences(mobilePushPreference.getPreferenceCode());
            App.getInstance().getCurrentProfile().setPushNotifications(pushNotifications);
        } catch (AuthorizationException e) {
            Logger.logError(e);
        }
        HashMap<String, String> params = new HashMap<>();
        // The whole preference set travels as one serialized value under the mobilePushPreferences
        // key.
        params.put("mobilePushPreferences", mobilePushPreference.toJson2());
        // Here doFinally comes after observeOn, so the idle state is posted from the main thread.
        // The response passes the unauthorized, success and server-response checks before the
        // empty success handler runs.
        getDisposables().add(DataManager.getInstance()
                .getApiManager()
                .updateSettings(params)
                .subscribeOn(Schedulers.io())
                .filter(getUnauthorizedPredicate())
                .filter(getSuccessPredicate())
                .map(Response::body)
                .filter(getServerResponsePredicate())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onSaveFinally())
                .subscribe(response -> onSaveResponse(response), throwable -> onPushPreferenceError(throwable)));
    }

    private void onSaveFinally() throws Exception {
        postIdleProgress(this);
    }

    private static void onSaveResponse(SuccessResponse response) throws Exception {
    }

    // Server value of the selected push option, "0" when none is selected
    private String getPushPreferenceValue() {
        // The options are checked in a fixed order and the first one set wins. With
        // showOnlineMembers and showNearbyMembers both set, the result is "1".
        if (getSettingsModel().getShowAllMembers().get()) {
            return "0";
        }
        if (getSettingsModel().getShowOnlineMembers().get()) {
            return "1";
        }
        if (getSettingsModel().getShowNearbyMembers().get()) {
            return "2";
        }

        return "0";
    }

    /**
     * An AuthorizationException posts the not-authorized error and returns, so no network error is
     * posted for it.
     */
    private void onPushPreferenceError(Throwable throwable) throws Exception {
        if (throwable instanceof IllegalResponseException || throwable instanceof ServerResponseException) {
            postAppError(new AppError(throwable.getMessage()), this);
        }
        if (throwable instanceof AuthorizationException) {
            postNotAuthError();
            return;
        }
        postAppError(new AppError(AppError.TYPE.NETWORK), this);
    }

    /**
     * Selects the showAllMembers option, which getPushPreferenceValue sends as "0". If it is
     * already selected, it returns early and no observable changes.
     */
    public void selectPushOff() {
        if (getSettingsModel().getShowAllMembers().get()) {
            return;
        }
        selectPushOption(getSettingsModel().getShowAllMembers());
    }

    /**
     * Selects showOnlineMembers, sent as "1". If it is already selected, nothing changes.
     */
    public void selectPushLimited() {
        if (getSettingsModel().getShowOnlineMembers().get()) {
            return;
        }
        selectPushOption(getSettingsModel().getShowOnlineMembers());
    }

    /**
     * Selects showNearbyMembers, sent as "2". If it is already selected, nothing changes.
     */
    public void selectPushAll() {
        if (getSettingsModel().getShowNearbyMembers().get()) {
            return;
        }
        selectPushOption(getSettingsModel().getShowNearbyMembers());
    }

    /**
     * Clears all three options before setting the chosen one, so at most one stays set, as
     * getPushPreferenceValue expects.
     */
    private void selectPushOption(ObservableBoolean obs) {
        getSettingsModel().getShowAllMembers().set(false);
        getSettingsModel().getShowOnlineMembers().set(false);
        getSettingsModel().getShowNearbyMembers().set(false);
        obs.set(true);
    }

    /**
     * Drops a null value instead of passing it on.
     */
    private static <T> Predicate<T> checkNotNull() {
        return value -> value != null;
    }

    /**
     * Converts a boolean to the server's flag form: true gives "1", false gives "0".
     */
    private String toPushFlag(boolean val) {
        return val ? "1" : "0";
    }

    /**
     * //
     * USERNAME CHANGE
     * //
     */

    public void requestUsernameChange() {
        // Runs two requests in sequence. The availability check for the new username must pass
        // every check before changeUsername is called. Both responses go through the same
        // unauthorized, success and server-response checks. The stored credentials and the profile
        // are updated only after the second response passes.
        postProcessingProgress(this);
        getDisposables().add(DataManager.getInstance()
                .getApiManager()
                .isUsernameAvailable(settingsModel.getNewUsername())
                .doOnSubscribe(disposable -> onUsernameChangeStart(disposable))
                .subscribeOn(Schedulers.io())
                .filter(getUnauthorizedPredicate())
                .filter(getSuccessPredicate())
                .map(Response::body)
                .filter(getServerResponsePredicate())
                .map(this::buildUsernameParams)
                .flatMap(params -> postUsernameChange(params))
                .subscribeOn(Schedulers.io())
                .filter(getUnauthorizedPredicate())
                .filter(getSuccessPredicate())
                .map(Response::body)
                .filter(getServerResponsePredicate())
                .map(this::updateUsernameLocally)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onChangeUsernameFinally())
                .subscribe(response -> onChangeUsernameSuccess(response), throwable -> onUsernameChangeError(throwable)));
    }

    /**
     * Posts the processing state when the chain is subscribed, so progress shows during the
     * availability check.
     */
    private void onUsernameChangeStart(Disposable disposable) throws Exception {
        postProcessingProgress(this);
    }

    /**
     * Sends the change request built by buildUsernameParams; its response goes through the same
     * checks as the availability call.
     */
    private static ObservableSource<Response<SuccessResponse>> postUsernameChange(Map<String, String> params) throws Exception {
        return DataManager.getInstance().getApiManager().changeUsername(params);
    }

    /**
     * Runs on the main thread after updateUsernameLocally has already stored the new credentials.
     */
    private void onChangeUsernameSuccess(SuccessResponse response) throws Exception {
        successLiveData.postValue(true);
    }

    /**
     * Moves the stored encrypted password from the key of the current display name to the new
     * username, then sets the profile username. The old value is read first, while the profile
     * still holds its previous name.
     */
    private SuccessResponse updateUsernameLocally(SuccessResponse response) throws Exception {
        final String id = App.getInstance().getCurrentProfile().getDisplayName();
        final String password = CrHelper.getDecryptedValue(id);
        CrHelper.setEncryptedValue(settingsModel.getNewUsername(), password);
        App.getInstance().getCurrentProfile().setUsername(settingsModel.getNewUsername());
        return response;
    }

    /**
     * Runs after both success and error, so finishedLiveData becomes true either way.
     */
    private void onChangeUsernameFinally() throws Exception {
        postIdleProgress(this);
        finishedLiveData.postValue(true);
    }

    /**
     * The availability response itself is ignored; only its having passed the checks matters. The
     * map carries the new username and the session token as _csrf_token.
     */
    private Map<String, String> buildUsernameParams(SuccessResponse response) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("newUsername", settingsModel.getNewUsername());
        params.put("_csrf_token", App.getSession().getSessionToken());
        return params;
    }

    /**
     * A server rejection becomes a validation error titled Username. If its message contains
     * "taken", the message is replaced with the localized already-taken text; otherwise the
     * server's message is kept.
     */
    private void onUsernameChangeError(Throwable throwable) throws Exception {
        Logger.logError(throwable);
        if (throwable instanceof ServerResponseException) {
            String title = App.getResString(R.string.Username);
            String message = throwable.getMessage();
            if (!TextUtils.isEmpty(message) && message.contains("taken")) {
                message = App.getResString(R.string.UsernameIsAlreadyTaken);
            }
            postAppError(new AppError(AppError.TYPE.VALIDATION, title, message), this);
            return;
        }
        if (throwable instanceof IllegalResponseException) {
            postAppError(new AppError(throwable.getMessage()), this);
            return;
        }
        if (throwable instanceof AuthorizationException) {
            postNotAuthError();
            return;
        }
        postAppError(new AppError(AppError.TYPE.NETWORK), this);
    }


    /**
     * //
     * PASSWORD CHANGE
     * //
     */

    public void requestPasswordChange() {
        // Starts from an empty map that addPasswordParams fills in. Error bodies are parsed as
        // well, so server rejections in a non-2xx response still reach the server-response check.
        // If either null check drops the value, the chain completes without success or error and
        // only the finally step runs.
        getDisposables().add(Observable.just(new HashMap<String, String>())
                .doOnSubscribe(disposable -> onPasswordChangeStart(disposable))
                .subscribeOn(Schedulers.io())
                .map(this::addPasswordParams)
                .flatMap(params -> postPasswordChange(params))
                .filter(getUnauthorizedPredicate())
                .map(r -> parseChangePasswordResponse(r))
                .filter(checkNotNull())
                .filter(getServerResponsePredicate())
                .map(ChangePasswordResponse::getUpdateUserPassword)
                .filter(checkNotNull())
                .filter(getServerResponsePredicate())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onChangePasswordFinally())
                .subscribe(r -> onChangePasswordSuccess(r), throwable -> onChangePasswordError(throwable)));
    }


    private void onPasswordChangeStart(Disposable disposable) throws Exception {
        postProcessingProgress(this);
    }

    /**
     * Sends the current language code with the parameters.
     */
    private static ObservableSource<Response<ChangePasswordResponse>> postPasswordChange(HashMap<String, String> params) throws Exception {
        return DataManager.getInstance().getApiManager().updatePassword(LanguageHelper.getInstance().getLanguageCode(), params);
    }

    /**
     * Handles three cases. A 2xx response with a body returns that body. Otherwise the error body
     * is parsed with Gson into the same type. If there is no usable error body, or parsing fails,
     * it throws IllegalResponseException. An empty error body makes Gson return null, which the
     * next filter drops.
     */
    private static ChangePasswordResponse parseChangePasswordResponse(Response response) throws Exception {
        if (response != null && response.isSuccessful() && response.body() != null) {
            return (ChangePasswordResponse) response.body();
        } else if (response != null && response.errorBody() != null) {
            try {
                Gson gson = new Gson();
                // The error body can be read only once, so it is read here and nowhere else.
                return gson.fromJson(response.errorBody().string(), ChangePasswordResponse.class);
            } catch (JsonSyntaxException | IOException e) {
                Logger.logError(e);
            }
        }
        throw new IllegalResponseException();
    }

    /**
     * Runs after both success and error, so finishedLiveData becomes true whatever the outcome.
     */
    private void onChangePasswordFinally() throws Exception {
        postIdleProgress(this);
        finishedLiveData.postValue(true);
    }

    /**
     * Clears the stored credential first, then stores the new password under the display name, so
     * only the new password remains stored after a change.
     */
    private void onChangePasswordSuccess(ChangePasswordBodyResponse response) throws Exception {
        CrHelper.clearValue();
        final String id = App.getInstance().getCurrentProfile().getDisplayName();
        CrHelper.setEncryptedValue(id, settingsModel.getNewPassword());
        successLiveData.postValue(true);
    }

    /**
     * A server rejection becomes a validation error with the server's message; an
     * AuthorizationException posts the not-authorized error instead; anything else becomes a
     * network error.
     */
    private void onChangePasswordError(Throwable throwable) throws Exception {
        Logger.logError(throwable);
        if (throwable instanceof ServerResponseException) {
            postAppError(new AppError(AppError.TYPE.VALIDATION, App.getResString(R.string.ChangeEmail), throwable.getMessage()), this);
            return;
        }
        if (throwable instanceof AuthorizationException) {
            postNotAuthError();
            return;
        }
        postAppError(new AppError(AppError.TYPE.NETWORK), this);
    }

    /**
     * Fills the map in place and returns it: the session token, the current password as "o" and
     * the new password as "n".
     */
    private HashMap<String, String> addPasswordParams(HashMap<String, String> params) throws Exception {
        params.put("_csrf_token", App.getSession().getSessionToken());
        params.put("o", settingsModel.getCurrentPassword());
        params.put("n", settingsModel.getNewPassword());

        return params;
    }

    /**
     * //
     * EMAIL CHANGE
     * //
     */

    public void requestEmailChange() {
        // Observable.just(true) only starts the chain; buildEmailChangeBody ignores the value.
        // Parsing and filtering follow the same path as the password change, including the case
        // where a dropped null completes the chain with only the finally step.
        getDisposables().add(Observable.just(true)
                .doOnSubscribe(disposable -> onEmailChangeStart(disposable))
                .subscribeOn(Schedulers.io())
                .map(this::buildEmailChangeBody)
                .flatMap(params -> postEmailChange(params))
                .filter(getUnauthorizedPredicate())
                .map(r -> parseChangeEmailResponse(r))
                .filter(checkNotNull())
                .filter(getServerResponsePredicate())
                .map(ChangeEmailResponse::getUpdateEmailAddress)
                .filter(checkNotNull())
                .filter(getServerResponsePredicate())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onChangeEmailFinally())
                .subscribe(response -> onChangeEmailSuccess(response), throwable -> onChangeEmailError(throwable)));
    }


    private void onEmailChangeStart(Disposable disposable) throws Exception {
        postProcessingProgress(this);
    }

    /**
     * Sends the current language code with the email change parameters.
     */
    private static ObservableSource<Response<ChangeEmailResponse>> postEmailChange(Map<String, String> params) throws Exception {
        return DataManager.getInstance().getApiManager().updateEmailAddress(LanguageHelper.getInstance().getLanguageCode(), params);
    }

    /**
     * Uses the same three cases as parseChangePasswordResponse: the success body, then a Gson
     * parse of the error body, then IllegalResponseException.
     */
    private static ChangeEmailResponse parseChangeEmailResponse(Response response) throws Exception {
        if (response != null && response.isSuccessful() && response.body() != null) {
            return (ChangeEmailResponse) response.body();
        } else if (response != null && response.errorBody() != null) {
            try {
                Gson gson = new Gson();
                return gson.fromJson(response.errorBody().string(), ChangeEmailResponse.class);
            } catch (JsonSyntaxException | IOException e) {
                Logger.logError(e);
            }
        }
        throw new IllegalResponseException();
    }

    /**
     * Runs after both success and error, so finishedLiveData becomes true whatever the outcome.
     */
    private void onChangeEmailFinally() throws Exception {
        postIdleProgress(this);
        finishedLiveData.postValue(true);
    }

    private void onChangeEmailSuccess(ChangeEmailBodyResponse response) throws Exception {
        successLiveData.postValue(true);
    }

    /**
     * Only two outcomes: a server rejection becomes a validation error titled ChangeEmail, and
     * every other throwable, including authorization failures, becomes a network error.
     */
    private void onChangeEmailError(Throwable throwable) throws Exception {
        Logger.logError(throwable);
        if (throwable instanceof ServerResponseException) {
            postAppError(new AppError(AppError.TYPE.VALIDATION, App.getResString(R.string.ChangeEmail), throwable.getMessage()), this);
        } else {
            postAppError(new AppError(AppError.TYPE.NETWORK), this);
        }
    }

    /**
     * Builds the body from the session token, the new address as "e" and the current password as
     * "p".
     */
    private Map<String, String> buildEmailChangeBody(Boolean trigger) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("_csrf_token", App.getSession().getSessionToken());
        params.put("e", settingsModel.getTemporaryEmail());
        params.put("p", settingsModel.getCurrentPassword());
        return params;
    }

    /**
     * Nulls the field after disposing, so calling this again is a no-op.
     */
    private void disposeSubscription() {
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        bouncifyManager.setListener(null);
        disposeSubscription();
    }

    /**
     * Cancels any check still running, so only the result for the latest temporary email reaches
     * the listener.
     */
    public void startBouncifyCheck() {
        disposeSubscription();
        subscription = bouncifyManager.checkEmail(settingsModel.getTemporaryEmail());
    }

    /**
     * //
     * GDPR STATUS
     * //
     */

    public void requestGdprExport(IMainController controller) {
        // Needs a profile email before anything is sent. If it is empty, it posts the
        // missing-email error and makes no request. The parameters come from the controller's
        // two-letter country code and the ad-policy providers.
        try {
            final String email = App.getInstance().getCurrentProfile().getEmail();
            if (TextUtils.isEmpty(email)) {
                postAppError(AppError.missingEmail(), this);
                return;
            }
            final Map<String, String> params = GDPRRequestBuilder.buildCountryParams(controller.getLocationManager().getCountryCode2(), controller.getGdprManager().getAdsPolicyManager().getProviders());
            getDisposables().add(DataManager.getInstance().getApiManager()
                    .getGdprStatus(App.getSession().getSessionToken(), params)
                    .doOnSubscribe(disposable -> onGdprRequestStart(disposable))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> onGdprRequestFinally())
                    .subscribe(response -> onGdprRequestResponse(controller, response), throwable -> onGdprRequestError(throwable)));
        } catch (AuthorizationException e) {
            // Reached when getCurrentProfile fails, before any request is made.
            postNotAuthError();
        }
    }

    private void onGdprRequestStart(Disposable disposable) throws Exception {
        postProcessingProgress(this);
    }

    /**
     * Shows the GDPR dialog only for a 2xx response whose body and status are both present; any
     * other response throws. RxJava's lambda observer passes an exception thrown in onNext to
     * onGdprRequestError, which only logs it.
     */
    private static void onGdprRequestResponse(IMainController controller, Response response) throws Exception {
        if (response.isSuccessful()) {
            GDPRResponse gdprResponse = (GDPRResponse) response.body();
            if (gdprResponse != null) {
                GDPRStatusResponse statusResponse = gdprResponse.getStatus();
                if (statusResponse != null) {
                    if (controller != null) {
                        controller.getGdprManager().showGdprDialog(statusResponse);
                    }
                    return;
                }
            }
        }
        throw new IllegalResponseException();
    }

    /**
     * Failures are only logged at debug level; no error reaches the user.
     */
    private static void onGdprRequestError(Throwable throwable) throws Exception {
        Logger.logDebug("GDPR", "call checkGDPRStatus Settings" + throwable.getMessage());
    }

    private void onGdprRequestFinally() throws Exception {
        postIdleProgress(this);
    }

    /**
     * Clears the saved PIN before posting TOUCHID, so observers get the event with no PIN left
     * stored.
     */
    public void enableTouchId() {
        PinHelper.clearPin();
        getSettingsDataLiveData().postValue(SystemSettingsData.TOUCHID);
    }
}
