package com.jalrenix.manhuntgaychat.myprofile;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;

import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.AppTestBase;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IProfile;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.model.SingletonModel;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.changeprofile.ChangeProfileFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.profile.MyProfileFragment;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

/** Ways into the own-profile screens, as the user takes them from the men grid. */
abstract class MyProfileTestBase extends AppTestBase {

    /** The locked-media choices that SingletonModel hands on outlive a test in the one class loader. */
    @After
    public void forgetLockedMediaChoices() {
        // Empty lists, so the next test's dialogs start with no men chosen.
        SingletonModel.INSTANCE.getUserIdsLiveData().setValue(Collections.emptyList());
        SingletonModel.INSTANCE.getUserPairsLiveData().setValue(Collections.emptyList());
    }

    /** The drawer's "My profile" row. */
    protected void openMyProfile() {
        // Kept so the wait below can tell, by identity, when the screen has put a new profile
        // object in place.
        IProfile signedIn = currentProfile();
        openFromDrawer(R.string.MyProfile);
        waitForScreen(MyProfileFragment.class);
        // The screen's view model replaces the signed-in profile with the one the server sends.
        waitUntil("my profile loaded", () -> currentProfile() != signedIn);
    }

    protected static IProfile currentProfile() {
        try {
            return App.getInstance().getCurrentProfile();
        } catch (Exception e) {
            // Turns a checked exception into a test failure.
            throw new AssertionError(e);
        }
    }

    /** My profile, then its action bar's Edit. */
    protected void openEditProfile() {
        openMyProfile();
        click(R.id.tvSave);
        waitForScreen(ChangeProfileFragment.class);
        // Lets the edit screen finish its start-up work before the test touches it.
        settle();
    }

    /** A 60x40 JPEG, red on the left half and blue on the right. */
    protected static File halfRedHalfBlue() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        // The whole bitmap is blue first. The clip below covers x 0 to 30 of 60, so only the left
        // half turns red.
        bitmap.eraseColor(Color.BLUE);
        Canvas canvas = new Canvas(bitmap);
        canvas.clipRect(0, 0, 30, 40);
        canvas.drawColor(Color.RED);
        // The file name is fixed, so each call overwrites the previous picture.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // A high quality keeps the two halves close to pure red and blue, so the colour
            // thresholds in the tests hold.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    protected static Bitmap decode(InputStream in) throws Exception {
        // Closes the caller's stream once it is decoded.
        try (InputStream stream = in) {
            return BitmapFactory.decodeStream(stream);
        }
    }
}
