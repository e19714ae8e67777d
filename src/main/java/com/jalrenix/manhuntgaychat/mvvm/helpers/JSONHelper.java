/*
 * Parses JSON into objects with Gson, returning null for null input or for any parse error, which
 * is logged.
 */
package com.jalrenix.manhuntgaychat.mvvm.helpers;

import com.common.utils.Logger;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

public class JSONHelper {
    
    public static <T> T fromJson(String json, Class<T> typeOfT) {
        if (json == null) {
            return null;
        }
        // Replacing Gson's default exclusions with this set skips final fields as well as
        // transient and static ones, so final fields are never filled from JSON. A new Gson is
        // built on each call.
        final Gson gson = new GsonBuilder()
                .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                .create();
        try {
            return gson.fromJson(json, typeOfT);
        } catch (Exception e) {
            Logger.logError(e);
            return null;
        }
        
    }
    
    /**
     * Takes a reflective Type for generic targets such as a parameterized list; the result is cast
     * unchecked to T.
     */
    public static <T> T fromJsonType(String json, Type typeOfT) {
        if (json == null) {
            return null;
        }
        final Gson gson = new GsonBuilder()
                .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                .create();
        try {
            return gson.fromJson(json, typeOfT);
        } catch (Exception e) {
            Logger.logError(e);
            return null;
        }
        
    }
}
