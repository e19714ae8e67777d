/*
 * Shows an alert dialog asking the user to upgrade to VIP; its OK button opens the VIP screen
 * through the main controller, and its cancel button has no listener attached.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component;

import android.view.View;

import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.IMainController;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.PopUpDialog;

public class RoadblockManager {

	public static void showUpgradeAlert(IMainController controller) {

		// The controller supplies the dialog's context, so without one nothing is shown.
		if (controller == null) {
			return;
		}

		// Buttons are added in order, OK with the blue layout color and cancel with the white one.
		new PopUpDialog.Builder(controller.getContext())
				.setType(PopUpDialog.PopUpDialogType.ALERT)
				.setTitle(App.getResString(R.string.Warning))
				.setMessage(App.getResString(R.string.UpgradeToVip))
				.addButtonResId(R.string.ok, PopUpDialog.PopUpDialogLayoutColor.BLUE,
						view -> onUpgradeConfirmed(controller, view))
				.addButtonResId(R.string.cancel, PopUpDialog.PopUpDialogLayoutColor.WHITE, null)
				.create()
				.show();

	}

	/**
	 * Click handler for OK; the clicked view is not used, and showVipScreen is called with null.
	 */
	private static void onUpgradeConfirmed(IMainController controller, View view) {

		if (controller == null) return;

		// OK opens the VIP page.
		controller.showVipScreen(null);

	}

}
