package com.jalrenix.manhuntgaychat.utils;

import android.text.Spanned;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Null-safe string helpers.
 */
public class StringUtil {

    /**
     * The helpers below return this for null input, so they never return null.
     */
    public static final String EMPTY = "";

    /**
     * Shown in place of a profile value that is not set.
     */
    public static final String DEFAULT_TEXT = "-";

    /**
     * Error text used when neither the server nor the caller gives one.
     */
    public static final String DEFAULT_MESSAGE = "Unknown error";

    @NonNull
    public static String nullToEmpty(@Nullable String text) {
        return text == null ? EMPTY : text;
    }

    /**
     * Text from the server as it is shown: null becomes empty and surrounding whitespace is
     * dropped.
     */
    @NonNull
    public static String prepareText(@Nullable String text) {
        return nullToEmpty(text).trim();
    }

    /**
     * URL-encodes as UTF-8; null is sent as an empty value.
     */
    @NonNull
    public static String encode(@Nullable String value) {
        if (value == null) {
            return EMPTY;
        }
        try {
            // Spaces become plus signs, not %20: for example "a b&c" becomes "a+b%26c".
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8.
            throw new IllegalStateException(e);
        }
    }

    @NonNull
    public static Spanned fromHtml(@Nullable String html) {
        // Null is rendered as empty text, so the result is never null. Legacy mode separates block
        // elements with blank lines.
        return HtmlCompat.fromHtml(nullToEmpty(html), HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
