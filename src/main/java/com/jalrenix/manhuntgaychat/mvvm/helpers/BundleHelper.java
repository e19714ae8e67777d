/*
 * Helpers that read and write Bundle values without throwing. Serializable values are stored
 * directly, while lists are written with Java object streams into a byte array. On invalid input
 * the writers do nothing and the readers return null or an empty list. Errors are logged rather
 * than thrown.
 */
package com.jalrenix.manhuntgaychat.mvvm.helpers;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.common.utils.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BundleHelper {

    @Nullable
    public static <T extends Serializable> T getSerializable(Bundle bundle, String argName) {
        if (bundle == null) return null;

        try {
            // The cast is unchecked, so a value of another type fails where the caller uses it,
            // not here.
            return (T) bundle.getSerializable(argName);
        } catch (Exception e) {
            Logger.logError(e);
        }

        return null;
    }

    public static <T extends Serializable> void putSerializable(Bundle savedInstanceStateBundle,
                                                                String argName,
                                                                T serializable) {
        // A null bundle or value, or a null or empty name, is silently ignored.
        if (savedInstanceStateBundle == null || serializable == null || TextUtils.isEmpty(argName))
            return;
        savedInstanceStateBundle.putSerializable(argName, serializable);
    }

    public static <T> List<T> getList(@Nullable Bundle bundle, @Nullable String argName) {
        if (bundle == null || TextUtils.isEmpty(argName)) {
            // Returns a new mutable list in every path and never null, so callers can iterate or
            // add without checks.
            return new ArrayList<>();
        }

        List<T> list = new ArrayList<>();
        try {
            byte[] blob = bundle.getByteArray(argName);
            if (blob != null) {
                ByteArrayInputStream bis = new ByteArrayInputStream(blob);
                ObjectInputStream in = new ObjectInputStream(bis);
                // Expects the ArrayList form that putList writes. Any other content or a read
                // error is logged, and the list returned is empty.
                ArrayList<T> readList = (ArrayList<T>) in.readObject();
                if (readList != null) {
                    list.addAll(readList);
                }
            }
        } catch (Throwable throwable) {
            Logger.logError(throwable);
        }

        return list;
    }

    public static void putList(@Nullable Bundle bundle, @Nullable String argName, @Nullable List<?> list) {
        // An empty list is not stored, and reading that name back through getList gives an empty
        // list anyway.
        if (bundle == null || TextUtils.isEmpty(argName) || list == null || list.size() == 0) {
            return;
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            ObjectOutputStream out = new ObjectOutputStream(bos);
            // Copies into an ArrayList so the stored type matches the cast in getList. Every
            // element must be Serializable, or writing throws and nothing is stored.
            out.writeObject(new ArrayList<>(list));
            out.close();
            bundle.putSerializable(argName, bos.toByteArray());
        } catch (Throwable throwable) {
            Logger.logError(throwable);
        } finally {
            bos.reset();
        }
    }
}
