/*
 * Shows a full-screen, non-cancelable prompt for one permission, which is handed to the layout
 * through the binding. The dismiss button reports a negative result to the permission listener and
 * closes the dialog. The allow button either hands control to the click listener, leaving the
 * dialog open with the action button disabled, or simply closes when no click listener was given.
 * The static binding adapter lets the layout put an int drawable id into android:src.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.BindingAdapter;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.DialogPermissionBinding;
import com.jalrenix.manhuntgaychat.mvvm.helpers.PermissionHelper;
import com.jalrenix.manhuntgaychat.mvvm.listeners.IDialogClickListener;
import com.jalrenix.manhuntgaychat.mvvm.listeners.IPermissionListener;

public class PermissionDialog extends Dialog implements View.OnClickListener {

    private final DialogPermissionBinding binding;

    private final IPermissionListener listener;
    private final IDialogClickListener clickListener;

    @SuppressWarnings("WeakerAccess")
    @BindingAdapter("android:src")
    public static void setImageSrc(AppCompatImageView imageView, int srcVal) {
        imageView.setImageResource(srcVal);
    }

    public PermissionDialog(@NonNull Context context,
                            IPermissionListener listener,
                            PermissionHelper.PERMISSION permission,
                            IDialogClickListener clickListener) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.listener = listener;
        this.clickListener = clickListener;
        // Back presses cannot close the dialog, so the user has to pick one of the two buttons.
        setCancelable(false);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        binding = DialogPermissionBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        binding.setClickListener(this);
        binding.setPermission(permission);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dismissDialogPermissionButton:
                if (listener != null) {
                    listener.onPermissionResult(false);
                }
                dismiss();
                break;

            case R.id.allowDialogPermissionButton:
                if (clickListener != null) {
                    // Disabled before the callback, so repeated taps cannot fire it again. The
                    // dialog stays open until the listener, which receives this dialog, closes it.
                    binding.actionButton.setEnabled(false);
                    clickListener.onDialogClick(v, this);
                } else {
                    // With no click listener the permission listener hears nothing on this path;
                    // the dialog just closes.
                    dismiss();
                }
                break;
        }
    }
}
