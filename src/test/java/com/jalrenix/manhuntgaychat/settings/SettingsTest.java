package com.jalrenix.manhuntgaychat.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.AppTestBase;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.helpers.pinlock.PinHelper;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.MainActivity;
import com.jalrenix.manhuntgaychat.databinding.FragmentSystemSettingsChangeEmailBinding;
import com.jalrenix.manhuntgaychat.databinding.FragmentSystemSettingsChangePasswordBinding;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.mengrid.MenGridFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.settings.SystemSettingsChangeEmailFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.settings.SystemSettingsChangePasswordFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.settings.SystemSettingsFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.settings.SystemSettingsNotificationFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.settings.SystemSettingsPinLockFragment;

import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/** Settings home, units, track list, username, password, email, push preferences, PIN lock and GDPR. */
public class SettingsTest extends AppTestBase {

    @Test
    public void settingsHomeShowsTheAccountsValues() {
        signInNewMember("settings01");
        openSettings();
        List<String> texts = visibleTexts(currentFragment().getView());
        assertTrue(texts.toString(), texts.contains("settings01@mail.example"));
        assertTrue(texts.toString(), texts.contains("settings01"));
        assertTrue(texts.toString(), texts.contains("english"));
        assertTrue(switchOf(R.string.lbl_track_list).isChecked());
    }

    @Test
    public void unitsAndTheTrackListSwitchAreSavedToTheServer() {
        String uid = signInNewMember("settings02");
        openSettings();
        clickText(App.getResString(R.string.UnitSettings));
        clickText("Metric");
        clickDialogView(R.id.btnOk);
        waitUntil("units saved", () -> "metric".equals(settings(uid).get("units").getAsString()));
        waitUntil("units row", () -> visibleTexts(currentFragment().getView()).contains("metric"));

        switchOf(R.string.lbl_track_list).performClick();
        waitUntil("track list saved", () -> settings(uid).get("enableTrackList").getAsInt() == 0);
    }

    @Test
    public void aFreeAccountGetsTheVipDialogInsteadOfTheUsernameForm() {
        String uid = signInNewMember("settings06");
        openSettings();
        clickText(App.getResString(R.string.Username));
        assertTrue(dialogTexts().toString(), dialogTexts().contains(App.getResString(R.string.VipDialogChangeUsernameTitle)));
        clickText(App.getResString(R.string.cancel));
        assertTrue(currentFragment() instanceof SystemSettingsFragment);
        assertEquals("settings06", settings(uid).get("username").getAsString());
    }

    @Test
    public void aMismatchedOrWronglyConfirmedPasswordChangesNothing() {
        signInNewMember("settings07");
        openSettings();
        clickText(App.getResString(R.string.Password));
        waitForScreen(SystemSettingsChangePasswordFragment.class);
        fillPasswordForm("secret123", "Secret#2024", "Secret#2025");
        assertTrue(dialogTexts().toString(), dialogTexts().contains(App.getResString(R.string.PasswordsDoNotMatch)));
        clickText(App.getResString(R.string.ok));

        fillPasswordForm("wrong999", "Secret#2024", "Secret#2024");
        waitUntil("server error", () -> dialogTexts().contains("The current password is not correct"));
    }

    @Test
    public void aChangedPasswordLogsInOnTheNextStart() throws Exception {
        signInNewMember("settings08");
        openSettings();
        clickText(App.getResString(R.string.Password));
        waitForScreen(SystemSettingsChangePasswordFragment.class);
        fillPasswordForm("secret123", "Secret#2024", "Secret#2024");
        waitUntil("success", () -> dialogTexts().contains(App.getResString(R.string.PasswordSuccessfullyUpdated)));

        controller.pause().stop().destroy();
        resetSingletons();
        launch();
        waitForScreen(MenGridFragment.class);
    }

    @Test
    public void theNewEmailIsCheckedThenSaved() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        servers.backend().addMember("taken01", "secret123", "taken01@mail.example", 30);
        String uid = signInNewMember("settings09");
        openSettings();
        clickText(App.getResString(R.string.Email));
        waitForScreen(SystemSettingsChangeEmailFragment.class);
        FragmentSystemSettingsChangeEmailBinding form = ((SystemSettingsChangeEmailFragment) currentFragment()).getBinding();

        fillEmailForm(form, "new09@mail.example", "new99@mail.example");
        assertEquals(App.getResString(R.string.EmailsDoNotMatch), String.valueOf(form.confirmEmail.getInputLayout().getError()));
        click(R.id.systemSettingsChangeEmailFragmentButton);
        assertTrue(dialogTexts().toString(), dialogTexts().contains(App.getResString(R.string.PleaseReviewValidationErrors)));
        clickText(App.getResString(R.string.ok));

        fillEmailForm(form, "taken01@mail.example", "taken01@mail.example");
        waitUntil("address in use", () -> App.getResString(R.string.EmailInUse).equals(String.valueOf(form.confirmEmail.getInputLayout().getError())));

