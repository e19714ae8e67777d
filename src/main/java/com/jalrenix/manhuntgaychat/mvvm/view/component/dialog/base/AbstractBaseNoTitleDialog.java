/*
 * Base for the picker dialogs: a plain Android Dialog whose only constructor applies the app's
 * BasePopupDialog theme, so subclasses pass just a context.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.base;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.jalrenix.manhuntgaychat.R;

public class AbstractBaseNoTitleDialog extends Dialog {
    public AbstractBaseNoTitleDialog(@NonNull Context context) {
        super(context, R.style.BasePopupDialog);
    }
}
