/*
 * Shows a no-title popup asking the user to verify their email, with buttons to enter a code,
 * resend it or cancel. The constructor wires the inflated layout to a click lambda and to an inner
 * view model that holds the skip-reminder choice. Every button path ends in cancel(), which on a
 * platform Dialog leads to dismiss(). The overridden dismiss() writes the view model's settings
 * through ProfileHelper before closing, so the choice is stored however the dialog goes away.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.DialogEmailVerificationBinding;
import com.jalrenix.manhuntgaychat.mvvm.helpers.ImageHelper;
import com.jalrenix.manhuntgaychat.mvvm.helpers.ProfileHelper;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.base.AbstractBaseNoTitleDialog;

public class EmailVerifiedDialog extends AbstractBaseNoTitleDialog {

    public interface IOnVerifiedAction {
        void onResendCode();

        void onEnterCode();
    }

    private final EmailVerifiedViewModel viewModel;

    /**
     * onVerifiedAction may be null, in which case the buttons only close the dialog.
     */
    public EmailVerifiedDialog(@NonNull Context context, IOnVerifiedAction onVerifiedAction) {
        super(context);

        Window window = getWindow();
        if (window != null) {
            // Transparent background, so only the layout's own shape shows around the content.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        viewModel = new EmailVerifiedViewModel();
        DialogEmailVerificationBinding binding = DialogEmailVerificationBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        Uri resourceUri = ImageHelper.toResourceUri(R.drawable.ic_pop_up_alert);
        binding.iconImage.setImageURI(resourceUri);
        // The lambda captures onVerifiedAction, so the callback is reachable from clicks without
        // being kept in a field.
        binding.setClickListener(v -> onButtonClicked(onVerifiedAction, v));
        binding.setViewModel(viewModel);
        // Flushes pending bindings now, so the view model's values are shown on the first draw
        // rather than on a later frame.
        binding.executePendingBindings();
    }

    private void onButtonClicked(IOnVerifiedAction onVerifiedAction, View view) {
        // The caller's action runs before cancel(), so its handler sees the dialog still open. The
        // cancel button skips the callback entirely.
        switch (view.getId()) {
            case R.id.btnEnterCode: {
                if (onVerifiedAction != null)
                    onVerifiedAction.onEnterCode();
                cancel();
            }
            break;
            case R.id.btnResendCode: {
                if (onVerifiedAction != null)
                    onVerifiedAction.onResendCode();
                cancel();
            }
            break;
            case R.id.btnCancel: {
                cancel();
            }
        }
    }

    @Override
    public void dismiss() {
        // Runs before super.dismiss() on every close, including closes that come through cancel(),
        // so the settings are saved each time dismiss is called.
        viewModel.saveSettings();
        super.dismiss();
    }

    public class EmailVerifiedViewModel {

        private boolean skipReminder;

        /**
         * Only a true skip flag is written, so leaving it false never clears a value stored
         * earlier. The shown marker is recorded on every call, whatever the flag is.
         */
        void saveSettings() {
            if (skipReminder) {
                ProfileHelper.getInstance().setEmailVerifiedOff(skipReminder);
            }
            ProfileHelper.getInstance().markEmailVerifiedShown();
        }

        public boolean getSkipReminder() {
            return skipReminder;
        }

        public void setSkipReminder(boolean skipReminder) {
            this.skipReminder = skipReminder;
        }
    }
}
