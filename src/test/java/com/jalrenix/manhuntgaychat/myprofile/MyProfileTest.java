/*
 * Drives the my-profile screen end to end. Members, photos and messages are seeded through
 * servers.backend(), the app signs in through its login form, and the assertions read the screen's
 * views, its dialogs and the server's own answers. The first test checks the profile data, the
 * photo list, video playback in its dialog and an empty access list. The second test grants one
 * man access to the locked media through the Manage dialog, checks that a select-all followed by a
 * row rebind leaves no pending pairs, and then revokes the access, confirming each step on the
 * server.
 */
package com.jalrenix.manhuntgaychat.myprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.model.SingletonModel;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.mengrid.MenGridFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.profile.MyProfileFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.videolan.libvlc.MediaPlayer;

import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** My profile, and who may see my locked media. */
public class MyProfileTest extends MyProfileTestBase {

    @Test
    public void myProfileShowsMyInformationPhotosAndWhoSeesMyLockedMedia() {
        // The member is created with age 30, and that value is what the Age row is expected to
        // show.
        String uid = servers.backend().addMember("profile01", "secret123", "profile01@mail.example", 30);
        servers.backend().setProfileField(uid, "headline", "Hello there");
        // Exactly two photos are seeded, which is why the photo list must hold two items.
        servers.backend().addPhoto(uid, new byte[]{1}, "image/jpeg", "X", true);
        servers.backend().addPhoto(uid, new byte[]{2}, "image/jpeg", "P", true);
        signIn("profile01", "secret123");
        waitForScreen(MenGridFragment.class);
        openMyProfile();

        waitUntil("my information", () -> visibleTexts(currentFragment().getView()).contains("Hello there"));
        List<String> texts = visibleTexts(currentFragment().getView());
        // visibleTexts returns texts in layout order, so the value comes right after its label.
        // For example, [..., "Age", "30", ...] gives indexOf("Age") + 1 → "30".
        assertEquals(texts.toString(), "30", texts.get(texts.indexOf(App.getResString(R.string.Age)) + 1));
        assertEquals(2, ((RecyclerView) view(R.id.recyclerPhotos)).getAdapter().getItemCount());
        // The first photo, shown large, is a locked one.
        assertTrue(view(R.id.textView).isShown());

        // A video plays in its dialog and stops as the dialog closes.
        ((RecyclerView) view(R.id.recycleVideos)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardView).performClick();
        settle();
        Dialog video = ShadowDialog.getLatestDialog();
        // Reaches the libVLC MediaPlayer through the dialog's playerManager field and then that
        // object's mediaPlayer field, so the test can ask whether it is playing.
        MediaPlayer player = ReflectionHelpers.getField(ReflectionHelpers.getField(video, "playerManager"), "mediaPlayer");
        assertTrue(player.isPlaying());
        click(video, R.id.ivClose);
        assertFalse(player.isPlaying());

        tapManage();
        // With no one granted yet, the Manage dialog reads "For 0"; after the single grant below,
        // the same check waits for "For 1".
        waitForDialog("For 0");
    }

    @Test
    public void iGrantAManAccessToMyLockedMediaAndRevokeIt() {
        String uid = servers.backend().addMember("owner02", "secret123", "owner02@mail.example", 30);
        String guest = servers.backend().addMember("guest02", "secret123", "guest02@mail.example", 30);
        servers.backend().addPhoto(uid, new byte[]{1}, "image/jpeg", "X", true);
        // The guest's message creates a conversation, which is what puts him in the Add a guy
        // list.
        servers.backend().sendMessage(guest, uid, "Hi");
        signIn("owner02", "secret123");
        waitForScreen(MenGridFragment.class);
        openMyProfile();

        // Manage, Add a guy: the men I have conversations with.
        tapManage();
        click(ShadowDialog.getLatestDialog(), R.id.addGuyToList);
        waitForDialog("guest02");
        // The row's buttonContainer selects him, and btnSave sends the grant.
        click(ShadowDialog.getLatestDialog(), R.id.buttonContainer);
        click(ShadowDialog.getLatestDialog(), R.id.btnSave);
        // Polls the server, since the grant is sent in the background.
        waitUntil("access granted", () -> unlockedForOnServer().contains("\"guest02\""));

        // The list reloads as the dialog closes, which may be before the grant is done: reopen it.
        tapManage();
        click(ShadowDialog.getLatestDialog(), R.id.ivClose);
        MyProfileFragment screen = (MyProfileFragment) currentFragment();
        // Waits for the view model's unlockMine result to reach one man before the dialog is
        // reopened.
        waitUntil("list reloaded", () -> screen.getProfileViewModel().getUnlockMine().getValue().getResult().size() == 1);
        tapManage();
        waitForDialog("For 1");
        assertTrue(dialogTexts().toString(), dialogTexts().contains("guest02"));
        // Select all, then a rebind of his row (as scrolling gives), then unselecting him keeps his access.
        click(ShadowDialog.getLatestDialog(), R.id.relockForAll);
        ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recycler)).getAdapter().notifyItemChanged(0);
        // Runs the main looper so the rebind requested by notifyItemChanged actually happens
        // before the row is tapped.
        settle();
        click(ShadowDialog.getLatestDialog(), R.id.buttonContainer);
        click(ShadowDialog.getLatestDialog(), R.id.btnSaveChanges);
        // After this save the shared pairs list is empty, so nothing is pending for him.
        assertEquals(Collections.emptyList(), SingletonModel.INSTANCE.getUserPairsLiveData().getValue());

        tapManage();
        waitForDialog("For 1");
        click(ShadowDialog.getLatestDialog(), R.id.buttonContainer);
        click(ShadowDialog.getLatestDialog(), R.id.btnSaveChanges);
        // Tapping his row alone and saving removes his access; the server is polled until his name
        // is gone.
        waitUntil("access revoked", () -> !unlockedForOnServer().contains("\"guest02\""));
    }

    /** Taps the Manage link in the locked-photo notice. */
    private void tapManage() {
        TextView notice = (TextView) view(R.id.textView);
        ClickableSpan[] links = ((Spanned) notice.getText()).getSpans(0, notice.length(), ClickableSpan.class);
        // Calls the first span's onClick directly instead of sending a touch to the text.
        links[0].onClick(notice);
        settle();
    }

    /**
     * Looks up the id in the dialog, unlike the base click, which searches the current fragment
     * and the activity.
     */
    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The men the server lets see my locked media, as it tells the app (unlockmine). */
    private static String unlockedForOnServer() {
        try {
            // An empty POST that carries the app's session token as _csrf_token; the response body
            // comes back as raw text.
            Request request = new Request.Builder()
                    .url(servers.apiUrl() + "/api/en/men/unlockmine?_csrf_token=" + App.getSession().getSessionToken())
                    .post(RequestBody.create(null, new byte[0])).build();
            // The blocking call runs on another thread through offMainThread, and the body is read
            // before the response closes.
            return offMainThread(() -> {
                try (Response response = new OkHttpClient().newCall(request).execute()) {
                    return response.body().string();
                }
            });
        } catch (Exception e) {
            // Checked exceptions are wrapped so the method fits inside the BooleanSupplier lambdas
            // used by waitUntil.
            throw new AssertionError(e);
        }
    }
}
