/*
 * Starts camera, device gallery and in-app profile gallery screens for a result, then turns each
 * result into a call on IOnImagePick. The camera writes into one temp JPEG in the images
 * directory: openCamera hands it over as a FileProvider URI, and handleActivityResult reports its
 * path. Non-JPEG gallery images are re-encoded into that same file. The request codes link each
 * launch to its branch in handleActivityResult, which sees results only if the host activity
 * passes them on.
 */
package com.jalrenix.manhuntgaychat.mvvm.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.activity.ComponentActivity;
import androidx.core.content.FileProvider;

import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.MainActivity;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.ProfileGalleryActivity;
import com.jalrenix.manhuntgaychat.photoeditor.activity.EditorActivity;
import com.jalrenix.manhuntgaychat.utils.CrashUtils;
import com.jalrenix.manhuntgaychat.utils.DigitUtil;
import com.jalrenix.manhuntgaychat.utils.ImageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImagePickerHelper {
    
    /**
     * Tries each check in turn and returns true at the first that finds a camera: the any-camera
     * feature, the back-camera feature, the older Camera API count, then the camera2 id list.
     * Errors from camera2 are printed and give false.
     */
    public static boolean hasCamera(Activity context) {
        PackageManager pm = context.getPackageManager();
        if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            return true;
        }
        if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            return true;
        }
        if (Camera.getNumberOfCameras() > 0) {
            return true;
        }
        try {
            final CameraManager manager = (CameraManager)
                    context.getSystemService(Context.CAMERA_SERVICE);
            if (manager != null) {
                int length = manager.getCameraIdList().length;
                return length > 0;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }
    
    /**
     * Consecutive codes, one per launch kind; they must not clash with other request codes the
     * host activity uses.
     */
    private static final int CODE_CAMERA = 0x2B6E;
    private static final int CODE_GALLERY = CODE_CAMERA + 1;
    private static final int CODE_POST_GALLERY = CODE_GALLERY + 1;
    
    /**
     * The file name never changes, so each capture or compression overwrites the last temp image.
     * The file is created if missing, and an IOException signals that creation failed.
     */
    private static File getTempImageFile(Activity activity) throws IOException {
        File directory = FileManagerHelper.getImagesDirectory(activity);
        File file = new File(directory, "tmp.jpeg");
        if (!file.exists()) {
            if (!file.createNewFile()) {
                throw new IOException();
            }
        }
        Logger.logDebug("ImagePickerHelper", file.getAbsolutePath());
        return file;
    }
    
    /**
     * One method per outcome: camera capture, non-JPEG gallery image re-encoded, JPEG gallery
     * image used in place, profile gallery image id, or a failure while handling a camera or
     * gallery result.
     */
    public interface IOnImagePick {
        void onCameraImageCaptured(final String path);
    
        void onImageCompressed(String path);
    
        void onJpegImageReady(String path);
    
        void onImageIdSelected(String onImageSelected);
    
        void onPickFailed();
    }
    
    /**
     * Results other than RESULT_OK, including a cancelled pick, return without any callback, so
     * onPickFailed isn't called for them. Unknown request codes are ignored.
     */
    public static void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data, IOnImagePick callback) {
        if (resultCode != Activity.RESULT_OK) {
            // ignore failure
            return;
        }
        
        String imagePath;
        
        switch (requestCode) {
            case CODE_CAMERA: {
                try {
                    // The camera result carries no data to read, since the image went into the
                    // temp file given in openCamera; only that file's path is reported.
                    File tempFile = getTempImageFile(activity);
                    imagePath = tempFile.getAbsolutePath();
                    if (callback != null) {
                        callback.onCameraImageCaptured(imagePath);
                    }
                } catch (Throwable t) {
                    if (callback != null) {
                        callback.onPickFailed();
                    }
                }
                break;
            }
            case CODE_GALLERY: {
                try {
                    // A missing URI, an unresolvable path or an undecodable file each raise
                    // IOException, which reaches the shared onPickFailed below.
                    Uri selectedImageUri = data.getData();
                    if (selectedImageUri != null) {
                        imagePath = EditorActivity.getPathFromUri(activity, selectedImageUri);
                        if (imagePath != null && !TextUtils.isEmpty(imagePath)) {
                            File imageFile = new File(imagePath);
                            // JPEG files are passed on as they are
                            if (!ImageUtils.isJpeg(imageFile)) {
                                // compress the image
                                Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                                if (bitmap != null) {
                                    File tempFile = getTempImageFile(activity);
                                    // lets compress it!
                                    try (FileOutputStream fos =
                                                 new FileOutputStream(tempFile)) {
                                        // Quality 100 re-encodes to JPEG with the least loss;
                                        // try-with-resources closes the stream before the bitmap
                                        // is recycled.
                                        bitmap.compress(Bitmap.CompressFormat.JPEG,
                                                100, fos);
                                    }
                                    bitmap.recycle();
                                    if (callback != null) {
                                        // The callback receives the path of the compressed temp
                                        // file.
                                        callback.onImageCompressed(tempFile.getAbsolutePath());
                                    }
                                } else {
                                    throw new IOException();
                                }
                            } else {
                                if (callback != null) {
                                    // JPEG files keep their original path and no copy is made.
                                    callback.onJpegImageReady(imagePath);
                                }
                            }
                        } else {
                            throw new IOException();
                        }
                    } else {
                        throw new IOException();
                    }
                } catch (Throwable t) {
                    if (callback != null) {
                        callback.onPickFailed();
                    }
                }
                break;
            }
            case CODE_POST_GALLERY: {
                if (callback != null) {
                    // getStringExtra gives null when the extra is absent, so the callback may
                    // receive a null id.
                    callback.onImageIdSelected(data.getStringExtra("ARG_EXTRA_IMAGE_ID"));
                }
                break;
            }
            default: {
                
            }
        }
    }
    
    /**
     * Without a camera it reports the problem and returns without launching. The FileProvider URI
     * lets the camera app write into the app's temp file. Failures inside the try are logged and
     * reported rather than thrown, so the caller gets no callback.
     */
    public static void openCamera(Activity activity) throws SecurityException {
        if (!hasCamera(activity)) {
            CrashUtils.reportException(new Exception("Camera not found"));
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            File tempFile = getTempImageFile(activity);
            final Uri photoURI = FileProvider.getUriForFile(activity,
                    FileManagerHelper.FILE_PROVIDER_AUTHORITY, tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            PackageManager packageManager = activity.getPackageManager();
            if (intent.resolveActivity(packageManager) != null) {
                launchForResult(activity, intent, CODE_CAMERA);
            } else {
                CrashUtils.reportException(new Exception("PackageManager is null"));
            }
        } catch (Exception ex) {
            Logger.logError(ex);
            CrashUtils.reportException(ex);
        }
    }
    
    public static void openGallery(Activity activity) throws SecurityException {
        // try select from gallery
        Intent intent = null;
        // ACTION_PICK on external storage when preferred; otherwise GET_CONTENT, launched only if
        // something resolves it.
        if (DigitUtil.isPickPreferred()) {
            intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            launchForResult(activity, intent, CODE_GALLERY);
        } else {
            // Eval the default gallery app for the intent
            intent = new Intent(Intent.ACTION_GET_CONTENT,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            // Validate that the device can open your File!
            PackageManager packageManager = activity.getPackageManager();
            if (intent.resolveActivity(packageManager) != null) {
                launchForResult(activity, intent, CODE_GALLERY);
            }
        }
    }
    
    /**
     * The chosen image id comes back under CODE_POST_GALLERY and reaches onImageIdSelected.
     */
    public static void openProfileGallery(MainActivity activity) {
        Intent intent = new Intent(activity, ProfileGalleryActivity.class);
        launchComponentForResult(activity, intent, CODE_POST_GALLERY);
    }
    
    /**
     * A null intent is ignored; the request code is what handleActivityResult later switches on.
     */
    public static void launchForResult(Activity activity, Intent intent, int requestCode) {
        com.safedk.android.utils.Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }
    
    public static void launchComponentForResult(ComponentActivity activity, Intent intent, int requestCode) {
        com.safedk.android.utils.Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
