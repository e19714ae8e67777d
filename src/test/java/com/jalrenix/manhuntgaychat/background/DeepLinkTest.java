/*
 * Builds view intents whose mlink query parameter is the Base64 of an action path, then starts
 * MainActivity with them or passes them to a running one. A reset link given to a signed-out
 * launch fills in the code screen. A verification link given to a signed-in activity marks the
 * email verified on the back end.
 */
package com.jalrenix.manhuntgaychat.background;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import com.jalrenix.manhuntgaychat.AppTestBase;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.MainActivity;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.credentials.EmailVerificationFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.forgotpassword.ForgotPasswordCodeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.nio.charset.StandardCharsets;
import java.util.List;

/** Links whose mlink parameter names an action: password reset and email verification. */
public class DeepLinkTest extends AppTestBase {

    @Test
    public void aPasswordResetLinkOpensTheCodeScreenFilledIn() {
        servers.backend().addMember("link01", "secret123", "link01@mail.example", 30);
        // The link is the launch intent of a fresh activity, with no member signed in.
        controller = Robolectric.buildActivity(MainActivity.class, link("psupd/link01/482913")).setup();
        waitForScreen(ForgotPasswordCodeFragment.class);
        List<String> texts = visibleTexts(currentFragment().getView());
        assertTrue(texts.toString(), texts.contains("link01") && texts.contains("482913"));
    }

    @Test
    public void anEmailVerificationLinkVerifiesTheSignedInMember() {
        String uid = signInNewMember("link02");
        String code = servers.backend().lastEmailCode("link02@mail.example");
        // newIntent hands the link to the running, signed-in activity instead of starting a second
        // one.
        controller.newIntent(link("emlvrf/" + uid + "/" + code));
        waitForScreen(EmailVerificationFragment.class);
        waitUntil("the verified email", () -> servers.backend().settingsJson(uid).contains("\"emailVerified\":1"));
    }

    private static Intent link(String action) {
        // NO_WRAP keeps the encoded action on one line, and Uri.encode escapes any '+', '/' or '='
        // it contains for the query string.
        String mlink = Base64.encodeToString(action.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.chat-service.example/open?mlink=" + Uri.encode(mlink)));
    }
}
