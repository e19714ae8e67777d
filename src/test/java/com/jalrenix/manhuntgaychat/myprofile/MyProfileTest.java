package com.jalrenix.manhuntgaychat.myprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.mengrid.MenGridFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.profile.MyProfileFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** Job 25, my profile, and job 26, who may see my locked media. */
public class MyProfileTest extends MyProfileTestBase {

    @Test
    public void myProfileShowsInformationPhotosAndLockedMedia() {
        ShadowLog.stream = System.out;
        String uid = servers.backend().addMember("profile01", "secret123", "profile01@mail.example", 30);
        servers.backend().setProfileField(uid, "headline", "Hello there");
        servers.backend().addPhoto(uid, new byte[]{1}, "image/jpeg", "X", true);
        servers.backend().addPhoto(uid, new byte[]{2}, "image/jpeg", "P", true);
        signIn("profile01", "secret123");
        waitForScreen(MenGridFragment.class);
        openMyProfile();
        waitUntil("profile", () -> visibleTexts(currentFragment().getView()).contains("Hello there"));
        System.out.println("TEXTS " + visibleTexts(currentFragment().getView()));
        RecyclerView photos = (RecyclerView) view(R.id.recyclerPhotos);
        assertEquals(2, photos.getAdapter().getItemCount());
        tapManage();
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("DIALOG " + visibleTexts(dialog.getWindow().getDecorView()));
    }

    @Test
    public void grantAndRevokeAccessToMyLockedMedia() throws Exception {
        ShadowLog.stream = System.out;
        String uid = servers.backend().addMember("owner02", "secret123", "owner02@mail.example", 30);
        String guest = servers.backend().addMember("guest02", "secret123", "guest02@mail.example", 30);
        servers.backend().addPhoto(uid, new byte[]{1}, "image/jpeg", "X", true);
        servers.backend().sendMessage(guest, uid, "Hi");
        signIn("owner02", "secret123");
        waitForScreen(MenGridFragment.class);
        openMyProfile();
        tapManage();
        click(ShadowDialog.getLatestDialog(), R.id.addGuyToList);
        Dialog addGuy = ShadowDialog.getLatestDialog();
        System.out.println("DIALOG " + visibleTexts(addGuy.getWindow().getDecorView()));
        click(addGuy, R.id.buttonContainer);
        click(addGuy, R.id.btnSave);
        waitUntil("access granted", () -> unlockedFor().contains("guest02"));
        // The list reloads as the dialog closes, which may be before the grant is done: reopen it.
        tapManage();
        click(ShadowDialog.getLatestDialog(), R.id.ivClose);
        MyProfileFragment screen = (MyProfileFragment) currentFragment();
        waitUntil("list reloaded", () -> screen.getProfileViewModel().getUnlockMine().getValue().getResult().size() == 1);
        tapManage();
        Dialog manage = ShadowDialog.getLatestDialog();
        System.out.println("DIALOG " + visibleTexts(manage.getWindow().getDecorView()));
        click(manage, R.id.buttonContainer);
        click(manage, R.id.btnSaveChanges);
        waitUntil("access revoked", () -> !unlockedFor().contains("guest02"));
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The men the server lets see my locked media, as it tells the app. */
    private String unlockedFor() {
        try {
            String token = App.getSession().getSessionToken();
            okhttp3.Request request = new okhttp3.Request.Builder()
                    .url(servers.apiUrl() + "/api/en/men/unlockmine?_csrf_token=" + token)
                    .post(okhttp3.RequestBody.create(null, new byte[0])).build();
            return java.util.concurrent.Executors.newSingleThreadExecutor().submit(() -> {
                try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
                    return response.body().string();
                }
            }).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private void tapManage() {
        TextView text = (TextView) view(R.id.textView);
        System.out.println("LOCKTEXT " + text.getText() + " shown " + text.isShown());
        ClickableSpan[] spans = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        spans[0].onClick(text);
        settle();
    }
}
