/*
 * Drives one photo editing session for an activity. loadImage copies the chosen image into the
 * editor's temp directory on a worker thread, writes a scaled copy, records both paths in an
 * ImageItem, and reports start, success or error on the UI thread. The show methods swap editor
 * fragments into the activity's edit container and track the current one; each of them except the
 * preview marks the session as edited. release() deletes the copied original, cancels downloader
 * work and drops the activity, after which callbacks and fragment changes do nothing.
 */
package com.jalrenix.manhuntgaychat.photoeditor;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;

import androidx.annotation.Nullable;

import com.jalrenix.manhuntgaychat.photoeditor.activity.EditorActivity;
import com.jalrenix.manhuntgaychat.photoeditor.components.imageloader.ImageDownloader;
import com.jalrenix.manhuntgaychat.photoeditor.fragment.BaseEditorFragment;
import com.jalrenix.manhuntgaychat.photoeditor.fragment.CropFragment;
import com.jalrenix.manhuntgaychat.photoeditor.fragment.FilterFragment;
import com.jalrenix.manhuntgaychat.photoeditor.fragment.PreviewFragment;
import com.jalrenix.manhuntgaychat.photoeditor.fragment.RotateFragment;
import com.jalrenix.manhuntgaychat.photoeditor.fragment.ScaleFragment;
import com.jalrenix.manhuntgaychat.photoeditor.utils.EditorUtils;
import com.jalrenix.manhuntgaychat.photoeditor.utils.ImageUtils;
import com.jalrenix.manhuntgaychat.photoeditor.utils.Images;
import com.jalrenix.manhuntgaychat.photoeditor.utils.IoUtils;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class EditorManager {

    /**
     * Nulled by release(); the notify methods and showFragment check it, so work that finishes
     * after release does nothing.
     */
    @Nullable
    private Activity activity;

    /**
     * Created lazily by getImageDownloader and kept across release(), which only cancels, clears
     * and reconfigures it.
     */
    private ImageDownloader imageDownloader;

    /**
     * Set only by a successful copyAndScaleImage, on the worker thread, and cleared by release().
     */
    private ImageItem imageItem;

    /**
     * Only the constructor sets this false, and each non-preview show method sets it true, so once
     * any editing fragment has been shown it stays true; EditorActivity uses it to decide whether
     * leaving needs confirmation.
     */
    private boolean editing;
    /**
     * The fragment most recently passed to showFragment, or null before the first one and after
     * release().
     */
    private BaseEditorFragment currentFragment;

    public EditorManager(Activity activity) {
        this.activity = activity;
        editing = false;
    }

    /**
     * Posts onSuccess to the UI thread so listeners may touch views; skipped when there is no
     * listener or release() has already cleared the activity.
     */
    private void notifySuccess(final ImageEditorListener editorListener) {
        if (editorListener != null && activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (editorListener != null) {
                        editorListener.onSuccess();
                    }
                }
            });
        }
    }

    /**
     * Same posting rule as notifySuccess, passing errorCode through unchanged.
     */
    private void notifyError(final ImageEditorListener editorListener, final int errorCode) {
        if (editorListener != null && activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (editorListener != null) {
                        editorListener.onError(errorCode);
                    }
                }
            });
        }
    }

    /**
     * When called on the UI thread, as from EditorActivity.onCreate, runOnUiThread runs the task
     * at once, so onStart happens before any result of the load.
     */
    private void notifyStart(final ImageEditorListener editorListener) {
        if (editorListener != null && activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (editorListener != null) {
                        editorListener.onStart();
                    }
                }
            });
        }
    }

    /**
     * Replaces whatever is in R.id.edit_container; commitAllowingStateLoss lets the swap go
     * through even after the activity has saved its state, at the cost of that change possibly not
     * being restored.
     */
    private void showFragment(BaseEditorFragment fragment) {
        if (activity == null) {
            return;
        }
        FragmentManager fragmentManager = activity.getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.edit_container, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Returns true only when both steps succeed: the bytes at uri are copied to orig.jpg in the
     * temp dir, then a bitmap loaded from that copy through Images.loadScaledBitmap with 2048 is
     * saved under a scaled_<millis>.jpg name. Any exception in either step yields false and leaves
     * imageItem unchanged.
     */
    private boolean copyAndScaleImage(Uri uri) {
        try {
            // The original always lands at the same name, so a later load overwrites the earlier
            // copy.
            File fileOrig = new File(EditorUtils.getTempDir(activity), "orig.jpg");
            String filePathOriginal = fileOrig.getAbsolutePath();
            try {
                InputStream in = activity.getContentResolver().openInputStream(uri);
                FileOutputStream out = new FileOutputStream(filePathOriginal);
                // available() may be 0 for streamed content, so keep a minimum buffer size
                byte[] buf = new byte[Math.max(in.available(), 8192)];
                int read;
                // read returns -1 at end of stream; only the read count is written because a read
                // can fill the buffer partly, e.g. 20000 bytes with an 8192 buffer give writes of
                // 8192, 8192 and 3616.
                while ((read = in.read(buf)) != -1) {
                    out.write(buf, 0, read);
                }

                in.close();
                out.close();

            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }


            // The millisecond timestamp keeps each scaled file distinct, unlike the fixed original
            // name.
            String scaledPath = new File(EditorUtils.getTempDir(activity), "scaled_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
            Bitmap bitmap = Images.loadScaledBitmap(filePathOriginal, 2048);
            ImageUtils.saveBitmap(scaledPath, bitmap);

            imageItem = new ImageItem(filePathOriginal);
            imageItem.setScaledPath(scaledPath);
            return true;
        } catch (Exception ignored) {

        }
        return false;
    }

    /**
     * Launches EditorActivity for a result, passing the Uri under ARG_FILENAME, the key onCreate
     * reads; does nothing when either argument is null.
     */
    public static void startEditor(Activity activity, Uri filePath, int requestCode) {
        if (activity == null || filePath == null) {
            return;
        }
        Intent intent = new Intent(activity, EditorActivity.class);
        intent.putExtra("ARG_FILENAME", filePath);
        loggedStartActivityForResult(activity, intent, requestCode);
    }

    /**
     * Called from EditorActivity.onDestroy; deleting the copy at getPath() is best effort, with
     * failures swallowed.
     */
    public void release() {
        if (imageItem != null && !TextUtils.isEmpty(imageItem.getPath())) {
            try {
                IoUtils.delete(new File(this.imageItem.getPath()));
            } catch (Exception ignored) {

            }
        }
        currentFragment = null;
        imageItem = null;
        if (imageDownloader != null) {
            imageDownloader.cancelTasks();
            imageDownloader.clearCache();

            // Leaves the downloader with a 400 ms fade from fully transparent to opaque for images
            // it shows later.
            AnimationSet as = new AnimationSet(true);
            AlphaAnimation newImageAnimation = new AlphaAnimation(0.0f, 1.0f);
            newImageAnimation.setDuration(400);
            as.addAnimation(newImageAnimation);
            imageDownloader.setImageAnimation(as);
        }
        // Cleared last, so later notify and showFragment calls become no-ops.
        activity = null;
    }

    /**
     * Builds one downloader bound to the activity present at the first call and returns that same
     * instance afterwards.
     */
    public ImageDownloader getImageDownloader() {
        if (imageDownloader == null) {
            imageDownloader = new ImageDownloader(activity);
            imageDownloader.setMode(1);
        }
        return imageDownloader;
    }

    public void showCropFragment() {
        editing = true;
        currentFragment = new CropFragment();
        showFragment(currentFragment);
    }

    public void showFilterFragment() {
        editing = true;
        currentFragment = new FilterFragment();
        showFragment(currentFragment);
    }

    /**
     * Unlike the other show methods this leaves editing untouched, so returning to the preview
     * does not clear it.
     */
    public void showPreviewFragment() {
        currentFragment = new PreviewFragment();
        showFragment(currentFragment);
    }

    public void showRotateFragment() {
        editing = true;
        currentFragment = new RotateFragment();
        showFragment(currentFragment);
    }

    public void showScaleFragment() {
        editing = true;
        currentFragment = new ScaleFragment();
        showFragment(currentFragment);
    }

    /**
     * Returns at once; the copy runs on a new thread and its outcome comes back through
     * notifySuccess or notifyError, the latter always with code 0.
     */
    public void loadImage(final Uri uri, final ImageEditorListener editorListener) {
        notifyStart(editorListener);
        (new Thread(new Runnable() {
            @Override
            public void run() {
                if (!copyAndScaleImage(uri)) {
                    notifyError(editorListener, 0);
                } else {
                    notifySuccess(editorListener);
                }
            }
        })).start();

    }

    // Logs the call, then starts the activity unless the intent is null.
    public static void loggedStartActivityForResult(Activity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V");
        
        if(intent == null)
            return;

        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Read by EditorActivity.onBackPressed to tell the preview from an editing fragment.
     */
    public BaseEditorFragment getCurrentFragment() {
        return currentFragment;
    }

    /**
     * Null until a load succeeds and again after release().
     */
    public ImageItem getImageItem() {
        return imageItem;
    }

    public boolean isEditing() {
        return editing;
    }
}
