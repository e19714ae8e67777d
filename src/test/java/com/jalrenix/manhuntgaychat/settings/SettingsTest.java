/*
 * Drives the settings screens of a newly signed-in member through the UI, then checks what each
 * action saved by reading the test backend's settings and GDPR JSON. Views are found by the text
 * they show: clickText searches the top dialog when one is open and the current fragment
 * otherwise, climbs to a clickable ancestor and settles after the tap. openSettings clears every
 * dialog first, so those lookups start from the settings screen. Results that arrive
 * asynchronously are polled with waitUntil, and settings() and gdpr() fetch fresh JSON on each
 * call for that reason.
 */
package com.jalrenix.manhuntgaychat.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.AppTestBase;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.additional.gdpr.dialog.GDPRCommonDialog;
import com.jalrenix.manhuntgaychat.additional.gdpr.dialog.GDPRDialog;
import com.jalrenix.manhuntgaychat.databinding.FragmentSystemSettingsChangeEmailBinding;
import com.jalrenix.manhuntgaychat.databinding.FragmentSystemSettingsChangePasswordBinding;
import com.jalrenix.manhuntgaychat.mvvm.helpers.pinlock.PinHelper;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.mengrid.MenGridFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.settings.SystemSettingsChangeEmailFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.settings.SystemSettingsChangePasswordFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.settings.SystemSettingsFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.settings.SystemSettingsNotificationFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.settings.SystemSettingsPinLockFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Locale;

/** Settings home, units, track list, username, password, email, push preferences, PIN lock and GDPR. */
public class SettingsTest extends AppTestBase {

    @Test
    public void settingsHomeShowsTheAccountsValuesAndResendsTheEmailCode() {
        signInNewMember("settings01");
        openSettings();
        // Collects every visible text of the settings screen; the failure message prints the whole
        // list.
        List<String> texts = visibleTexts(currentFragment().getView());
        assertTrue(texts.toString(), texts.contains("settings01@mail.example"));
        assertTrue(texts.toString(), texts.contains("settings01"));
        assertTrue(texts.toString(), texts.contains("english"));
        // A new member starts with the track-list switch on.
        assertTrue(switchOf(R.string.lbl_track_list).isChecked());

        // Resending the code must end in a dialog that names the account's address.
        click(R.id.resendCode);
        waitUntil("code sent", () -> dialogTexts().contains("A verification code was sent to settings01@mail.example"));
    }

    @Test
    public void unitsAndTheTrackListSwitchAreSavedToTheServer() {
        String uid = signInNewMember("settings02");
        openSettings();
        // The Units row opens a choice dialog; Metric is picked and btnOk confirms it. The backend
        // must then hold "metric", and the row must show it.
        clickText(App.getResString(R.string.UnitSettings));
        clickText("Metric");
        clickDialogView(R.id.btnOk);
        waitUntil("units saved", () -> "metric".equals(settings(uid).get("units").getAsString()));
        waitUntil("units row", () -> visibleTexts(currentFragment().getView()).contains("metric"));

        // One tap turns the track list off, which the backend must store as a value that reads as
        // 0.
        switchOf(R.string.lbl_track_list).performClick();
        waitUntil("track list saved", () -> settings(uid).get("enableTrackList").getAsInt() == 0);
    }

    @Test
    public void aFreeAccountGetsTheVipDialogInsteadOfTheUsernameForm() {
        String uid = signInNewMember("settings06");
        openSettings();
        // For a free account the Username row opens the VIP dialog; cancelling returns to settings
        // with the stored username unchanged.
        clickText(App.getResString(R.string.Username));
        waitForDialog(App.getResString(R.string.VipDialogChangeUsernameTitle));
        clickText(App.getResString(R.string.cancel));
        assertTrue(currentFragment() instanceof SystemSettingsFragment);
        assertEquals("settings06", settings(uid).get("username").getAsString());
    }

    @Test
    public void aMismatchedConfirmationOrAWrongCurrentPasswordIsRefused() {
        signInNewMember("settings07");
        openSettings();
        clickText(App.getResString(R.string.Password));
        waitForScreen(SystemSettingsChangePasswordFragment.class);
        // The current password is correct, but the two new ones differ in the last digit, so the
        // mismatch dialog appears.
        fillPasswordForm("secret123", "Secret#2024", "Secret#2025");
        waitForDialog(App.getResString(R.string.PasswordsDoNotMatch));
        clickText(App.getResString(R.string.ok));

        // The new passwords match but the current one is wrong, so the server's own message must
        // be shown.
        fillPasswordForm("wrong999", "Secret#2024", "Secret#2024");
        waitUntil("server error", () -> dialogTexts().contains("The current password is not correct"));
    }

