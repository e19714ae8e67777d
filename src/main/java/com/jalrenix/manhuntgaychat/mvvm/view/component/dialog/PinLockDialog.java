/*
 * Shows a full-screen PIN lock that blocks the screen until the stored PIN or a fingerprint is
 * accepted. onCreate inflates the settings PIN layout in input mode and makes the dialog
 * non-cancelable. It then starts fingerprint authentication when the helper reports it available,
 * and otherwise focuses the PIN field after a short delay. Pressing the keyboard's done action
 * runs a reactive chain that hides the keyboard, waits, and validates on the main thread. A
 * correct PIN or a fingerprint success dismisses the dialog, while the logout button hands control
 * to the listener.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.FragmentSystemSettingsPinLockBinding;
import com.jalrenix.manhuntgaychat.mvvm.helpers.DialogHelper;
import com.jalrenix.manhuntgaychat.mvvm.helpers.pinlock.PinHelper;
import com.jalrenix.manhuntgaychat.mvvm.helpers.pinlock.fingerprint.FingerPrintHelper;
import com.jalrenix.manhuntgaychat.mvvm.listeners.IFingerAuthListener;
import com.jalrenix.manhuntgaychat.mvvm.listeners.PinLockDialogListeners;
import com.jalrenix.manhuntgaychat.mvvm.model.validator.ValidatorHelper;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.settings.SystemSettingsPinLockFragment;
import com.jalrenix.manhuntgaychat.utils.UiUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class PinLockDialog extends Dialog implements View.OnClickListener, IFingerAuthListener {

    private PinLockDialogListeners listener;
    private FingerPrintHelper fingerPrintHelper;
    private FragmentSystemSettingsPinLockBinding binding;

    public PinLockDialog(@NonNull Activity activity, PinLockDialogListeners listener) {
        super(activity, R.style.BasePopupDialog);
        this.listener = listener;
        // Created with the activity in the constructor, so fingerprint checks can start as soon as
        // onCreate runs.
        fingerPrintHelper = new FingerPrintHelper(activity);
    }

    // Editor action id 6 is IME_ACTION_DONE
    private static boolean isSixDigits(final Integer ime) throws Exception {
        // Serves as the Rx filter step, which is why it takes a boxed Integer and declares throws,
        // as the RxJava 2 functional interfaces allow. Every other editor action is dropped here.
        return ime == 6;
    }

    private RelativeLayout getPinLayout(Integer ime) throws Exception {
        // Ignores the action id and swaps it for the container layout, so the next step of the
        // chain works on a view.
        return binding.pinLockLayout;
    }

    /**
     * Returns its input unchanged so that it can sit in a map step of the chain.
     */
    private static RelativeLayout hideKeyboard(final RelativeLayout layout) throws Exception {
        UiUtil.hideKeyboard(layout);
        return layout;
    }

    private void onPinEntered(final RelativeLayout layout) throws Exception {
        // Moves focus from the PIN field to the container before the check runs.
        layout.requestFocus();
        validatePin();
    }

    private void validatePin() {
        // binding stays null until onCreate, so a call made before then does nothing.
        if (binding == null) {
            return;
        }

        String pin = binding.pinEditText.getText().toString();
        // For example, "123" fails this check and shows the alert with 4 filled into the message,
        // while "1234" goes on to the comparison.
        if (!ValidatorHelper.isAtLeastFourChars(pin)) {
            DialogHelper.showOkAlert(binding
                            .getRoot()
                            .getContext(),
                    App.getResString(R.string.EnterPIN),
                    App.getFormattedString(R.string.EnterPINValidationError, 4),
                    null);
            return;
        }

        // pin is never null, so equals still works when the stored PIN is null; that case counts
        // as a mismatch and shows the error alert.
        if (!pin.equals(PinHelper.getPin())) {
            DialogHelper.showOkAlert(binding
                            .getRoot()
                            .getContext(),
                    App.getResString(R.string.EnterPIN),
                    App.getResString(R.string.EnterPINError),
                    null);
            return;
        }

        // Valid entry
        dismiss();
    }

    private void focusPinInput() {
        binding.pinEditText.requestFocus();
        UiUtil.showKeyboard(binding.pinEditText);
    }

    private void configureWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }

        // Called after each setContentView, so the window fills the screen and uses the light
        // background color.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(R.color.background_light);
    }

    private void showInputDelayed() {
        if (binding == null) {
            return;
        }

        // Posting to the edit text runs focusPinInput on the main thread after 333 ms.
        binding.pinEditText.postDelayed(this::focusPinInput, 333);
    }

    private void startFingerprintOrInput() {
        // Fingerprint takes precedence over the PIN field. The outcome comes back through
        // onSuccess, onCancel or onError, and only onCancel brings up the PIN keyboard.
        if (fingerPrintHelper != null && fingerPrintHelper.isFingerprintAvailable()) {
            fingerPrintHelper.authenticate(this);
            return;
        }

        showInputDelayed();
    }

    @Override
    public void onCancel() {
        // Releases the helper's activity before falling back to PIN entry.
        if (fingerPrintHelper != null)
            fingerPrintHelper.detachActivity();

        showInputDelayed();
    }

    @Override
    public void onClick(View v) {
        // Only the logout button is handled; clicks on any other view do nothing.
        switch (v.getId()) {
            case R.id.logOutPinLockLayoutButton:
                if (listener != null)
                    listener.onPinLockAction();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = FragmentSystemSettingsPinLockBinding.inflate(LayoutInflater.from(getContext()));
        binding.setClickListener(this);
        binding.setMode(SystemSettingsPinLockFragment.Mode.INPUT);
        setContentView(binding.getRoot());
        // Together with setCanceledOnTouchOutside(false), this stops back presses and outside taps
        // from removing the lock.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // delay moves emissions onto RxJava's computation scheduler, so observeOn brings them back
        // to the main thread before onPinEntered touches any views.
        RxTextView.editorActions(binding.pinEditText)
                .filter(PinLockDialog::isSixDigits)
                .map(this::getPinLayout)
                .map(PinLockDialog::hideKeyboard)
                .delay(333, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPinEntered);

        // Runs last, so binding already exists when a fallback to PIN input posts its focus task.
        startFingerprintOrInput();
    }

    @Override
    public void onError() {
    }

    @Override
    public void onSuccess() {
        // Detaching first means the helper no longer refers to the activity once the lock closes.
        if (fingerPrintHelper != null) {
            fingerPrintHelper.detachActivity();
        }

        dismiss();
    }

    @Override
    public void setContentView(@NonNull View view) {
        // The window size and background are applied after the content is set, for every view
        // passed in here.
        super.setContentView(view);
        configureWindow();
    }
}
