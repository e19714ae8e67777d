/*
 * Checks credential rules at three levels. The login form must show the right dialog for empty,
 * malformed and wrong input. The sign-up form must refuse a taken username and an email already in
 * use. The validators and stored-secret helpers are called directly. The UI tests drive
 * MainActivity through the shared base and wait on dialog texts or field errors; the direct tests
 * set the app user by hand where a helper depends on who is signed in.
 */
package com.jalrenix.manhuntgaychat.credentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.FragmentSignUpRegistrationBinding;
import com.jalrenix.manhuntgaychat.mvvm.helpers.CrHelper;
import com.jalrenix.manhuntgaychat.mvvm.helpers.pinlock.PinHelper;
import com.jalrenix.manhuntgaychat.mvvm.model.main.AppUser;
import com.jalrenix.manhuntgaychat.mvvm.model.types.SignUpModel;
import com.jalrenix.manhuntgaychat.mvvm.model.validator.ValidatorHelper;
import com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.credentials.LoginFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.start.StartFragment;
import com.jalrenix.manhuntgaychat.repository.DataManager;
import com.jalrenix.manhuntgaychat.repository.database.entity.ProfileEntity;

import org.junit.Test;

/** The rules and error paths that the credential jobs rest on. */
public class CredentialRulesTest extends CredentialsTestBase {

    @Test
    public void theLoginFormChecksItsFieldsAndRejectsBadCredentials() throws Exception {
        servers.backend().addMember("rules01", "secret123", "rules01@mail.example", 30);
        launch();
        waitForScreen(StartFragment.class);
        click(R.id.loginBtn);
        waitForScreen(LoginFragment.class);
        // Each case fails for a single reason: empty fields, a two-letter username, a
        // five-character password, then a wrong password for an existing member.
        assertLoginShows("", "", R.string.UsernameOrPasswordFieldIsEmpty);
        assertLoginShows("ab", "secret123", R.string.InvalidUsernameFormat);
        assertLoginShows("rules01", "12345", R.string.InvalidPasswordFormat);
        assertLoginShows("rules01", "wrong123", R.string.LoginError);
        assertTrue(currentFragment() instanceof LoginFragment);
        // After four refusals no session row may exist; the session is read off the main thread.
        assertNull(offMainThread(() -> DataManager.getInstance().getDatabase().getSessionDao().getSession()));
    }

    /**
     * blockingFirst waits for the settings call's first response; a 200 shows the request was
     * accepted with only the stored cookie.
     */
    @Test
    public void theSessionCookieFromTheLoginIsSentBack() throws Exception {
        signInNewMember("cookie01");
        // /api/mysettings knows the member by the MHSession cookie alone
        assertEquals(200, DataManager.getInstance().getApiManager().getSettings().blockingFirst().code());
    }

    @Test
    public void signUpRefusesATakenUsernameAndAnEmailInUse() {
        servers.backend().addMember("taken01", "secret123", "taken01@mail.example", 30);
        FragmentSignUpRegistrationBinding form = fillSignUp("taken01", "Secret#123", "fresh01@mail.example", "30");
        click(R.id.joinSignUpFragmentButton);
        // The refusal shows as the error of heightEditText, which is the field that holds the
        // username in this form.
        waitUntil("the username error", () -> App.getResString(R.string.UsernameIsAlreadyTaken).equals(errorOf(form.heightEditText)));

        form.heightEditText.getEditText().setText("fresh01");
        checkEmail(form);  // a free address passes the check
        // A free address leaves no error to wait for, so the test waits a fixed 1.5 seconds of
        // wall time before checking that the email field is still clear.
        long checked = System.currentTimeMillis() + 1500;
        waitUntil("the check's answer", () -> System.currentTimeMillis() > checked);
        assertNull(errorOf(form.photoEditText));
        // The in-use address is typed into nameEditText, while the error is read from
        // photoEditText.
        form.nameEditText.getEditText().setText("taken01@mail.example");
        checkEmail(form);
        waitUntil("the email error", () -> App.getResString(R.string.EmailInUse).equals(errorOf(form.photoEditText)));
        click(R.id.joinSignUpFragmentButton);
        waitUntil("the review dialog", () -> dialogTexts().contains(App.getResString(R.string.PleaseReviewValidationErrors)));
        // Submitting with errors must not create the account, so the new username has no uid on
        // the back end.
        assertNull(servers.backend().uidOf("fresh01"));
    }

