/*
 * Collects the sign-up form: credentials, email, age and profile text as plain strings, and photo
 * URI, unit type, height and build as observable fields, so bound views see changes made through
 * the setters. Each validate method checks one field and returns a ValidationResult, with a
 * localized message where the form shows one. saveState writes every field into a Bundle, and
 * restoreState reads them back while keeping the current value of any field whose stored entry is
 * absent. restoreState then applies a result from the text editor screen (tag line or about) found
 * in the same Bundle and removes it.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.types;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.common.utils.BundleBuilder;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.model.attrs.BuildModel;
import com.jalrenix.manhuntgaychat.mvvm.model.validator.ValidationResult;
import com.jalrenix.manhuntgaychat.mvvm.model.validator.ValidatorHelper;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.editprofile.EditProfileViewModel;

public class SignUpModel {

    /**
     * Each key is this class's full name plus a suffix, which keeps these entries apart from other
     * keys in a shared Bundle.
     */
    private static final String USERNAME_KEY = SignUpModel.class.getName().concat("key_username");
    private static final String PASSWORD_KEY = SignUpModel.class.getName().concat("key_password");
    private static final String PASSWORD_CONFIRM_KEY = SignUpModel.class.getName().concat("key_password_confirm");
    private static final String EMAIL_KEY = SignUpModel.class.getName().concat("key_email");
    private static final String AGE_KEY = SignUpModel.class.getName().concat("key_age");
    private static final String PHOTO_URI_KEY = SignUpModel.class.getName().concat("key_photo_uri");
    private static final String TAG_LINE_KEY = SignUpModel.class.getName().concat("key_tag_line");
    private static final String ABOUT_KEY = SignUpModel.class.getName().concat("key_about");
    private static final String UNIT_TYPE_KEY = SignUpModel.class.getName().concat("key_unit_type");
    private static final String HEIGHT_KEY = SignUpModel.class.getName().concat("key_height");
    private static final String BUILD_KEY = SignUpModel.class.getName().concat("key_build");

    private String username;
    private String password;
    private String passwordConfirm;
    private String email;
    private String age;
    private String tagLine;
    private String about;
    private ObservableField<String> photoUri = new ObservableField<>();
    /**
     * Starts as IMPERIAL, the same value UnitType.fromKey gives for a missing or unknown key.
     */
    private ObservableField<UnitType.UNIT_TYPE> unitType = new ObservableField<>(UnitType.UNIT_TYPE.IMPERIAL);
    /**
     * Zero means no height chosen: validateHeight rejects it and restoreState never restores it.
     */
    private ObservableInt height = new ObservableInt();
    /**
     * Null until a build is chosen; validateBuildModel rejects null.
     */
    private ObservableField<BuildModel> buildModel = new ObservableField<>();

    public ValidationResult validateHeight() {
        // Only zero fails, and no message is attached; any other value, negative included, passes.
        if (getHeight().get() == 0) {
            return ValidationResult.invalid();
        }
        return ValidationResult.valid();
    }

    public ValidationResult validatePasswords() {
        // The confirmation is checked before the password, so an empty confirmation always gives
        // the required-field message, and an empty password with a filled confirmation gives the
        // mismatch message. Example: password "abc" with confirmation "abd" reaches the equals
        // check and fails with the mismatch message.
        if (TextUtils.isEmpty(getPasswordConfirm())) {
            return new ValidationResult(false, App.getResString(R.string.ThisFieldIsRequired));
        } else if (TextUtils.isEmpty(getPassword())) {
            return new ValidationResult(false, App.getResString(R.string.PasswordsDoNotMatch));
        } else if (!getPassword().equals(getPasswordConfirm())) {
            return new ValidationResult(false, App.getResString(R.string.PasswordsDoNotMatch));
        }
        return ValidationResult.valid();
    }

    /**
     * The Bundle passed as outState is read here. Strings and the build are taken only when
     * present, so a Bundle without these keys leaves the current values untouched.
     */
    public void restoreState(@NonNull Bundle outState) {
        String username = outState.getString(USERNAME_KEY, null);
        if (username != null) {
            this.username = username;
        }

        String password = outState.getString(PASSWORD_KEY, null);
        if (password != null) {
            this.password = password;
        }

        String passwordConfirm = outState.getString(PASSWORD_CONFIRM_KEY, null);
        if (passwordConfirm != null) {
            this.passwordConfirm = passwordConfirm;
        }

        String email = outState.getString(EMAIL_KEY, null);
        if (email != null) {
            this.email = email;
        }

        String age = outState.getString(AGE_KEY, null);
        if (age != null) {
            this.age = age;
        }

        String photoUri = outState.getString(PHOTO_URI_KEY, null);
        if (photoUri != null) {
            this.photoUri.set(photoUri);
        }

        String tagLine = outState.getString(TAG_LINE_KEY, null);
        if (tagLine != null) {
            this.tagLine = tagLine;
        }

        String about = outState.getString(ABOUT_KEY, null);
        if (about != null) {
            this.about = about;
        }

        // Bundle.getString falls back to "english" when the key is missing or holds null, so this
        // branch always runs. A Bundle without the key therefore resets the unit type to IMPERIAL
        // instead of keeping the current one.
        String unitType = outState.getString(UNIT_TYPE_KEY, "english");
        if (unitType != null) {
            this.unitType.set(UnitType.fromKey(unitType));
        }

        int height = outState.getInt(HEIGHT_KEY, 0);
        // A stored zero can't be told apart from a missing key, so it never overwrites the current
        // height.
        if (height != 0) {
            this.height.set(height);
        }

        // getSerializable returns null when the key is absent; the cast expects the BuildModel
        // that saveState stored here.
        BuildModel buildModel = (BuildModel) outState.getSerializable(BUILD_KEY);
        if (buildModel != null) {
            this.buildModel.set(buildModel);
        }

        // apply a result coming back from the text editor screen
        SimpleTextEditorModel simpleEditTextModel = SimpleTextEditorModel.fromBundle(outState);
        // This runs after the saved fields, so an editor result overrides a restored tag line or
        // about text. The editor's id equals the title it was built with and is matched against
        // the two hint strings. On a match the entry is removed, so a later restore from the same
        // Bundle doesn't apply it again; an id matching neither hint is left in place.
        if (simpleEditTextModel != null) {
            if (simpleEditTextModel.getId().equals(EditProfileViewModel.tagLineHint)) {
                // The edited value replaces tagLine as it stands, null included.
                this.tagLine = simpleEditTextModel.getValue().get();
                SimpleTextEditorModel.removeFromBundle(outState);
            } else if (simpleEditTextModel.getId().equals(EditProfileViewModel.aboutHint)) {
                this.about = simpleEditTextModel.getValue().get();

                SimpleTextEditorModel.removeFromBundle(outState);
            }
        }
    }

    public void saveState(@NonNull Bundle outState) {
        // Every field is written, nulls included. The unit type goes in as its key ("english" or
        // "metric"), which restoreState turns back into a constant with UnitType.fromKey; the
        // build goes in as a Serializable.
        new BundleBuilder(outState)
                .putString(USERNAME_KEY, username)
                .putString(PASSWORD_KEY, password)
                .putString(PASSWORD_CONFIRM_KEY, passwordConfirm)
                .putString(EMAIL_KEY, email)
                .putString(AGE_KEY, age)
                .putString(PHOTO_URI_KEY, photoUri.get())
                .putString(TAG_LINE_KEY, tagLine)
                .putString(ABOUT_KEY, about)
                .putString(UNIT_TYPE_KEY, unitType.get().getKey())
                .putInt(HEIGHT_KEY, height.get())
                .putSerializable(BUILD_KEY, buildModel.get())
                .build();
    }

    @Override
    public String toString() {
        // Observable fields are unwrapped with get(), and a null build prints as null rather than
        // calling toString on it.
        return "SignUpModel{" +
                "mUsername='" + username + '\'' +
                ", mPassword='" + password + '\'' +
                ", mPasswordConfirm='" + passwordConfirm + '\'' +
                ", mEmail='" + email + '\'' +
                ", mAge='" + age + '\'' +
                ", mUriPhoto=" + photoUri.get() +
                ", mTagLine='" + tagLine + '\'' +
                ", mAbout='" + about + '\'' +
                ", mUnitType=" + unitType.get() +
                ", mHeight=" + height.get() +
                ", mBuildModel=" + (buildModel.get() != null ? buildModel.get().toString() : null) +
                '}';
    }

    public ValidationResult validateAge() {
        // Empty input fails first with the required message. Non-numeric text such as "abc" makes
        // parseInt throw and gives the YouAgeMinMax message. A number that
        // ValidatorHelper.isValidAge rejects gives a message formatted with 18 and 99.
        if (TextUtils.isEmpty(getAge())) {
            return new ValidationResult(false, App.getResString(R.string.ThisFieldIsRequired));
        } else {
            try {
                if (!ValidatorHelper.isValidAge(Integer.parseInt(getAge()))) {
                    return new ValidationResult(false, App.getFormattedString(R.string.AgeMustBeBetweenAnd,
                            18, 99));
                }
            } catch (NumberFormatException e) {
                return new ValidationResult(false, App.getResString(R.string.YouAgeMinMax));
            }
        }
        return ValidationResult.valid();
    }

    public ValidationResult validateBuildModel() {
        // A null build fails with no message.
        if (getBuildModel().get() == null) {
            return ValidationResult.invalid();
        }
        return ValidationResult.valid();
    }

    public ValidationResult validateEmail() {
        // Emptiness is checked first, so the required message wins over the format message; the
        // format check itself is ValidatorHelper.isValidEmail.
        if (TextUtils.isEmpty(getEmail())) {
            return new ValidationResult(false, App.getResString(R.string.ThisFieldIsRequired));
        } else if (!ValidatorHelper.isValidEmail(getEmail())) {
            return new ValidationResult(false, App.getResString(R.string.InvalidEmailAddress));
        }
        return ValidationResult.valid();
    }

    @Nullable
    public String getAbout() {
        return about;
    }

    @Nullable
    public String getAge() {
        return age;
    }

    @Nullable
    public ObservableField<BuildModel> getBuildModel() {
        return buildModel;
    }

    @Nullable
    public String getEmail() {
        return email;
    }

    public ObservableInt getHeight() {
        return height;
    }

    @Nullable
    public String getPassword() {
        return password;
    }

    @Nullable
    public String getPasswordConfirm() {
        return passwordConfirm;
    }

    @Nullable
    public ObservableField<String> getPhotoUri() {
        return photoUri;
    }

    @Nullable
    public String getTagLine() {
        return tagLine;
    }

    public ObservableField<UnitType.UNIT_TYPE> getUnitType() {
        return unitType;
    }

    @Nullable
    public String getUsername() {
        return username;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public void setAge(String age) {
        this.age = age;
    }

    /**
     * The three observable setters go through set(), so bound views are notified; the other
     * setters just assign the field.
     */
    public void setBuildModel(BuildModel buildModel) {
        this.buildModel.set(buildModel);
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHeight(int height) {
        this.height.set(height);
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPasswordConfirm(String passwordConfirm) {
        this.passwordConfirm = passwordConfirm;
    }

    public void setPhotoUri(String photoUri) {
        this.photoUri.set(photoUri);
    }

    public void setTagLine(String tagLine) {
        this.tagLine = tagLine;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