    @Test
    public void aChangedPasswordLogsInOnTheNextStart() throws Exception {
        signInNewMember("settings08");
        openSettings();
        clickText(App.getResString(R.string.Password));
        waitForScreen(SystemSettingsChangePasswordFragment.class);
        // New and confirmation match, so the change succeeds.
        fillPasswordForm("secret123", "Secret#2024", "Secret#2024");
        waitUntil("success", () -> dialogTexts().contains(App.getResString(R.string.PasswordSuccessfullyUpdated)));

        // Tears the activity down and clears in-process singletons before a fresh launch; reaching
        // the men grid without a new sign-in means the stored login still works after the change.
        controller.pause().stop().destroy();
        resetSingletons();
        launch();
        waitForScreen(MenGridFragment.class);
    }

    @Test
    public void theNewEmailIsCheckedThenSaved() {
        // Registers another member holding taken02's address, so the in-use check has a hit.
        servers.backend().addMember("taken02", "secret123", "taken02@mail.example", 30);
        String uid = signInNewMember("settings09");
        openSettings();
        clickText(App.getResString(R.string.Email));
        waitForScreen(SystemSettingsChangeEmailFragment.class);
        FragmentSystemSettingsChangeEmailBinding form = ((SystemSettingsChangeEmailFragment) currentFragment()).getBinding();

        // The addresses differ, so the confirmation field shows its error as soon as focus leaves
        // it, and submitting gives the review dialog.
        fillEmailForm(form, "new09@mail.example", "new99@mail.example");
        assertEquals(App.getResString(R.string.EmailsDoNotMatch), String.valueOf(form.confirmEmail.getInputLayout().getError()));
        click(R.id.systemSettingsChangeEmailFragmentButton);
        waitForDialog(App.getResString(R.string.PleaseReviewValidationErrors));
        clickText(App.getResString(R.string.ok));

        // The in-use error comes back asynchronously, hence the wait.
        fillEmailForm(form, "taken02@mail.example", "taken02@mail.example");
        waitUntil("address in use", () -> App.getResString(R.string.EmailInUse).equals(String.valueOf(form.confirmEmail.getInputLayout().getError())));

        fillEmailForm(form, "new09@mail.example", "new09@mail.example");
        // A free address clears the error state; only then is the form submitted and the address
        // saved.
        waitUntil("address free", () -> !form.confirmEmail.getInputLayout().isErrorEnabled());
        click(R.id.systemSettingsChangeEmailFragmentButton);
        waitUntil("success", () -> dialogTexts().contains(App.getResString(R.string.EmailSuccessfullyUpdated)));
        assertEquals("new09@mail.example", settings(uid).get("emailAddress").getAsString());
    }

    @Test
    public void pushPreferencesAreSavedWhenLeavingTheScreen() {
        String uid = signInNewMember("settings03");
        openSettings();
        clickText(App.getResString(R.string.Notifications));
        waitForScreen(SystemSettingsNotificationFragment.class);
        // Turns winks off and picks the member-name detail level. The choices are sent only when
        // the screen is left with back.
        switchOf(R.string.WinksAtMe).performClick();
        clickText(App.getResString(R.string.ShowMemberName));
        controller.get().onBackPressed();
        waitForScreen(SystemSettingsFragment.class);
        // The backend keeps the preferences as a one-element array whose values are strings: wink
        // "0", text unchanged at "1", and detail level "1".
        waitUntil("push preferences saved", () -> settings(uid).getAsJsonArray("mobilePushPreferences").size() == 1);
        JsonObject saved = settings(uid).getAsJsonArray("mobilePushPreferences").get(0).getAsJsonObject();
        assertEquals("0", saved.get("winkPushNotification").getAsString());
        assertEquals("1", saved.get("textPushNotification").getAsString());
        assertEquals("1", saved.get("pushNotifDetailLevel").getAsString());
    }

    @Test
    public void aPinIsSetFromSettingsAndRemovedWithTheSwitch() {
        signInNewMember("settings04");
        openSettings();
        // Switching the touch sensor on with no PIN opens the PIN screen.
        switchOf(R.string.TouchSensor).performClick();
        waitForScreen(SystemSettingsPinLockFragment.class);

        // A two-digit PIN gives the validation dialog formatted with 4, and nothing is stored.
        savePin("12");
        waitForDialog(App.getFormattedString(R.string.EnterPINValidationError, 4));
        assertFalse(PinHelper.hasPin());
        topDialog().dismiss();

        // Four digits are accepted: the app returns to settings with the PIN stored and the switch
        // shown checked.
        savePin("4321");
        waitForScreen(SystemSettingsFragment.class);
        assertTrue(PinHelper.hasPin());
        assertTrue(switchOf(R.string.TouchSensor).isChecked());

        // Switching off removes the PIN, which is polled because the removal need not be
        // immediate.
        switchOf(R.string.TouchSensor).performClick();
        waitUntil("PIN removed", () -> !PinHelper.hasPin());
    }

