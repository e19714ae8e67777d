/*
 * Base for wheel-style pickers that adds a helper for recolouring a NumberPicker's text, plus the
 * shared colour that subclasses pass to it.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.base;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;

import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;

import java.lang.reflect.Field;

public abstract class AbstractNumPickerDialog extends AbstractBaseNoTitleDialog {
    /**
     * Resolved once, when the class first loads, from the app colour resource.
     */
    public static final int outputTextColor = App.getAppColor(R.color.output_text_base);

    /**
     * Finds the picker's EditText child, then sets the colour both on it and, through reflection,
     * on the picker's private mSelectorWheelPaint field, and redraws the picker.
     */
    protected void setNumberPickerTextColor(@NonNull NumberPicker numPicker, int color) {
        final int count = numPicker.getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = numPicker.getChildAt(i);
            if (child instanceof EditText) {
                try {
                    final Field selectorWheelPaintField = numPicker.getClass()
                            .getDeclaredField("mSelectorWheelPaint");
                    selectorWheelPaintField.setAccessible(true);
                    ((Paint) selectorWheelPaintField.get(numPicker)).setColor(color);
                    ((EditText) child).setTextColor(color);
                    numPicker.invalidate();
                    // Stops after the first successful recolour; if reflection fails, the error is
                    // logged and the loop moves on to any later EditText child.
                    break;
                } catch (NoSuchFieldException | IllegalAccessException | IllegalArgumentException e) {
                    Logger.logError(this, "setNumberPickerTextColor", e);
                }
            }
        }
    }

    public AbstractNumPickerDialog(@NonNull Context context) {
        super(context);
    }
}
