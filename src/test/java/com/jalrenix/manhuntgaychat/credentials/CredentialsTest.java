/*
 * Drives whole credential journeys through MainActivity and checks both the screen reached and the
 * state stored on the back end. The journeys are remembering a session, signing up with profile
 * details, resetting a forgotten password, verifying the email, the PIN lock and logging out. Most
 * steps pair an action with waitForScreen or a wait on a dialog's text, because the app answers
 * asynchronously. There are two local helpers: relaunch drops in-memory state between activities,
 * and enterPin submits a PIN and advances the main looper past its delay.
 */
package com.jalrenix.manhuntgaychat.credentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.FragmentEmailVerificationBinding;
import com.jalrenix.manhuntgaychat.databinding.FragmentForgotPasswordCodeBinding;
import com.jalrenix.manhuntgaychat.databinding.FragmentSystemSettingsPinLockBinding;
import com.jalrenix.manhuntgaychat.mvvm.helpers.CrHelper;
import com.jalrenix.manhuntgaychat.mvvm.helpers.pinlock.PinHelper;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.MainActivity;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.EmailVerifiedDialog;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.CongratulationFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.UpgradeFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.credentials.EmailVerificationFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.credentials.LoginFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.credentials.SignUpDetailFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.forgotpassword.ForgotPasswordCodeFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.forgotpassword.ForgotPasswordFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.mengrid.MenGridFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.settings.SystemSettingsPinLockFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.start.StartFragment;
import com.jalrenix.manhuntgaychat.repository.DataManager;

import org.junit.Test;

import java.time.Duration;

/** The start and credential jobs, each from MainActivity against the stand-in servers. */
public class CredentialsTest extends CredentialsTestBase {

    @Test
    public void aSecondLaunchSignsInWithTheRememberedSession() throws Exception {
        String uid = signInNewMember("remember01");
        relaunch();
        waitForScreen(MenGridFragment.class);
        // The new activity, started after the singletons were reset, must reach the grid as the
        // same member using stored data alone.
        assertEquals(uid, App.getInstance().getProfileId());
    }

    @Test
    public void signingUpEndsSignedInAfterTheProfileDetails() throws Exception {
        fillSignUp("newman01", "Secret#123", "newman01@mail.example", "30");
        // Submitting the filled form registers the member on the back end, where the username is
        // looked up at the end of the test.
        click(R.id.joinSignUpFragmentButton);
        waitUntil("the welcome dialog", () -> dialogTexts().contains(App.getResString(R.string.RegistrationSuccessful)));
        clickDialogButton(App.getResString(R.string.ok));
        waitForScreen(SignUpDetailFragment.class);
        // the rows are tapped on their frames; the pickers open on 170 cm and the first build
        assertTrue(((View) view(R.id.heightYouSignUpDetailFragment).getParent()).performClick());
        // OK accepts the picker's preset value, so the height is stored as 170 without any
        // scrolling.
        clickDialogView(R.id.btnOk);
        assertTrue(((View) view(R.id.buildYouSignUpDetailFragment).getParent()).performClick());
        clickDialogView(R.id.btnOk);
        click(R.id.completeSignUpFragmentButton);
        waitForScreen(CongratulationFragment.class);
        // limitedBtn leaves the congratulation screen for the grid.
        click(R.id.limitedBtn);
        waitForScreen(MenGridFragment.class);

        String uid = servers.backend().uidOf("newman01");
        assertEquals(uid, App.getInstance().getProfileId());
        String profile = servers.backend().profileJson(uid);
        // The pattern accepts the height as a number or as a string, for example "height":170 or
        // "height":"170", while \b rejects longer numbers such as 1705.
        assertTrue(profile, profile.matches(".*\"height\":\"?170\\b.*"));
    }

    @Test
    public void aForgottenPasswordIsResetWithTheMailedCode() throws Exception {
        servers.backend().addMember("forgot01", "secret123", "forgot01@mail.example", 30);
        launch();
        waitForScreen(StartFragment.class);
        click(R.id.loginBtn);
        waitForScreen(LoginFragment.class);
        click(R.id.forgotPasswordBtn);
        waitForScreen(ForgotPasswordFragment.class);
        ((ForgotPasswordFragment) currentFragment()).getBinding().usernameInput.setText("forgot01@mail.example");
        click(R.id.sendBtn);
        waitUntil("the code-sent dialog", () -> dialogTexts().contains(App.getResString(R.string.ForgotPasswordDialogTitle)));
        clickDialogButton(App.getResString(R.string.ok));
        // OK on the code-sent dialog returns to the login screen, so the flow reopens the
        // forgot-password screen to reach the code form.
        waitForScreen(LoginFragment.class);
        click(R.id.forgotPasswordBtn);
        waitForScreen(ForgotPasswordFragment.class);
        click(R.id.haveCodeBtn);
        waitForScreen(ForgotPasswordCodeFragment.class);
        FragmentForgotPasswordCodeBinding form = ((ForgotPasswordCodeFragment) currentFragment()).getBinding();
        form.usernameInput.getEditText().setText("forgot01");
        // The code is the latest one the back end mailed to the member's address.
        form.codeInput.getEditText().setText(servers.backend().lastResetCode("forgot01@mail.example"));
        form.passwordInput.getEditText().setText("Renewed#456");
        click(R.id.buttonForgotPasswordCodeFragment);
        waitUntil("the reset dialog", () -> dialogTexts().contains(App.getResString(R.string.PasswordSuccessfullyReset)));
        clickDialogButton(App.getResString(R.string.ok));
        // not signed in, the main screen sends him back to the start, where the new password works
        waitForScreen(StartFragment.class);
        click(R.id.loginBtn);
        waitForScreen(LoginFragment.class);
        // Logging in with the new password shows that the reset changed it on the back end.
        type(R.id.usernameInput, "forgot01");
        type(R.id.passwordInput, "Renewed#456");
        click(R.id.loginBtn);
        waitForScreen(MenGridFragment.class);
    }

