package com.jalrenix.manhuntgaychat.credentials;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.jalrenix.manhuntgaychat.AppTestBase;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.FragmentSignUpRegistrationBinding;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.credentials.SignUpRegistrationFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.start.StartFragment;

import org.robolectric.shadows.ShadowDialog;

/** Helpers of the credential tests: dialogs and the sign-up form. */
abstract class CredentialsTestBase extends AppTestBase {

    /** Opens the sign-up form from the start screen and types the account's fields into it. */
    FragmentSignUpRegistrationBinding fillSignUp(String username, String password, String email, String age) {
        // Each call launches a fresh activity and starts from the start screen.
        launch();
        waitForScreen(StartFragment.class);
        click(R.id.signUpBtn);
        waitForScreen(SignUpRegistrationFragment.class);
        // the binding's field names are scrambled: height = username, age = password, photo = confirmation,
        // name = email, about = age
        FragmentSignUpRegistrationBinding form = ((SignUpRegistrationFragment) currentFragment()).getBinding();
        form.heightEditText.getEditText().setText(username);
        form.ageEditText.getEditText().setText(password);
        // The confirmation is the password itself, so the passwords always match here.
        form.photoEditText.getEditText().setText(password);
        form.nameEditText.getEditText().setText(email);
        form.aboutEditText.getEditText().setText(age);
        // The binding is returned so the caller can read the fields' errors.
        return form;
    }

    static void clickDialogView(int id) {
        // Idling first lets the dialog be shown; only the most recent dialog is searched for the
        // view.
        shadowOf(Looper.getMainLooper()).idle();
        View view = ShadowDialog.getLatestDialog().findViewById(id);
        assertTrue("clickable " + view, view.performClick());
        // Idling again runs the click's effects before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