    @Test
    public void signUpFieldRules() {
        // Six characters with an underscore pass; five characters, twenty-one characters and a
        // hyphen each fail.
        assertTrue(ValidatorHelper.validateUsername("abc_12").isValid());
        assertFalse(ValidatorHelper.validateUsername("abc12").isValid());
        assertFalse(ValidatorHelper.validateUsername("a2345678901234567890x").isValid());
        assertFalse(ValidatorHelper.validateUsername("abc-12").isValid());
        // "Secret#1" passes; the same password without a capital fails, and so does "Secret#",
        // which is seven characters long with no digit.
        assertTrue(ValidatorHelper.validatePassword("Secret#1").isValid());
        assertFalse(ValidatorHelper.validatePassword("secret#1").isValid());
        assertFalse(ValidatorHelper.validatePassword("Secret#").isValid());
        SignUpModel model = new SignUpModel();
        model.setPassword("Secret#1");
        model.setPasswordConfirm("Secret#2");
        assertEquals(App.getResString(R.string.PasswordsDoNotMatch), model.validatePasswords().getErrorMessage());
        model.setEmail("someone@mail");
        assertFalse(model.validateEmail().isValid());
        // Ages 17 and 100 fall outside the accepted range and "old" is not a number; 18 and 99
        // below are accepted, so both ends of the range are inclusive.
        for (String age : new String[]{"17", "100", "old"}) {
            model.setAge(age);
            assertFalse(age, model.validateAge().isValid());
        }
        model.setAge("18");
        assertTrue(model.validateAge().isValid());
        model.setAge("99");
        assertTrue(model.validateAge().isValid());
    }

    @Test
    public void storedSecretsOpenOnlyWithTheirOwnKey() {
        CrHelper.setEncryptedValue("alice01", "secret123");
        assertEquals("secret123", CrHelper.getDecryptedValue("alice01"));
        // A name with no stored value reads back as an empty string, not as another name's secret.
        assertEquals("", CrHelper.getDecryptedValue("bob01"));

        // A PIN saved while uid 100001 is the user is not seen once 100002 is, so PINs are kept
        // per member.
        signInAs("100001");
        PinHelper.savePin("4321");
        assertEquals("4321", PinHelper.getPin());
        signInAs("100002");
        assertFalse(PinHelper.hasPin());
    }

    /**
     * Dismissing each dialog with OK lets the next call type into the form again.
     */
    private void assertLoginShows(String username, String password, int messageId) {
        type(R.id.usernameInput, username);
        type(R.id.passwordInput, password);
        click(R.id.loginBtn);
        waitUntil(App.getResString(messageId), () -> dialogTexts().contains(App.getResString(messageId)));
        clickDialogButton(App.getResString(R.string.ok));
    }

    /** Leaving the password confirmation starts the email check: Bouncify, then the back end's availability. */
    private static void checkEmail(FragmentSignUpRegistrationBinding form) {
        // Focusing one field and then the other makes the first lose focus, which is the event the
        // check runs on.
        form.photoEditText.getEditText().requestFocus();
        form.aboutEditText.getEditText().requestFocus();
    }

    private static void signInAs(String uid) {
        // Only the partner value is set, on an otherwise empty profile, which is all the helpers
        // tested above need.
        ProfileEntity profile = new ProfileEntity();
        profile.setPartner(uid);
        AppUser user = new AppUser();
        user.setProfile(profile);
        App.setUser(user);
    }

    private static String errorOf(RegistrationEditText field) {
        CharSequence error = field.getInputLayout().getError();
        return error == null ? null : error.toString();
    }
}