    @Test
    public void theMailedCodeVerifiesTheEmailAndOpensTheCongratulationScreen() throws Exception {
        placeDevice(40.7128, -74.0060);  // the grid shows the reminder once it has loaded the men around the device
        signInNewMember("verify01");
        waitUntil("the email reminder", () -> shown(EmailVerifiedDialog.class) != null);
        assertTrue(shown(EmailVerifiedDialog.class).findViewById(R.id.btnEnterCode).performClick());
        waitForScreen(EmailVerificationFragment.class);
        FragmentEmailVerificationBinding form = ((EmailVerificationFragment) currentFragment()).getBinding();
        String code = servers.backend().lastEmailCode("verify01@mail.example");

        // The wrong code only has to differ from the real one: it is "000000" unless that is the
        // mailed code, and then "111111".
        form.emailInput.setText("000000".equals(code) ? "111111" : "000000");
        click(R.id.sendCodeBtn);
        waitUntil("the failure dialog", () -> dialogTexts().contains(App.getResString(R.string.VerificationFailed)));
        clickDialogButton(App.getResString(R.string.Ok));
        // A failed code keeps the member on the verification screen.
        assertTrue(currentFragment() instanceof EmailVerificationFragment);

        form.emailInput.setText(code);
        click(R.id.sendCodeBtn);
        waitUntil("the success dialog", () -> dialogTexts().contains(App.getResString(R.string.VerificationSuccess)));
        clickDialogButton(App.getResString(R.string.Ok));
        waitForScreen(CongratulationFragment.class);
        // Success is also checked on the back end, where the settings now report emailVerified as
        // 1.
        assertTrue(servers.backend().settingsJson(App.getInstance().getProfileId()).contains("\"emailVerified\":1"));
        click(R.id.upgradeBtn);
        waitForScreen(UpgradeFragment.class);
    }

    @Test
    public void aPinIsAskedForOnTheNextStart() throws Exception {
        signInNewMember("pinlock01");
        PinHelper.savePin("4321");  // as the settings PIN screen stores it (settings.SettingsTest sets it there)
        relaunch();
        waitForScreen(SystemSettingsPinLockFragment.class);
        // "1111" differs from the saved "4321", so the error dialog appears and the lock screen
        // stays.
        enterPin("1111");
        waitUntil("the wrong-PIN dialog", () -> dialogTexts().contains(App.getResString(R.string.EnterPINError)));
        clickDialogButton(App.getResString(R.string.ok));
        assertTrue(currentFragment() instanceof SystemSettingsPinLockFragment);
        enterPin("4321");
        waitForScreen(MenGridFragment.class);
    }

    @Test
    public void loggingOutReturnsToTheStartScreenWithTheLocalDataCleared() throws Exception {
        signInNewMember("logout01");
        openFromDrawer(R.string.LogOut);
        clickDialogButton(App.getResString(R.string.LogOut));
        waitForScreen(StartFragment.class);
        // Logging out removes the session row and the secret stored under the username.
        assertNull(offMainThread(() -> DataManager.getInstance().getDatabase().getSessionDao().getSession()));
        assertTrue(TextUtils.isEmpty(CrHelper.getDecryptedValue("logout01")));
        // After a restart with nothing stored, the app shows the start screen again instead of
        // signing in.
        relaunch();
        waitForScreen(StartFragment.class);
    }

    /** Ends this activity and starts a new one, as after the process was killed: only stored data stays. */
    private void relaunch() throws Exception {
        controller.pause().stop().destroy();
        // Without this reset the new activity could reuse signed-in state held in memory, and the
        // test would no longer show that stored data alone decides what the start shows.
        resetSingletons();
        launch();
    }

    /** Types the PIN and presses the keyboard's Done key, which submits it after a short delay. */
    private void enterPin(String pin) {
        FragmentSystemSettingsPinLockBinding binding = ((SystemSettingsPinLockFragment) currentFragment()).getBinding();
        binding.pinEditText.setText(pin);
        binding.pinEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Idling for one second advances the main looper's clock past the submit delay, so its
        // posted work runs before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