    @Test
    public void theGdprRowAsksForTheDevicesCountryAndADeclinedProviderStaysDeclined() {
        Application app = RuntimeEnvironment.getApplication();
        // Location is granted before sign-in, and locateIn(Locale.FRANCE) places the device, so
        // the backend's GDPR record must carry "FR".
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        String uid = signInNewMember("settings05");
        locateIn(Locale.FRANCE);
        // The wizard need not be the dialog on top.
        waitUntil("consent wizard", () -> shown(GDPRCommonDialog.class) != null);
        openSettings();
        clickText(App.getResString(R.string.GDPRSettings));
        waitUntil("consent dialog", () -> shown(GDPRDialog.class) != null);
        assertEquals("FR", gdpr(uid).get("country").getAsString());

        // Allowed without opening AppLovin's policy: the back end records it declined, and so does the app.
        shown(GDPRDialog.class).findViewById(R.id.gdpr_allow).performClick();
        waitUntil("choice saved", () -> gdpr(uid).getAsJsonObject("sdks").has("APP_LOVIN"));
        assertEquals(1, gdpr(uid).getAsJsonObject("sdks").get("APP_LOVIN").getAsInt());
        // Nothing marks the moment the app applies the answer, so the test waits half a second of
        // wall time. The preference defaults to true, so a missing key fails the check.
        long answered = System.currentTimeMillis() + 500;
        waitUntil("the answer applied", () -> System.currentTimeMillis() > answered);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("APP_LOVIN", true));
    }

    /**
     * Clears dialogs first, because clickText looks in the top dialog before the screen.
     */
    private void openSettings() {
        dismissDialogs();
        openFromDrawer(R.string.Settings);
        waitForScreen(SystemSettingsFragment.class);
        settle();
    }

    /**
     * Fills current, new and confirmation, taps the change button and settles; callers then wait
     * for the resulting dialog.
     */
    private void fillPasswordForm(String current, String password, String confirmation) {
        FragmentSystemSettingsChangePasswordBinding form = ((SystemSettingsChangePasswordFragment) currentFragment()).getBinding();
        form.currentPasswordField.getEditText().setText(current);
        form.newPasswordField.getEditText().setText(password);
        form.confirmPasswordField.getEditText().setText(confirmation);
        click(R.id.systemSettingsChangePasswordFragmentButton);
        settle();
    }

    /** Types the addresses and the password, leaving each field as a user moves on. */
    private void fillEmailForm(FragmentSystemSettingsChangeEmailBinding form, String email, String confirmation) {
        // Focusing each next field moves focus off the previous one, which runs that field's
        // checks. The fixed password is the one the password test uses as correct.
        form.newEmail.getEditText().requestFocus();
        form.newEmail.getEditText().setText(email);
        form.confirmEmail.getEditText().requestFocus();
        form.confirmEmail.getEditText().setText(confirmation);
        form.password.getEditText().requestFocus();
        form.password.getEditText().setText("secret123");
        settle();
    }

    private void savePin(String pin) {
        ((SystemSettingsPinLockFragment) currentFragment()).getBinding().pinEditText.setText(pin);
        // Taps the PIN screen's save action without settling; callers wait for the dialog or
        // screen that follows.
        click(R.id.rightPlug);
    }

    private static JsonObject gdpr(String uid) {
        // Parses the backend's current GDPR record for the user on every call.
        return JsonParser.parseString(servers.backend().gdprJson(uid)).getAsJsonObject();
    }

    private static JsonObject settings(String uid) {
        // Parses the backend's current settings for the user on every call, so polling lambdas see
        // updates.
        return JsonParser.parseString(servers.backend().settingsJson(uid)).getAsJsonObject();
    }

    /** The switch in the settings row with this title. */
    private CompoundButton switchOf(int titleId) {
        // Expects the switch to share the title's direct parent, as in a settings row.
        View title = withText(currentFragment().getView(), App.getResString(titleId));
        return ((View) title.getParent()).findViewById(R.id.settingSwitch);
    }

    /** Taps the row or button that shows this text, on the screen or in the open dialog. */
    private void clickText(String text) {
        Dialog dialog = topDialog();
        // An open dialog takes precedence over the fragment's view.
        View root = dialog != null ? dialog.getWindow().getDecorView() : currentFragment().getView();
        View view = withText(root, text);
        assertTrue("no view shows " + text + " in " + visibleTexts(root), view != null);
        // The text often sits in a plain TextView, so the tap goes to the nearest clickable
        // ancestor, the row or button itself.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    private void clickDialogView(int id) {
        topDialog().findViewById(id).performClick();
        settle();
    }

    private void dismissDialogs() {
        // Rereads the top dialog on each pass, because dismissing one can leave another showing.
        while (topDialog() != null) {
            topDialog().dismiss();
            settle();
        }
    }
}
