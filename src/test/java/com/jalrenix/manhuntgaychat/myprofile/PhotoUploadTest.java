package com.jalrenix.manhuntgaychat.myprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.android.material.tabs.TabLayout;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editprofile.EditProfilePreviewFragment;
import com.jalrenix.manhuntgaychat.photoeditor.activity.EditorActivity;
import com.jalrenix.manhuntgaychat.photoeditor.fragment.PreviewFragment;

import com.jalrenix.manhuntgaychat.mvvm.view.fragment.mengrid.MenGridFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** Job 28's new photo: chooser, photo editor (job 31, issue 11), preview, upload and approval. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoUploadTest extends MyProfileTestBase {

    @Test
    public void aPhotoEditedInTheEditorIsUploadedAndShownPendingApproval() throws Exception {
        ShadowLog.stream = System.out;
        String uid = signInNewMember("upload01");
        openEditProfile();
        TabLayout tabs = controller.get().findViewById(R.id.tabLayout);
        tabs.getTabAt(1).view.performClick();
        settle();
        System.out.println("TEXTS " + visibleTexts(currentFragment().getView()));
        RecyclerView grid = (RecyclerView) view(R.id.photoRecycler);
        System.out.println("DBG grid " + grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                "android.permission.READ_MEDIA_IMAGES", Manifest.permission.CAMERA);
        Dialog chooser = ShadowDialog.getLatestDialog();
        System.out.println("DIALOG " + visibleTexts(chooser.getWindow().getDecorView()));
        tapText(chooser.getWindow().getDecorView(), App.getResString(R.string.gallery));
        ShadowActivity main = shadowOf(controller.get());
        ShadowActivity.IntentForResult pick = main.getNextStartedActivityForResult();
        System.out.println("DBG pick " + pick.intent);
        main.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(halfRedHalfBlue())));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult edit = main.getNextStartedActivityForResult();
        System.out.println("DBG edit " + edit.intent + " " + edit.requestCode);

        ActivityController<EditorActivity> editor = Robolectric.buildActivity(EditorActivity.class, edit.intent).setup();
        waitUntil("editor preview", () -> editor.get().getFragmentManager().findFragmentById(R.id.edit_container) instanceof PreviewFragment);
        editor.get().findViewById(R.id.e_btn_rotate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        editor.get().findViewById(R.id.e_btn_rotate_right).performClick();
        editor.get().findViewById(R.id.e_btn_apply).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        editor.get().findViewById(R.id.e_btn_done).performClick();
        Intent result = shadowOf(editor.get()).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(editor.get()).getResultCode());
        Bitmap edited = decode(new FileInputStream(result.getStringExtra("ARG_FILENAME")));
        System.out.println("DBG edited " + edited.getWidth() + "x" + edited.getHeight());

        main.receiveResult(edit.intent, Activity.RESULT_OK, result);
        waitForScreen(EditProfilePreviewFragment.class);
        System.out.println("TEXTS " + visibleTexts(currentFragment().getView()));
        tapText(currentFragment().getView(), App.getResString(R.string.layout_photos_private));
        click(R.id.secondTextButton);
        waitUntil("uploaded", () -> servers.backend().profileJson(uid).contains("\"visibility\":\"private\",\"approved\":false"));
        Bitmap uploaded = decode(fetch(new JSONObject(servers.backend().profileJson(uid))
                .getJSONArray("imageDetails").getJSONObject(0).getString("url")));
        System.out.println("DBG uploaded " + uploaded.getWidth() + "x" + uploaded.getHeight());
        settle();
        showMedia();
        System.out.println("TEXTS " + visibleTexts(currentFragment().getView()));
        System.out.println("DBG grid " + ((RecyclerView) view(R.id.photoRecycler)).getAdapter().getItemCount());

        servers.backend().approvePhoto(new JSONObject(servers.backend().profileJson(uid))
                .getJSONArray("imageDetails").getJSONObject(0).getString("imageId"), true);
        controller.pause().stop().destroy();
        resetSingletons();
        launch();
        waitForScreen(MenGridFragment.class);
        openEditProfile();
        showMedia();
        System.out.println("TEXTS " + visibleTexts(currentFragment().getView()));
    }

    private void showMedia() {
        TabLayout tabs = controller.get().findViewById(R.id.tabLayout);
        tabs.getTabAt(1).view.performClick();
        settle();
    }

    private static InputStream fetch(String url) throws Exception {
        return java.util.concurrent.Executors.newSingleThreadExecutor().submit(() -> {
            try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(
                    new okhttp3.Request.Builder().url(url).build()).execute()) {
                return (InputStream) new java.io.ByteArrayInputStream(response.body().bytes());
            }
        }).get();
    }

    /** A 60x40 JPEG, red on the left half and blue on the right. */
    private static File halfRedHalfBlue() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        new Canvas(bitmap).clipRect(0, 0, 30, 40);
        Canvas canvas = new Canvas(bitmap);
        canvas.clipRect(0, 0, 30, 40);
        canvas.drawColor(Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    private static Bitmap decode(InputStream in) throws Exception {
        try (InputStream stream = in) {
            return BitmapFactory.decodeStream(stream);
        }
    }
}
