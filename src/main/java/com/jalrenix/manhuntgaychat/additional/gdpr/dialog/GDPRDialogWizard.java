/*
 * Walks the user through three GDPRCommonDialog screens in enum order, building a new dialog for
 * each step and acting as the listener of each one. Nothing shows until restart is called. A
 * positive answer on the first two steps moves to the next step and shows its dialog. On the last
 * step, either button reports the decision to IGdprWizard.
 */
package com.jalrenix.manhuntgaychat.additional.gdpr.dialog;

import android.app.Activity;
import android.view.Gravity;

import com.jalrenix.manhuntgaychat.R;

public class GDPRDialogWizard implements GDPRCommonDialog.IGDPRCommonListener {
    private Activity activity;
    /**
     * The step starts at the first screen, but it only takes effect when restart or advanceStep
     * builds a dialog.
     */
    private WizardStep step = WizardStep.DATA_MANAGMENT_CHANGES;
    private IGdprWizard listener;

    public GDPRDialogWizard(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each dialog cannot be canceled and hides the negative button, except on COLLECTING_DATA,
     * which shows it.
     */
    private GDPRCommonDialog buildDialog() {
        GDPRCommonDialog dialog = new GDPRCommonDialog(activity);
        dialog.setCancelable(false);
        dialog.setListener(this);
        dialog.setNegativeVisible(false);
        switch (step) {
            case DATA_MANAGMENT_CHANGES:
                dialog.setDialogTitle(activity.getString(R.string.changes_title));
                // Only this step uses plain-text mode, so text size and gravity are set only here.
                dialog.setTextSize2(24);
                dialog.setGravity2(Gravity.LEFT);
                dialog.setText2(activity.getString(R.string.changes_text));
                dialog.setPositiveText(activity.getString(R.string.changes_button_positive));
                break;
            case NEW_REGULATIONS:
                // The string resource is used as the URL that the web view loads.
                dialog.setWebUrl(activity.getString(R.string.regulations_text));
                dialog.setDialogTitle(activity.getString(R.string.regulations_title));
                dialog.setButtonsHint(activity.getString(R.string.regulations_hint));
                dialog.setPositiveText(activity.getString(R.string.regulations_button_positive));
                break;
            case COLLECTING_DATA:
                dialog.setNegativeVisible(true);
                dialog.setDialogTitle(activity.getString(R.string.collecting_title));
                dialog.setWebUrl(activity.getString(R.string.collecting_text));
                dialog.setButtonsHint(activity.getString(R.string.collecting_button_hint));
                dialog.setNegativeText(activity.getString(R.string.collecting_button_negative));
                dialog.setPositiveText(activity.getString(R.string.collecting_button_positive));
                break;
        }

        return dialog;
    }

    /**
     * COLLECTING_DATA has no case, so the step stays the same. onPositive never reaches this
     * method on that step.
     */
    private void advanceStep() {
        switch (step) {
            case DATA_MANAGMENT_CHANGES:
                step = WizardStep.NEW_REGULATIONS;
                break;
            case NEW_REGULATIONS:
                step = WizardStep.COLLECTING_DATA;
                break;
        }
        // The new dialog is shown while the old one is still up, because GDPRCommonDialog
        // dismisses itself only after the listener returns.
        buildDialog().show();
    }

    @Override
    public void onPositive() {
        // On the last step no dialog follows, and the answer goes only to the listener, if one is
        // set.
        if (step == WizardStep.COLLECTING_DATA) {
            if (listener != null) {
                listener.onCollectingDataDecided(true);
            }
        } else {
            advanceStep();
        }
    }

    @Override
    public void onNegative() {
        // The negative button is visible only on COLLECTING_DATA, so the other steps need no
        // handling here.
        if (step == WizardStep.COLLECTING_DATA) {
            if (listener != null) {
                listener.onCollectingDataDecided(false);
            }
        }
    }

    /**
     * Resets the step to the first screen and shows its dialog. Any dialogs already showing are
     * not closed here.
     */
    public void restart() {
        step = WizardStep.DATA_MANAGMENT_CHANGES;
        buildDialog().show();
    }

    public void setListener(IGdprWizard listener) {
        this.listener = listener;
    }

    public interface IGdprWizard {
        void onCollectingDataDecided(boolean accepted);
    }

    public enum WizardStep {
        DATA_MANAGMENT_CHANGES,
        NEW_REGULATIONS,
        COLLECTING_DATA
    }
}
