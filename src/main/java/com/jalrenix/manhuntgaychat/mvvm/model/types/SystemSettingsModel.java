/*
 * Holds the state of the account settings screen. loadFromProfile copies values from the profile,
 * preferences and pin helper, then, given a saved Bundle, restores the four pending edits (new and
 * confirm password, new and confirm email) that saveState writes. The validate methods check those
 * edits and return the first failing ValidationResult, with a title and message from resources.
 * The clear methods reset the inputs after use, and each also drops the current password. The
 * current password, new username and pin are not saved to the Bundle.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.types;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.AuthorizationException;
import com.jalrenix.manhuntgaychat.mvvm.helpers.CrHelper;
import com.jalrenix.manhuntgaychat.mvvm.helpers.pinlock.PinHelper;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IProfile;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.MobilePushPreference;
import com.jalrenix.manhuntgaychat.mvvm.model.validator.ValidationResult;
import com.jalrenix.manhuntgaychat.mvvm.model.validator.ValidatorHelper;
import com.jalrenix.manhuntgaychat.utils.Prefs;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SystemSettingsModel {

    /**
     * These keys take SignUpModel's class name as their prefix, but their suffixes differ from
     * SignUpModel's own keys, so both models can share one Bundle without overwriting each other.
     */
    private static final String TEMP_EMAIL_KEY = SignUpModel.class.getName().concat("temporary_email");
    private static final String TEMP_CONFIRM_EMAIL_KEY = SignUpModel.class.getName().concat("temporary_confirm_email");
    private static final String NEW_PASSWORD_KEY = SignUpModel.class.getName().concat("key_temporary_new_password");
    private static final String CONFIRM_PASSWORD_KEY = SignUpModel.class.getName().concat("key_temporary_new_confirm_password");

    /**
     * Holds null until loadFromProfile sets it from profileModel.isFavorite().
     */
    private ObservableField<Boolean> notificationsEnabled = new ObservableField<>();
    /**
     * fromKey(null) gives IMPERIAL, so that is the value before loadFromProfile runs.
     */
    private UnitType.UNIT_TYPE unitType = UnitType.fromKey(null);
    private ObservableBoolean showAllMembers = new ObservableBoolean();
    private ObservableBoolean showOnlineMembers = new ObservableBoolean();
    private ObservableBoolean showNearbyMembers = new ObservableBoolean();
    private String pin;
    private String currentPassword;
    private String newUsername;
    private String newPassword;
    private String confirmPassword;
    private String temporaryEmail;
    private String temporaryConfirmEmail;
    private String email;
    /**
     * Set from the profile's display name; validateUsername rejects a new name equal to it,
     * ignoring case.
     */
    private String storedUsername;
    private boolean pinEnabled;
    private boolean visibleToOthers;
    private boolean hideMatureContent;
    private boolean notifyMessages;
    private boolean notifyFavorites;
    private boolean notifyVisitors;
    private boolean notifyUpdates;
    private boolean notifyEvents;
    private boolean profileComplete;

    /**
     * stringId becomes the title of the result, and the message is formatted with 8 in both
     * failure cases. Example: "Abcdef1!" matches; "abcdef1!" fails for lack of an upper case
     * letter, and "Ab1!" fails for being only 4 characters long.
     */
    private ValidationResult validateNewPassword(String password, @StringRes int stringId) {
        if (TextUtils.isEmpty(password)) {
            return new ValidationResult(false, App.getResString(stringId),
                    App.getFormattedString(R.string.registration_error_password, 8));
        }
        // at least 8 chars with an upper case letter, a lower case letter, a digit and a special char
        String regexExpr = "^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9])(?=.*?[#?!@$%^&*-]).{8,}$";
        Pattern pattern = Pattern.compile(regexExpr);
        Matcher matcher = pattern.matcher(password);
        return matcher.matches() ? ValidationResult.valid() : new ValidationResult(false, App.getResString(stringId),
                App.getFormattedString(R.string.registration_pop_up_error_message_password, 8));
    }

    /**
     * profileModel must be non-null, and so must its show-members mode, because a switch on a null
     * String throws. savedInstanceState may be null, in which case only profile values are loaded.
     */
    public void loadFromProfile(Bundle savedInstanceState, IProfile profileModel) {
        this.profileComplete = profileModel.isComplete();
        this.email = profileModel.getEmail();
        // storedUsername is taken from getDisplayName(); validateUsername compares against it.
        this.storedUsername = profileModel.getDisplayName();

        this.unitType = UnitType.fromKey(profileModel.getUnitType());
        // The checked flag lives on the enum constant itself, so this marks it for every holder of
        // that constant. Unlike UnitType.selectUnitType, it leaves the other constant's flag as it
        // was.
        this.unitType.setChecked(true);

        // visibleToOthers is taken from profileModel.isSmoker().
        this.visibleToOthers = profileModel.isSmoker();

        // Defaults to true when the preference has never been stored.
        this.hideMatureContent = Prefs.getBoolean("is_hide_mature_content", true);

        // Read once from PinHelper at load time.
        this.pinEnabled = PinHelper.hasPin();

        notificationsEnabled.set(profileModel.isFavorite());

        // each character of the preference string is a '0'/'1' flag
        String preference = profileModel.getMobilePushPreference();
        // A null string, or one of any other length, leaves all five flags at their previous
        // values. Only the first five positions are read: for a string starting "101", messages
        // and visitors are on and favorites is off.
        if (preference != null && preference.length() == MobilePushPreference.LEVEL_COUNT) {
            notifyMessages = preference.charAt(0) == '1';
            notifyFavorites = preference.charAt(1) == '1';
            notifyVisitors = preference.charAt(2) == '1';
            notifyUpdates = preference.charAt(3) == '1';
            notifyEvents = preference.charAt(4) == '1';
        }

        // One of the three observables is set true on each call. Any mode other than "0", "1" or
        // "2" falls back to all members, and none of the three is reset to false here.
        switch (profileModel.getShowMembersMode()) {
            case "0":
                showAllMembers.set(true);
                break;
            case "1":
                showOnlineMembers.set(true);
                break;
            case "2":
                showNearbyMembers.set(true);
                break;
            default:
                showAllMembers.set(true);
                break;
        }

        // The saved Bundle only restores pending edits; the profile-derived values above always
        // come from profileModel.
        if (savedInstanceState == null) {
            return;
        }

        // Each value overwrites its field only when present, since getString gives null for a
        // missing key.
        String newPassword = savedInstanceState.getString(NEW_PASSWORD_KEY, null);
        if (newPassword != null) {
            this.newPassword = newPassword;
        }

        String confirmPassword = savedInstanceState.getString(CONFIRM_PASSWORD_KEY, null);
        if (confirmPassword != null) {
            this.confirmPassword = confirmPassword;
        }

        String temporaryEmail = savedInstanceState.getString(TEMP_EMAIL_KEY, null);
        if (temporaryEmail != null) {
            this.temporaryEmail = temporaryEmail;
        }

        String temporaryConfirmEmail = savedInstanceState.getString(TEMP_CONFIRM_EMAIL_KEY, null);
        if (temporaryConfirmEmail != null) {
            this.temporaryConfirmEmail = temporaryConfirmEmail;
        }
    }

    public void saveState(Bundle outState) {
        // Only the four pending edits are written. Nulls are stored too, and loadFromProfile then
        // skips them.
        outState.putString(TEMP_EMAIL_KEY, temporaryEmail);
        outState.putString(TEMP_CONFIRM_EMAIL_KEY, temporaryConfirmEmail);
        outState.putString(NEW_PASSWORD_KEY, newPassword);
        outState.putString(CONFIRM_PASSWORD_KEY, confirmPassword);
    }

    public ValidationResult validateSettings() {
        // Checks run in the order current password, new email, confirmation, and the first failure
        // is returned, so the user sees one error at a time.
        ValidationResult validationResult = validateCurrentPassword();
        if (validationResult.isInvalid()) {
            return validationResult;
        }

        validationResult = validateTemporaryEmail();
        if (validationResult.isInvalid()) {
            return validationResult;
        }

        validationResult = validateTemporaryConfirmEmail();
        return validationResult.isInvalid() ? validationResult : ValidationResult.valid();
    }

    public ValidationResult validateTemporaryEmail() {
        if (TextUtils.isEmpty(getTemporaryEmail())) {
            return new ValidationResult(false, App.getResString(R.string.ThisFieldIsRequired));
        } else if (!Patterns.EMAIL_ADDRESS.matcher(getTemporaryEmail()).matches()) {
            return new ValidationResult(false, App.getResString(R.string.InvalidEmailAddress));
        }
        return ValidationResult.valid();
    }

    public ValidationResult validateTemporaryConfirmEmail() {
        if (TextUtils.isEmpty(getTemporaryConfirmEmail())) {
            return new ValidationResult(false, App.getResString(R.string.ThisFieldIsRequired));
        } else if (!Patterns.EMAIL_ADDRESS.matcher(getTemporaryConfirmEmail()).matches()) {
            return new ValidationResult(false, App.getResString(R.string.InvalidEmailAddress));
        } else if (!getTemporaryConfirmEmail().equals(getTemporaryEmail())) {
            return new ValidationResult(false, App.getResString(R.string.EmailsDoNotMatch));
        }
        return ValidationResult.valid();
    }

    public ValidationResult validateCurrentPassword() {
        // The entered value must equal the decrypted display name of the app's current profile. A
        // missing profile, an empty decrypted value, a mismatch and an AuthorizationException from
        // the lookup all give the same InvalidCurrentPassword message.
        if (TextUtils.isEmpty(getCurrentPassword())) {
            return new ValidationResult(false, App.getResString(R.string.ThisFieldIsRequired));
        } else {
            try {
                IProfile profileModel = App.getInstance().getCurrentProfile();
                if (profileModel == null) {
                    return new ValidationResult(false, App.getResString(R.string.InvalidCurrentPassword));
                } else {
                    String decryptedDisplayNameString = CrHelper.getDecryptedValue(profileModel.getDisplayName());
                    if (TextUtils.isEmpty(decryptedDisplayNameString)) {
                        return new ValidationResult(false, App.getResString(R.string.InvalidCurrentPassword));
                    } else if (!getCurrentPassword().equals(decryptedDisplayNameString)) {
                        return new ValidationResult(false, App.getResString(R.string.InvalidCurrentPassword));
                    }
                }
            } catch (AuthorizationException e) {
                Logger.logError(e);
                return new ValidationResult(false, App.getResString(R.string.InvalidCurrentPassword));
            }
        }
        return ValidationResult.valid();
    }

    public ValidationResult validatePasswordChange() {
        // Only the emptiness of the current password is checked here, not its value. Both new
        // entries then go through validateNewPassword separately, so an error is titled after the
        // field that failed.
        if (TextUtils.isEmpty(currentPassword)) {
            return new ValidationResult(false, App.getResString(R.string.InvalidCurrentPassword));
        }

        ValidationResult validationResult = validateNewPassword(newPassword, R.string.NewPassword);
        if (validationResult.isInvalid()) {
            return validationResult;
        }

        validationResult = validateNewPassword(confirmPassword, R.string.ConfirmPassword);
        if (validationResult.isInvalid()) {
            return validationResult;
        }

        // newPassword is non-empty here because it passed validateNewPassword, so equals can't
        // throw.
        if (!newPassword.equals(confirmPassword)) {
            return new ValidationResult(false, App.getResString(R.string.ChangePassword),
                    App.getResString(R.string.PasswordsDoNotMatch));
        }

        return ValidationResult.valid();
    }

    public void clearTemporaryEmails() {
        // Each clear method also drops the current password, so it must be entered again for the
        // next change.
        clearCurrentPassword();
        temporaryEmail = null;
        temporaryConfirmEmail = null;
    }

    public ValidationResult validatePin() {
        // Passes only when ValidatorHelper.isAtLeastFourChars accepts the pin, which is null if
        // setPin was never called or clearPin has run.
        if (ValidatorHelper.isAtLeastFourChars(pin)) {
            return ValidationResult.valid();
        }
        return new ValidationResult(false, App.getResString(R.string.EnterPIN),
                App.getFormattedString(R.string.EnterPINValidationError, 4));
    }

    public void clearPasswordFields() {
        clearCurrentPassword();
        newPassword = null;
        confirmPassword = null;
    }

    /**
     * Rules, in order: the name must be non-empty, contain only alphanumerics and underscores, be
     * 6 to 20 characters long, and not equal storedUsername ignoring case.
     */
    public ValidationResult validateUsername() {
        if (!TextUtils.isEmpty(newUsername)) {
            if (!ValidatorHelper.isAlphanumericUnderscore(newUsername)) {
                return new ValidationResult(false, App.getResString(R.string.ChangeUsername),
                        App.getResString(R.string.PleaseEnterAValidUsername));
            }

            int length = newUsername.length();
            // Example: "user_1" (6 characters) passes this range, while "abc" gets the message
            // formatted with 6 and 20. Empty input, disallowed characters and a match with
            // storedUsername all share the PleaseEnterAValidUsername message instead.
            if (length >= 6 && length <= 20) {
                // storedUsername is null until loadFromProfile has run, so this line throws if
                // called before then.
                if (newUsername.toLowerCase().equals(storedUsername.toLowerCase())) {
                    return new ValidationResult(false, App.getResString(R.string.ChangeUsername),
                            App.getResString(R.string.PleaseEnterAValidUsername));
                }
                return ValidationResult.valid();
            }
            return new ValidationResult(false, App.getResString(R.string.ChangeUsername),
                    App.getFormattedString(R.string.UsernameMustBeLettersNumbersOrUnderscores, 6, 20));
        } else {
            return new ValidationResult(false, App.getResString(R.string.ChangeUsername),
                    App.getResString(R.string.PleaseEnterAValidUsername));
        }
    }

    public void clearUsername() {
        clearCurrentPassword();
        newUsername = null;
    }

    public boolean isNotifyVisitors() {
        return notifyVisitors;
    }

    public boolean isNotifyUpdates() {
        return notifyUpdates;
    }

    public void setHideMatureContent(boolean hideMatureContent) {
        this.hideMatureContent = hideMatureContent;
    }

    public void setNotifyMessages(boolean notifyMessages) {
        this.notifyMessages = notifyMessages;
    }

    public void setNotifyEvents(boolean notifyEvents) {
        this.notifyEvents = notifyEvents;
    }

    public void setNotifyFavorites(boolean notifyFavorites) {
        this.notifyFavorites = notifyFavorites;
    }

    public void setTemporaryConfirmEmail(String temporaryConfirmEmail) {
        this.temporaryConfirmEmail = temporaryConfirmEmail;
    }

    public void setTemporaryEmail(String temporaryEmail) {
        this.temporaryEmail = temporaryEmail;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setNewUsername(String newUsername) {
        this.newUsername = newUsername;
    }

    public void setCurrentPassword(String currentPassword) {
        this.currentPassword = currentPassword;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setPinEnabled(boolean pinEnabled) {
        this.pinEnabled = pinEnabled;
    }

    public void setVisibleToOthers(boolean visibleToOthers) {
        this.visibleToOthers = visibleToOthers;
    }

    /**
     * Replaces the selection without touching either constant's checked flag.
     */
    public void setUnitType(UnitType.UNIT_TYPE unitType) {
        this.unitType = unitType;
    }

    public void setNotifyVisitors(boolean notifyVisitors) {
        this.notifyVisitors = notifyVisitors;
    }

    public void setNotifyUpdates(boolean notifyUpdates) {
        this.notifyUpdates = notifyUpdates;
    }

    /**
     * Clears the typed pin; pinEnabled is left unchanged.
     */
    public void clearPin() {
        this.pin = null;
    }

    /**
     * Shared by clearTemporaryEmails, clearPasswordFields and clearUsername.
     */
    public void clearCurrentPassword() {
        this.currentPassword = null;
    }

    @Nullable
    public String getEmail() {
        return email;
    }

    public String getTemporaryConfirmEmail() {
        return temporaryConfirmEmail;
    }

    public String getTemporaryEmail() {
        return temporaryEmail;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getNewUsername() {
        return newUsername;
    }

    public String getCurrentPassword() {
        return currentPassword;
    }

    public String getPin() {
        return pin;
    }

    public ObservableBoolean getShowAllMembers() {
        return showAllMembers;
    }

    public ObservableBoolean getShowOnlineMembers() {
        return showOnlineMembers;
    }

    public ObservableBoolean getShowNearbyMembers() {
        return showNearbyMembers;
    }

    public boolean isPinEnabled() {
        return pinEnabled;
    }

    public boolean isVisibleToOthers() {
        return visibleToOthers;
    }

    public UnitType.UNIT_TYPE getUnitType() {
        return unitType;
    }

    @Nullable
    public String getStoredUsername() {
        return storedUsername;
    }

    public ObservableField<Boolean> getNotificationsEnabled() {
        return notificationsEnabled;
    }

    public boolean isHideMatureContent() {
        return hideMatureContent;
    }

    public boolean isNotifyMessages() {
        return notifyMessages;
    }

    public boolean isProfileComplete() {
        return profileComplete;
    }

    public boolean isNotifyEvents() {
        return notifyEvents;
    }

    public boolean isNotifyFavorites() {
        return notifyFavorites;
    }
}
