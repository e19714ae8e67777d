/*
 * Input filter that removes every character that is not a letter or digit from text being typed or
 * pasted into a field.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component;

import android.text.InputFilter;
import android.text.Spanned;

public class AlphaNumericInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder allowedBuilder = new StringBuilder();

        for (int i = start; i < end; i++) {
            char ch = source.charAt(i);

            if (Character.isLetterOrDigit(ch)) {
                allowedBuilder.append(ch);
            }
        }

        // Null tells the framework to keep the inserted text unchanged, spans included; otherwise
        // only the letters and digits are inserted, so "a-b" becomes "ab".
        return (allowedBuilder.length() == end - start) ? null : allowedBuilder.toString();
    }
}
