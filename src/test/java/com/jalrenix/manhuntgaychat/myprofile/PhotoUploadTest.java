/*
 * Exercises adding a profile photo with Robolectric's native graphics, so Bitmaps hold real pixels
 * that the test can decode and measure. Activities the app starts are only recorded, so each test
 * takes the recorded intent with getNextStartedActivityForResult and feeds a result back with
 * receiveResult. When the test needs the editor to run, it builds the editor activity itself from
 * that intent. Server state is read back through profileJson, and where the upload runs in the
 * background the test polls for it.
 */
package com.jalrenix.manhuntgaychat.myprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editprofile.EditProfilePreviewFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.mengrid.MenGridFragment;
import com.jalrenix.manhuntgaychat.photoeditor.EditorManager;
import com.jalrenix.manhuntgaychat.photoeditor.activity.EditorActivity;
import com.jalrenix.manhuntgaychat.photoeditor.fragment.PreviewFragment;

import com.squareup.picasso.Picasso;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A new photo: the chooser, the photo editor (request code 23411), the
 * preview and the upload, shown waiting for approval until the server approves it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoUploadTest extends MyProfileTestBase {

    @Test
    public void aPhotoTurnedInTheEditorIsUploadedAndShownWithItsApproval() throws Exception {
        String uid = signInNewMember("upload01");
        openEditProfile();
        showMedia();
        chooseTheGallery();

        // The gallery hands back the picture; the editor opens on it.
        ShadowActivity main = shadowOf(controller.get());
        // getNextStartedActivityForResult removes the intent from the queue, so this picks up the
        // gallery request made by the chooser.
        Intent gallery = main.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // The test image file is handed back as the gallery's data Uri.
        main.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(halfRedHalfBlue())));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult edit = main.getNextStartedActivityForResult();
        // After the gallery result, the app's next request is the editor, under 23411.
        assertEquals(23411, edit.requestCode);
        // The recorded editor intent is not run by Robolectric, so the activity is built from it
        // here.
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, edit.intent).setup().get();
        waitUntil("editor", () -> editor.getFragmentManager().findFragmentById(R.id.edit_container) instanceof PreviewFragment);
        // Each press is followed by a looper idle so its work finishes before the next button.
        for (int button : new int[]{R.id.e_btn_rotate, R.id.e_btn_rotate_right, R.id.e_btn_apply, R.id.e_btn_done}) {
            editor.findViewById(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        Intent result = shadowOf(editor).getResultIntent();
        // Turned right: 40 wide, 60 high, the red half on top.
        Bitmap edited = decode(new FileInputStream(result.getStringExtra("ARG_FILENAME")));
        assertEquals(40, edited.getWidth());
        assertEquals(60, edited.getHeight());
        // With a height of 60, y = 10 lies in the top half and y = 50 in the bottom half, so red
        // at the first point and blue at the second means the top is red.
        assertTrue(Color.red(edited.getPixel(20, 10)) > 200 && Color.blue(edited.getPixel(20, 50)) > 200);

        // Returns the editor's result to the main activity under the same request, which opens the
        // preview.
        main.receiveResult(edit.intent, Activity.RESULT_OK, result);
        waitForScreen(EditProfilePreviewFragment.class);
        // Picks the private option, which the server record must then show as "private".
        clickText(currentFragment().getView(), App.getResString(R.string.layout_photos_private));
        click(R.id.secondTextButton);
        // serverPhoto gives null until imageDetails has an entry, so this waits for the upload to
        // land.
        waitUntil("uploaded", () -> serverPhoto(uid) != null);
        JSONObject uploaded = serverPhoto(uid);
        assertEquals("private", uploaded.getString("visibility"));
        assertFalse(uploaded.getBoolean("approved"));
        // The stored file keeps the edited height of 60.
        assertEquals(60, decode(download(uploaded.getString("url"))).getHeight());

        // Back on my media: the photo waits for approval.
        settle();
        showMedia();
        // The grid ends with the add tile, which is why chooseTheGallery taps its last item, so
        // one uploaded photo makes two items.
        assertEquals(2, ((RecyclerView) view(R.id.photoRecycler)).getAdapter().getItemCount());
        assertTrue(visibleTexts(currentFragment().getView()).contains(App.getResString(R.string.layout_photos_pending)));

        // Approved, it shows so after the next start.
        servers.backend().approvePhoto(uploaded.getString("imageId"), true);
        // Tears down the activity and clears the singletons to act as a fresh start of the app.
        controller.pause().stop().destroy();
        resetSingletons();
        // resetSingletons clears Picasso's singleton, so a new one is installed before the
        // relaunch.
        Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication()).build());
        launch();
        // launch() alone reaches the men grid, so the sign-in outlives the restart.
        waitForScreen(MenGridFragment.class);
        openEditProfile();
        showMedia();
        assertEquals(2, ((RecyclerView) view(R.id.photoRecycler)).getAdapter().getItemCount());
        assertFalse(visibleTexts(currentFragment().getView()).contains(App.getResString(R.string.layout_photos_pending)));
    }

    @Test
    public void anUploadTheServerRefusesShowsItsReason() throws Exception {
        String uid = servers.backend().addMember("upload02", "secret123", "upload02@mail.example", 30);
        // Five seeded photos, so the server refuses the next upload with its photo-limit message.
        for (int i = 0; i < 5; i++) {
            servers.backend().addPhoto(uid, new byte[]{1}, "image/jpeg", "P", true);
        }
        signIn("upload02", "secret123");
        waitForScreen(MenGridFragment.class);
        openEditProfile();
        // The editor hands back a photo for the photo manager (23411).
        EditorManager.startEditor(controller.get(), Uri.fromFile(halfRedHalfBlue()), 23411);
        Intent edit = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        shadowOf(controller.get()).receiveResult(edit, Activity.RESULT_OK,
                new Intent().putExtra("ARG_FILENAME", halfRedHalfBlue().getPath()));
        waitForScreen(EditProfilePreviewFragment.class);
        click(R.id.secondTextButton);
        waitUntil("refusal", () -> ShadowDialog.getLatestDialog() != null && visibleTexts(
                ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("You have reached the photo limit of a free account"));
        // The refusal adds nothing: the server still holds exactly five images.
        assertEquals(5, new JSONObject(servers.backend().profileJson(uid)).getJSONArray("imageDetails").length());
        // The app stays on the preview after the refusal.
        assertTrue(currentFragment() instanceof EditProfilePreviewFragment);
    }

    /** The screen is rebuilt (a turn, or memory running low) while the gallery is open: it is not opened again. */
    @Test
    public void theGalleryIsNotOpenedAgainWhenTheScreenIsRebuilt() {
        signInNewMember("upload03");
        openEditProfile();
        showMedia();
        chooseTheGallery();
        // Taking the gallery intent here empties the queue, so anything found after the rebuild
        // was started anew.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(controller.get()).getNextStartedActivityForResult().intent.getAction());

        // recreate replaces the activity, so controller.get() below refers to the new one.
        controller.recreate();
        settle();
        // Drains every request started after the rebuild; none of them may be the gallery.
        for (ShadowActivity.IntentForResult started; (started = shadowOf(controller.get()).getNextStartedActivityForResult()) != null; ) {
            assertNotEquals(Intent.ACTION_GET_CONTENT, started.intent.getAction());
        }
    }

    /** The add tile, then the gallery in the chooser. */
    private void chooseTheGallery() {
        // Grants storage and media-image permissions up front so the chooser does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, "android.permission.READ_MEDIA_IMAGES");
        RecyclerView grid = (RecyclerView) view(R.id.photoRecycler);
        // The last grid item is the add tile.
        grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clickDialogButton(App.getResString(R.string.gallery));
    }

    private void showMedia() {
        ((TabLayout) view(R.id.tabLayout)).getTabAt(1).view.performClick();
        settle();
    }

    private static JSONObject serverPhoto(String uid) {
        try {
            // Returns the first image of the profile, or null when imageDetails is empty.
            return new JSONObject(servers.backend().profileJson(uid)).getJSONArray("imageDetails").optJSONObject(0);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static ByteArrayInputStream download(String url) throws Exception {
        // The body is copied into memory before the response closes, and the call runs off the
        // main thread.
        return offMainThread(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                return new ByteArrayInputStream(response.body().bytes());
            }
        });
    }
}