        fillEmailForm(form, "new09@mail.example", "new09@mail.example");
        waitUntil("address free", () -> !form.confirmEmail.getInputLayout().isErrorEnabled());
        click(R.id.systemSettingsChangeEmailFragmentButton);
        for (int i = 0; i < 20; i++) settle();
        com.jalrenix.manhuntgaychat.mvvm.viewmodel.SystemSettingsViewModel vm = new androidx.lifecycle.ViewModelProvider(controller.get()).get(com.jalrenix.manhuntgaychat.mvvm.viewmodel.SystemSettingsViewModel.class);
        System.out.println("DBG items=" + new androidx.lifecycle.ViewModelProvider(controller.get()).get(com.jalrenix.manhuntgaychat.mvvm.viewmodel.editprofile.EditProfileViewModel.class).getItems().getValue());
        try {
        retrofit2.Response<com.jalrenix.manhuntgaychat.mvvm.model.response.profile.ProfileResponse> pr = com.jalrenix.manhuntgaychat.repository.DataManager.getInstance().getApiManager().getProfile().blockingFirst();
        System.out.println("DBG profile code=" + pr.code() + " body=" + pr.body() + " prof=" + (pr.body() == null ? null : pr.body().getProfile()) + " uid=" + App.getInstance().getCurrentProfile().getProfileId());
        retrofit2.Response<?> sr = com.jalrenix.manhuntgaychat.repository.DataManager.getInstance().getApiManager().getSettings().blockingFirst();
        System.out.println("DBG settings code=" + sr.code() + " body=" + ((com.jalrenix.manhuntgaychat.mvvm.model.response.SuccessSettingsResponse) sr.body()).getSettings());
        System.out.println("DBG entity=" + com.jalrenix.manhuntgaychat.repository.DataManager.getInstance().getDatabase().getProfileDao().findByProfileId(pr.body().getProfile().getUid()));
        } catch (Exception e) { e.printStackTrace(System.out); }
        System.out.println("DBG success=" + vm.getSuccessLiveData().getValue() + " finished=" + vm.getFinishedLiveData().getValue() + " dialog=" + ShadowDialog.getLatestDialog() + " showing=" + ShadowDialog.getLatestDialog().isShowing() + " n=" + org.robolectric.shadows.ShadowDialog.getShownDialogs().size());
        for (Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) System.out.println("DBG D " + d + " " + d.isShowing() + " " + visibleTexts(d.getWindow().getDecorView()));
        waitUntil("success", () -> dialogTexts().contains(App.getResString(R.string.EmailSuccessfullyUpdated)));
        assertEquals("new09@mail.example", settings(uid).get("emailAddress").getAsString());
    }

    @Test
    public void pushPreferencesAreSavedWhenLeavingTheScreen() {
        String uid = signInNewMember("settings03");
        openSettings();
        clickText(App.getResString(R.string.Notifications));
        waitForScreen(SystemSettingsNotificationFragment.class);
        switchOf(R.string.WinksAtMe).performClick();
        clickText(App.getResString(R.string.ShowMemberName));
        controller.get().onBackPressed();
        waitForScreen(SystemSettingsFragment.class);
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
        switchOf(R.string.TouchSensor).performClick();
        waitForScreen(SystemSettingsPinLockFragment.class);

        savePin("12");
        assertTrue(dialogTexts().toString(), dialogTexts().contains(App.getFormattedString(R.string.EnterPINValidationError, 4)));
        assertFalse(PinHelper.hasPin());
        ShadowDialog.getLatestDialog().dismiss();

        savePin("4321");
        waitForScreen(SystemSettingsFragment.class);
        assertTrue(PinHelper.hasPin());
        assertTrue(switchOf(R.string.TouchSensor).isChecked());

        switchOf(R.string.TouchSensor).performClick();
        waitUntil("PIN removed", () -> !PinHelper.hasPin());
    }

    @Test
    public void theGdprRowAsksTheServerAndShowsTheConsentDialog() {
        signInNewMember("settings05");
        ((MainActivity) controller.get()).onCountryCodeUpdated("DE");
        waitUntil("consent wizard", () -> ShadowDialog.getLatestDialog() != null);
        openSettings();
        dismissDialogs();
        Dialog wizard = ShadowDialog.getLatestDialog();
        clickText(App.getResString(R.string.GDPRSettings));
        waitUntil("consent dialog", () -> ShadowDialog.getLatestDialog() != wizard && ShadowDialog.getLatestDialog().isShowing());
    }

    /** Picasso keeps its singleton across the tests of a class, and App sets it anew each time. */
    @After
    public void forgetPicasso() throws Exception {
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    private void openSettings() {
        click(R.id.buttonLeftMenu);
        settle();
        click(R.id.menuSettings);
        settle();
        waitForScreen(SystemSettingsFragment.class);
        settle();
    }

    /** Lets posted work and the drawer's slide finish: Robolectric draws no frames, which move it. */
    private void settle() {
        DrawerLayout drawer = ((MainActivity) controller.get()).getDrawerManager().getDrawerLayout();
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            drawer.computeScroll();
        }
    }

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
        click(R.id.rightPlug);
    }

    private static JsonObject settings(String uid) {
        return JsonParser.parseString(servers.backend().settingsJson(uid)).getAsJsonObject();
    }

    /** The switch in the settings row with this title. */
    private CompoundButton switchOf(int titleId) {
        View title = find(currentFragment().getView(), App.getResString(titleId));
        return ((View) title.getParent()).findViewById(R.id.settingSwitch);
    }

    /** Taps the row or button that shows this text, on the screen or in the open dialog. */
    private void clickText(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : currentFragment().getView();
        View view = find(root, text);
        assertTrue("no view shows " + text + " in " + visibleTexts(root), view != null);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    private void clickDialogView(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        settle();
    }

    private void dismissDialogs() {
        while (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            ShadowDialog.getLatestDialog().dismiss();
            settle();
        }
    }

    private static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? List.of() : visibleTexts(dialog.getWindow().getDecorView());
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))
                && view.getVisibility() == View.VISIBLE) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
