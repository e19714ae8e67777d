/*
 * Hosts the photo editor screen. onCreate reads the Uri passed by EditorManager.startEditor and
 * asks its EditorManager to load it while a progress view shows. On success it opens the preview
 * fragment; on failure it shows an error dialog that closes the screen. Back first returns from
 * any other fragment to the preview; from the preview it asks for confirmation if an editing tool
 * was ever opened, and otherwise cancels. Static helpers map content, file and document Uris to a
 * filesystem path through the _data column, and onDestroy releases the manager to end the session.
 */
package com.jalrenix.manhuntgaychat.photoeditor.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;

import com.jalrenix.manhuntgaychat.photoeditor.EditorManager;
import com.jalrenix.manhuntgaychat.photoeditor.ImageEditorListener;
import com.jalrenix.manhuntgaychat.photoeditor.R;
import com.jalrenix.manhuntgaychat.photoeditor.fragment.PreviewFragment;

public class EditorActivity extends Activity {

    private EditorManager editorManager;

    private View progressView;

    /**
     * Queries only the _data column and returns it from the first row, or null when the cursor is
     * null or empty; getColumnIndexOrThrow throws if the provider lacks that column, and the
     * finally block closes the cursor on every path.
     */
    public static String queryDataColumn(Context context, Uri paramUri, String paramString, String[] paramArrayOfString) {
        Cursor cursor = null;
        String[] arrayOfString = new String[]{"_data"};
        try {
            cursor = context.getContentResolver().query(paramUri, arrayOfString, paramString, paramArrayOfString, null);
            if (cursor != null) {
                boolean bool = cursor.moveToFirst();
                if (bool) {
                    int i = cursor.getColumnIndexOrThrow("_data");
                    String str = cursor.getString(i);
                    return str;
                }
            }
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Picks a strategy by the kind of Uri; any case not matched below falls through to null.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        String id, type;
        Uri contentUri;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // For id primary:DCIM/a.jpg, split gives primary and DCIM/a.jpg, so the result is the
            // external storage directory plus /DCIM/a.jpg; other volume types return null.
            if (isExternalStorageDocument(uri)) {
                id = DocumentsContract.getDocumentId(uri);
                String[] split = id.split(":");
                type = split[0];
                if ("primary".equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if (isDownloadsDocument(uri)) {
                id = DocumentsContract.getDocumentId(uri);
                // An id like raw:/storage/x.jpg already holds the path and is returned with the
                // prefix stripped.
                if (id.startsWith("raw:")) {
                    return id.replace("raw:", "");
                }
                long idLong = Long.valueOf(id);
                contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), idLong);
                return queryDataColumn(context, contentUri, null, null);
            } else if (isMediaDocument(uri)) {
                // An id like image:42 selects the images table and looks up the row whose _id is
                // 42.
                id = DocumentsContract.getDocumentId(uri);
                String[] split = id.split(":");
                type = split[0];
                contentUri = null;
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                return queryDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme()))

        {
            // Plain content Uris are asked for _data directly.
            return queryDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme()))

        {
            return uri.getPath();
        }

        return null;
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * Not cancelable, so the user must choose: Cancel keeps editing, while Yes returns
     * RESULT_CANCELED with the launching intent and finishes.
     */
    private void showExitDialog() {
        AlertDialog.Builder ad = new AlertDialog.Builder(this);
        ad.setNegativeButton(R.string.btn_cancel, null);
        ad.setPositiveButton(R.string.btn_yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int arg1) {
                setResult(RESULT_CANCELED, getIntent());
                EditorActivity.this.finish();
            }
        });
        ad.setMessage(R.string.alert_exit);
        ad.setCancelable(false);
        ad.show();
    }

    /**
     * Non-cancelable single-button dialog; finishOnClose decides whether pressing the button also
     * closes the activity.
     */
    private void showErrorDialog(final boolean finishOnClose, String errorMessage) {
        AlertDialog.Builder ad = new AlertDialog.Builder(this);
        ad.setPositiveButton(R.string.alert_erorr_open_image, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int arg1) {
                if (finishOnClose) {
                    finish();
                }
            }
        });
        ad.setMessage(errorMessage);
        ad.setCancelable(false);
        ad.show();

    }

    /**
     * Lazily creates one manager bound to this activity and reuses it afterwards.
     */
    public EditorManager getEditorManager() {
        if (editorManager == null) {
            editorManager = new EditorManager(this);
        }
        return editorManager ;
    }

    @Override
    public void onBackPressed() {

        // Before the first preview, including while loading, currentFragment is null and not a
        // PreviewFragment, so back opens the preview instead of leaving.
        if (!(getEditorManager().getCurrentFragment() instanceof PreviewFragment)) {
            openPreview();
            return;
        }

        // editing stays true once any tool was opened, so even after returning to the preview the
        // user is asked before leaving.
        if (getEditorManager().isEditing()) {
            showExitDialog();
        } else {
            setResult(RESULT_CANCELED, getIntent());
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_act_editor);
        progressView = findViewById(R.id.view_progress);
        try {
            // The key matches the extra set by EditorManager.startEditor.
            Uri filePath = (Uri) getIntent().getParcelableExtra("ARG_FILENAME");
            // Callbacks arrive on the UI thread through EditorManager, so they may change views;
            // failures during the copy come back through onError rather than the catch below.
            getEditorManager().loadImage(filePath, new ImageEditorListener() {
                @Override
                public void onError(int errorCode) {
                    hideProgress();
                    showErrorDialog(true, getString(R.string.alert_erorr_open_image));
                }

                @Override
                public void onStart() {
                    showProgress();
                }

                @Override
                public void onSuccess() {
                    hideProgress();
                    openPreview();
                }
            });

        } catch (Exception e) {
            // Reached only for exceptions thrown synchronously here, such as while reading the
            // extra.
            showErrorDialog(true, getString(R.string.alert_erorr_open_image));
        }
    }

    @Override
    protected void onDestroy() {
        // Releasing first drops the manager's activity reference, so a load still running
        // afterwards delivers no callbacks.
        getEditorManager().release();
        super.onDestroy();
    }

    private void hideProgress() {
        // INVISIBLE hides the view but keeps its layout space.
        progressView.setVisibility(View.INVISIBLE);
    }

    public void openPreview() {
        getEditorManager().showPreviewFragment();
    }

    private void showProgress() {
        progressView.setVisibility(View.VISIBLE);
    }

}
