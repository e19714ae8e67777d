package com.jalrenix.manhuntgaychat.photoeditor.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

public class IoUtils {

    /**
     * Deletes one file; a file that is already gone counts as deleted.
     */
    public static void delete(File file) throws IOException {
        if (file.exists() && !file.delete()) {
            throw new IOException("Could not delete " + file);
        }
    }

    /**
     * Deletes a folder with everything in it (or a single file); a missing folder is left as is.
     */
    public static void deleteRecursively(File file) throws IOException {
        // listFiles gives null for a plain file or a missing path, which ends the recursion.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        // Children go first because a folder is deleted only when empty; the first failure throws
        // and leaves the rest in place.
        delete(file);
    }

    /**
     * Opens the user's mail app with a new message to address; nothing happens when no app can
     * send mail.
     */
    public static void openMailApp(Context context, String address) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address, null));
        // Starting an activity from a context that is not an Activity needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
