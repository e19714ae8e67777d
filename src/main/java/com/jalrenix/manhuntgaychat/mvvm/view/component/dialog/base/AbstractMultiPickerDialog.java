/*
 * Abstract base for multi-select pickers; it adds nothing beyond the themed no-title dialog it
 * extends.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.base;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class AbstractMultiPickerDialog extends AbstractBaseNoTitleDialog {
    public AbstractMultiPickerDialog(@NonNull Context context) {
        super(context);
    }
}
