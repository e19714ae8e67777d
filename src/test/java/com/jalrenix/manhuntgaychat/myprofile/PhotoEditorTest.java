/*
 * Runs EditorActivity directly under Robolectric with native graphics, so bitmaps hold real pixels
 * and edited files can be decoded and measured. One test captures the launch the sign-up chooser
 * would make and applies crop, scale and the grey filter. It then feeds the editor's result back
 * to the main activity. The other checks that a cancelled tool leaves the photo as it was and that
 * an unreadable file ends in a cancelled result.
 */
package com.jalrenix.manhuntgaychat.myprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.SeekBar;

import androidx.lifecycle.ViewModelProviders;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.start.StartFragment;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.credential.SignUpViewModel;
import com.jalrenix.manhuntgaychat.photoeditor.EditorManager;
import com.jalrenix.manhuntgaychat.photoeditor.activity.EditorActivity;
import com.jalrenix.manhuntgaychat.photoeditor.fragment.PreviewFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileInputStream;

/** The photo editor: its tools, and the edited file handed back to the sign-up form. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorTest extends MyProfileTestBase {

    @Test
    public void theCroppedHalvedGreyPhotoComesBackToTheSignUpForm() throws Exception {
        launch();
        waitForScreen(StartFragment.class);
        // As the sign-up form's photo chooser opens it (request code 23423).
        EditorManager.startEditor(controller.get(), Uri.fromFile(halfRedHalfBlue()), 23423);
        ShadowActivity main = shadowOf(controller.get());
        // Robolectric only records the launch; the editor is then built by hand from that intent.
        ShadowActivity.IntentForResult edit = main.getNextStartedActivityForResult();
        EditorActivity editor = openEditor(edit.intent);
        tap(editor, R.id.e_btn_crop, R.id.e_btn_crop_square, R.id.e_btn_apply, R.id.e_btn_scale);
        ((SeekBar) editor.findViewById(R.id.e_seek_scale)).setProgress(40);
        tap(editor, R.id.e_btn_apply, R.id.e_btn_filter, R.id.e_btn_filter_gray, R.id.e_btn_apply, R.id.e_btn_done);
        // Delivers the editor's result to the main activity as a returned activity result.
        main.receiveResult(edit.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());

        // The activity-scoped SignUpViewModel holds the saved file's path as a string.
        String photo = ViewModelProviders.of(controller.get()).get(SignUpViewModel.class).getSignUpModel().getPhotoUri().get();
        Bitmap saved = decode(new FileInputStream(photo));
        // The centre square of 60x40 at half size, grey: the red side lighter than the blue one.
        assertEquals(20, saved.getWidth());
        assertEquals(20, saved.getHeight());
        int red = saved.getPixel(2, 10);
        int blue = saved.getPixel(17, 10);
        // Grey means equal red, green and blue.
        assertTrue(Integer.toHexString(red), Color.red(red) == Color.green(red) && Color.green(red) == Color.blue(red));
        assertTrue(Integer.toHexString(blue), Color.red(blue) < Color.red(red));
    }

    @Test
    public void aToolsCancelKeepsThePhotoAndAnUnreadableOneClosesTheEditor() throws Exception {
        launch();
        EditorActivity editor = openEditor(new Intent(controller.get(), EditorActivity.class)
                .putExtra("ARG_FILENAME", Uri.fromFile(halfRedHalfBlue())));
        // The rotation is cancelled before Done, so the saved file keeps the width of 60; a kept
        // turn would give 40.
        tap(editor, R.id.e_btn_rotate, R.id.e_btn_rotate_right, R.id.e_btn_cancel, R.id.e_btn_done);
        Bitmap saved = decode(new FileInputStream(shadowOf(editor).getResultIntent().getStringExtra("ARG_FILENAME")));
        assertEquals(60, saved.getWidth());

        EditorActivity unreadable = Robolectric.buildActivity(EditorActivity.class, new Intent()
                .putExtra("ARG_FILENAME", Uri.fromFile(new File("/no/such/photo.jpg")))).setup().get();
        // The error dialog appears only once loading the file has failed, so the test waits for
        // it.
        waitUntil("error", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(unreadable.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(unreadable).getResultCode());
    }

    private static EditorActivity openEditor(Intent intent) {
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        // The tool buttons are tapped only once a PreviewFragment fills edit_container in the
        // platform fragment manager.
        waitUntil("editor", () -> editor.getFragmentManager().findFragmentById(R.id.edit_container) instanceof PreviewFragment);
        return editor;
    }

    private static void tap(Activity activity, int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
            // Idles after each tap so one tool's posted work finishes before the next button is
            // pressed.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
