/*
 * Holds the login form's username and password, validates them, keeps them across Android state
 * saves, and turns a LoginResponse into stored and in-memory user data. processLoginResponse
 * builds session and profile entities, rejects a response with no display name, wipes the
 * database, inserts session, profile and images, and reloads them. It then publishes an AppUser
 * through App.setUser and updates the ping and entitlement rows. validate trims both fields in
 * place, so values read after it are the trimmed ones.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.main;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.common.utils.BundleBuilder;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.IllegalResponseException;
import com.jalrenix.manhuntgaychat.mvvm.helpers.CrHelper;
import com.jalrenix.manhuntgaychat.mvvm.helpers.ProfileHelper;
import com.jalrenix.manhuntgaychat.mvvm.model.mappers.EntitlementMapper;
import com.jalrenix.manhuntgaychat.mvvm.model.mappers.ProfileMapper;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.ImageDetails;
import com.jalrenix.manhuntgaychat.mvvm.model.response.login.Entitlements;
import com.jalrenix.manhuntgaychat.mvvm.model.response.login.LoginResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.validator.ValidationResult;
import com.jalrenix.manhuntgaychat.mvvm.model.validator.ValidatorHelper;
import com.jalrenix.manhuntgaychat.repository.DataManager;
import com.jalrenix.manhuntgaychat.repository.database.AppDatabase;
import com.jalrenix.manhuntgaychat.repository.database.entity.EntitlementEntity;
import com.jalrenix.manhuntgaychat.repository.database.entity.ImageDetailsEntity;
import com.jalrenix.manhuntgaychat.repository.database.entity.PingDataEntity;
import com.jalrenix.manhuntgaychat.repository.database.entity.ProfileEntity;
import com.jalrenix.manhuntgaychat.repository.database.entity.SessionEntity;

import java.util.ArrayList;
import java.util.List;

public class LoginModel {

    /**
     * The class-name prefix keeps these keys apart from other entries in the same Bundle.
     */
    private static final String LOGIN_ARG = LoginModel.class.getName().concat("ARG_LOGIN");
    private static final String PASSWORD_ARG = LoginModel.class.getName().concat("ARG_PASSWORD");
    private static final String REMEMBER_ARG = LoginModel.class.getName().concat("ARG_REMEMBER");

    private String login;
    private String password;
    private final boolean alwaysRemember = true;

    @WorkerThread
    public AppUser processLoginResponse(LoginResponse response) throws Exception {
        // A null response throws before any database work.
        if (response == null) {
            throw new IllegalResponseException();
        }

        SessionEntity session = new SessionEntity();
        session.applyLoginResponse(response);
        ProfileEntity profile = new ProfileEntity();
        ProfileMapper.fillFromLoginResponse(response, profile);

        // Checked before deleteAllData, so a response without a display name leaves the stored
        // data as it was.
        if (!ProfileHelper.hasDisplayName(profile)) {
            throw new IllegalResponseException();
        }

        AppDatabase database = DataManager.getInstance().getDatabase();
        // The wipe runs before any insert, so the new session, profile and images are written
        // after it.
        database.deleteAllData();

        // The session goes in first because its returned row id becomes the profile's session
        // link.
        profile.setSessionEntityId(database.getSessionDao().insert(session));
        long createdProfileId = database.getProfileDao().insert(profile);

        // Reloads both rows so the AppUser holds the stored entities, ids included, rather than
        // the objects built above.
        profile = database.getProfileDao().findById(createdProfileId);
        session = database.getSessionDao().getBySessionId(session.getSessionId());

        // Images come from the nested profile-details part of the response; each one is copied
        // onto a new entity tied to createdProfileId.
        List<ImageDetails> imageDetailsList = response.getSuccess().getProfileDetails().getSuccess().getImageDetails();
        if (imageDetailsList != null && imageDetailsList.size() > 0) {
            for (ImageDetails imageDetails : imageDetailsList) {
                final ImageDetailsEntity imageEntity = new ImageDetailsEntity();
                imageEntity.copyDetailsForProfile(imageDetails, createdProfileId);

                database.getImageDetailsDao().insert(imageEntity);
            }
        }

        List<IImageDetails> imageEntityList = new ArrayList<>();
        // Read back from the database rather than from the response; a null or empty result leaves
        // the list empty, never null.
        List<ImageDetailsEntity> databaseImages = database.getImageDetailsDao().getByProfileEntityId(createdProfileId);
        if (databaseImages != null && databaseImages.size() > 0) {
            imageEntityList.addAll(databaseImages);
        }

        AppUser user = new AppUser();
        // The location comes from the response settings and may be null, in which case
        // getTargetingData returns no keywords.
        user.setLocation(response.getSuccess().getSettings().getLocation());
        user.setSession(session);
        user.setProfile(profile);
        user.setImages(imageEntityList);
        // Published before the credential and entitlement steps, so the new user is already set if
        // a later step throws.
        App.setUser(user);

        // Passes the display name and the current password field, as last trimmed by validate or
        // set by setPassword.
        CrHelper.setEncryptedValue(profile.getDisplayName(), getPassword());

        // With no entitlements in the response, the ping and entitlement updates below are
        // skipped.
        if (response.getSuccess().getEntitlements() != null) {
            Entitlements entitlements = response.getSuccess().getEntitlements();
            long conversationLimitCount = entitlements.getConversationLimitCount();
            // db
            PingDataEntity pingDataEntity = DataManager.getInstance().getDatabase()
                    .getPingDataDao().getLatest();
            // Insert-or-update of the latest row: with a limit of 10, conversationsLeft becomes 10
            // on a new row or on the existing one.
            if (pingDataEntity == null) {
                pingDataEntity = new PingDataEntity();
                pingDataEntity.setConversationsLeft(conversationLimitCount);
                DataManager.getInstance().getDatabase().getPingDataDao()
                        .insert(pingDataEntity);
            } else {
                pingDataEntity.setConversationsLeft(conversationLimitCount);
                DataManager.getInstance().getDatabase().getPingDataDao()
                        .update(pingDataEntity);
            }

            EntitlementEntity entitlementEntity = DataManager.getInstance().getDatabase().getEntitlementDao().getEntitlement();
            // Same pattern as above: a new entitlement row when none exists, otherwise the
            // existing row is overwritten by EntitlementMapper and updated.
            if (entitlementEntity == null) {
                entitlementEntity = new EntitlementEntity();
                EntitlementMapper.copyEntitlements(entitlements, entitlementEntity);
                DataManager.getInstance().getDatabase().getEntitlementDao()
                        .insert(entitlementEntity);
            } else {
                EntitlementMapper.copyEntitlements(entitlements, entitlementEntity);
                DataManager.getInstance().getDatabase().getEntitlementDao()
                        .update(entitlementEntity);
            }
        }

        // Runs last, after the user, ping data and entitlements are stored.
        ProfileHelper.resetAlreadyChecked();

        return user;
    }

    public void restoreState(@NonNull Bundle savedInstanceState) {
        // A key that is absent reads as null and leaves the current field untouched.
        String loginSaved = savedInstanceState.getString(LOGIN_ARG, null);
        if (loginSaved != null) {
            this.login = loginSaved;
        }
        String passwordSaved = savedInstanceState.getString(PASSWORD_ARG, null);
        if (passwordSaved != null) {
            this.password = passwordSaved;
        }
    }

    public void saveState(@NonNull Bundle outState) {
        // Writes login and password, either of which may be null, plus true under REMEMBER_ARG;
        // restoreState reads back only the first two.
        new BundleBuilder(outState)
                .putString(LOGIN_ARG, login)
                .putString(PASSWORD_ARG, password)
                .putBoolean(REMEMBER_ARG, true)
                .build();
    }

    public enum LOGIN_RESULT {
        SUCCESS, ERROR, FAIL
    }

    public ValidationResult validate() {
        // Trimming happens in place before any check, so the fields stay trimmed even when
        // validation fails.
        if (login != null) {
            login = login.trim();
        }
        if (password != null) {
            password = password.trim();
        }

        // Checks run in order and the first failure is returned: empty field, then username
        // format, then password length. Example: password "  abc12 " trims to "abc12", five
        // characters, giving InvalidPasswordFormat.
        if (TextUtils.isEmpty(login) || TextUtils.isEmpty(password)) {
            return new ValidationResult(false, App.getResString(R.string.Error), App.getResString(R.string.UsernameOrPasswordFieldIsEmpty));
        } else if (ValidatorHelper.validateNickname(login).isInvalid()) {
            return new ValidationResult(false, App.getResString(R.string.InvalidUsernameFormat));
        } else if (!ValidatorHelper.isAtLeastSixChars(password)) {
            return new ValidationResult(false, App.getResString(R.string.InvalidPasswordFormat));
        }

        return ValidationResult.valid();
    }

    @Nullable
    public String getLogin() {
        return login;
    }

    @Nullable
    public String getPassword() {
        return password;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setPassword(String password) {
        this.password = password;
    }

}
