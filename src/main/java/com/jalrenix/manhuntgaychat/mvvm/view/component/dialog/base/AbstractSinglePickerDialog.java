/*
 * Abstract base for single-select pickers; like the multi-select base, it only inherits the themed
 * no-title dialog.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.base;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class AbstractSinglePickerDialog extends AbstractBaseNoTitleDialog {
    public AbstractSinglePickerDialog(@NonNull Context context) {
        super(context);
    }
}
