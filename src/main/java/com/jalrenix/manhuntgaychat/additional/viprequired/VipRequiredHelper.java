/*
 * Shows upgrade prompts to non-VIP users and offers entitlement checks. Each restriction kind maps
 * to title, message and dialog-type resources; building a dialog needs the main controller for its
 * context, and each upgrade button opens the VIP screen through that controller. As a lifecycle
 * observer it cancels any open dialog and drops the controller on destroy, after which every show
 * method returns without showing anything. Only one dialog reference is kept, so a newer prompt
 * replaces the stored one.
 */
package com.jalrenix.manhuntgaychat.additional.viprequired;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.AuthorizationException;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.IMainController;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.PopUpDialog;
import com.jalrenix.manhuntgaychat.repository.database.entity.EntitlementEntity;

public class VipRequiredHelper implements LifecycleObserver {
	/**
	 * Cleared on destroy; every path that needs a context checks it for null first.
	 */
	@Nullable
	private IMainController mainController;

	/**
	 * The most recently created dialog, kept so it can be cancelled on replacement or destroy.
	 */
	@Nullable
	private PopUpDialog popUpDialog;
	
	
	/**
	 * A null controller is allowed; the helper then shows nothing and opens nothing.
	 */
	public VipRequiredHelper(@Nullable IMainController mainController) {
		this.mainController = mainController;
	}
	
	/* *** Private methods *** */
	
	@Nullable
	private PopUpDialog buildRestrictionDialog(TYPE_RESTRICTION restriction) {
		// Without a controller there is no context for the builder, so callers get null.
		if (mainController == null) return null;
		
		PopUpDialog.Builder builder = new PopUpDialog.Builder(mainController.getContext());
		// Uses the restriction's dialog type, title and message, a single yellow upgrade button
		// bound to onUpgradeClicked, and a close button; the dialog is cancelable.
		builder.setType(restriction.getDialogType())
				.setCancelable(true)
				.setTitle(App.getResString(restriction.getTitleRes()))
				.setMessage(App.getResString(restriction.getMessageRes()))
				.addButtonResId(R.string.VIP_up_other_plans_btn, PopUpDialog.PopUpDialogLayoutColor.YELLOW, this::onUpgradeClicked)
				.setShowCloseButton();
		return builder.create();
	}
	
	private void showRestrictionDialog(TYPE_RESTRICTION restriction) {
		if (mainController == null) return;
		
		// Cancel and drop any earlier dialog so only the new one stays on screen and referenced.
		if (popUpDialog != null) {
			if (popUpDialog.isShowing())
				popUpDialog.cancel();
			popUpDialog = null;
		}
		
		popUpDialog = buildRestrictionDialog(restriction);
		// Guards the null that buildRestrictionDialog returns without a controller.
		if (popUpDialog == null) return;
		
		popUpDialog.show();
	}
	
	private void openVipPage() {
		if (mainController == null) return;
		// The VIP page opens with no arguments.
		mainController.showVipScreen(null);
	}
	
	/* *** Interface *** */
	
	public enum TYPE_RESTRICTION {
		/**
		 * Each constant carries title, message and button string resources and a dialog type; all
		 * use ALERT except UNLIMITED_CONVERSATIONS, which uses CONVERSATION.
		 */
		CONVERSATION_START(R.string.VIP_Restriction_conv_start_title,
		                   R.string.VIP_Restriction_conv_start_message,
		                   R.string.VIP_Restriction_conv_start_btn, PopUpDialog.PopUpDialogType.ALERT),
		
		BLOCK_MEMBER(R.string.VIP_Restriction_block_title,
		             R.string.VIP_Restriction_block_message,
		             R.string.VIP_Restriction_block_btn, PopUpDialog.PopUpDialogType.ALERT),
		
		CONVERSATION_HISTORY(R.string.VIP_Restriction_conv_history_title,
		                     R.string.VIP_Restriction_conv_history_message,
		                     R.string.VIP_Restriction_conv_history_btn, PopUpDialog.PopUpDialogType.ALERT),
		
		ADD_TO_FAVORITE_CONVERSATION(R.string.VIP_Restriction_add_favorite_conv_title,
		                             R.string.VIP_Restriction_add_favorite_conv_message,
		                             R.string.VIP_Restriction_add_favorite_conv_btn, PopUpDialog.PopUpDialogType.ALERT),
		
		ADD_BUDDY(R.string.VIP_Restriction_add_buddy_title,
		          R.string.VIP_Restriction_add_buddy_message,
		          R.string.VIP_Restriction_add_buddy_btn, PopUpDialog.PopUpDialogType.ALERT),
		
		FULL_PROFILE_VIEW(R.string.VIP_Restriction_full_profile_title,
		                  R.string.VIP_Restriction_full_profile_message,
		                  R.string.VIP_Restriction_full_profile_btn, PopUpDialog.PopUpDialogType.ALERT),
		
		UNSEND_MESSAGES(R.string.VIP_Restriction_unsend_msg_title,
		                R.string.VIP_Restriction_unsend_msg_message,
		                R.string.VIP_Restriction_unsend_msg_btn, PopUpDialog.PopUpDialogType.ALERT),
		
		VIP_FILTER_CONVERSATION(R.string.VIP_Restriction_conv_filter_title,
		                        R.string.VIP_Restriction_conv_filter_message,
		                        R.string.VIP_Restriction_conv_filter_btn, PopUpDialog.PopUpDialogType.ALERT),
		
		FULL_IMAGE_VIEW(R.string.VIP_Restriction_full_image_title,
		                R.string.VIP_Restriction_full_image_message,
		                R.string.VIP_Restriction_full_image_btn, PopUpDialog.PopUpDialogType.ALERT),
		
		UNLIMITED_SWIPE(R.string.VIP_Restriction_unlimited_swipe_title,
		                R.string.VIP_Restriction_unlimited_swipe_message,
		                R.string.VIP_Restriction_unlimited_swipe_btn, PopUpDialog.PopUpDialogType.ALERT),
		
		TRACK_PROFILE_VIEW(R.string.VIP_Restriction_track_profile_title,
				R.string.VIP_Restriction_track_profile_message,
				R.string.VIP_Restriction_track_profile_btn, PopUpDialog.PopUpDialogType.ALERT),
		
		/**
		 * Reuses the track-profile title and button but a different message;
		 * showTrackProfileRestriction builds its dialog from this constant.
		 */
		TRACK_PROFILE_VIEW_BLOCK(R.string.VIP_Restriction_track_profile_title,
		                         R.string.VIP_track_text,
		                         R.string.VIP_Restriction_track_profile_btn, PopUpDialog.PopUpDialogType.ALERT),

		UNLIMITED_CONVERSATIONS(R.string.VIP_Restriction_unlimited_conversations_title,
				R.string.VIP_Restriction_unlimited_conversations_message,
				R.string.VIP_Restriction_unlimited_conversations_btn, PopUpDialog.PopUpDialogType.CONVERSATION),

		UNLIMITED_PHOTO_UPLOAD(R.string.VIP_Restriction_upload_photo_limit_title,
				R.string.VIP_Restriction_upload_photo_limit_message,
				R.string.VIP_Restriction_upload_photo_limit_btn, PopUpDialog.PopUpDialogType.ALERT);

		private final int titleRes;
		private final int messageRes;
		private final int buttonRes;
		private final PopUpDialog.PopUpDialogType dialogType;

		TYPE_RESTRICTION(int titleRes, int messageRes, int buttonRes, PopUpDialog.PopUpDialogType dialogType) {
			this.titleRes = titleRes;
			this.messageRes = messageRes;
			this.buttonRes = buttonRes;
			this.dialogType = dialogType;
		}
		
		public PopUpDialog.PopUpDialogType getDialogType() {
			return dialogType;
		}

		public int getMessageRes() {
			return messageRes;
		}
		
		public int getTitleRes() {
			return titleRes;
		}
	}
	
	/**
	 * Runs when the observed lifecycle is destroyed, provided this helper was added as an
	 * observer; cancels a showing dialog and drops the controller so later calls do nothing.
	 */
	@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	public void dispose() {
		if (popUpDialog != null) {
			if (popUpDialog.isShowing())
				popUpDialog.cancel();
			popUpDialog = null;
		}
		
		mainController = null;
	}
	
	public void showRestriction(TYPE_RESTRICTION restriction) throws AuthorizationException {
		// VIP users see no prompt; isVip may throw AuthorizationException, which propagates to the
		// caller.
		if (App.getInstance().isVip()) return;
		showRestrictionDialog(restriction);
	}
	
	public void showAddFavoriteRestriction(View.OnClickListener onSwapFavoriteClicked) throws AuthorizationException {
		if (App.getInstance().isVip()) return;
		
		final PopUpDialog.Builder builder;
		final TYPE_RESTRICTION restriction = TYPE_RESTRICTION.ADD_TO_FAVORITE_CONVERSATION;
		
		if (mainController == null) return;
		
		// Builds its own two-button dialog instead of buildRestrictionDialog: a blue
		// swap-favourite button running the caller's listener and a yellow upgrade button.
		builder = new PopUpDialog.Builder(mainController.getContext());
		builder.setType(restriction.getDialogType())
				.setCancelable(true)
				.setTitle(App.getResString(restriction.getTitleRes()))
				.setMessage(App.getResString(restriction.getMessageRes()))
				.addButtonTitle(App.getResString(R.string.swapFavorite), PopUpDialog.PopUpDialogLayoutColor.BLUE, onSwapFavoriteClicked)
				.addButtonResId(R.string.VIP_up_other_plans_btn, PopUpDialog.PopUpDialogLayoutColor.YELLOW, this::onFavoriteUpgradeClicked)
				.setShowCloseButton();
		// Stored so dispose can cancel it; an earlier dialog is not cancelled here.
		popUpDialog = builder.create();
		
		popUpDialog.show();
	}
	
	/**
	 * Unlike the other show methods, this one does not check VIP status, so VIP users also get
	 * this prompt.
	 */
	public void showTrackProfileRestriction(View.OnClickListener onTrackAdAction) {
		final PopUpDialog.Builder builder;
		final TYPE_RESTRICTION restriction = TYPE_RESTRICTION.TRACK_PROFILE_VIEW_BLOCK;
		
		if (mainController == null) return;
		
		builder = new PopUpDialog.Builder(mainController.getContext());
		// Blue button runs the caller's ad action; yellow button opens the VIP screen.
		builder.setType(restriction.getDialogType())
				.setCancelable(true)
				.setTitle(App.getResString(restriction.getTitleRes()))
				.setMessage(App.getResString(restriction.getMessageRes()))
				.addButtonTitle(App.getResString(R.string.VIP_track_btn_ad), PopUpDialog.PopUpDialogLayoutColor.BLUE, onTrackAdAction)
				.addButtonResId(R.string.VIP_track_btn_upgrade, PopUpDialog.PopUpDialogLayoutColor.YELLOW, this::onTrackUpgradeClicked)
				.setShowCloseButton();
		popUpDialog = builder.create();
		
		popUpDialog.show();
	}
	
	/* *** Check entitlements *** */
	
	public static boolean isEntitlementExceeded(EntitlementEntity entitlementEntity) throws AuthorizationException {
		// True for VIP users or while buddyCount is below buddyLimit; for example limit 5 and
		// count 5 gives false for a non-VIP user.
		return App.getInstance().isVip() || entitlementEntity.getBuddyLimit() > entitlementEntity.getBuddyCount();
	}
	
	public static boolean isEntitlementUsedUp(EntitlementEntity entitlementEntity) {
		// True while blockCount is below blockLimit, with no VIP bypass; limit 3 with count 2
		// gives true, count 3 gives false.
		return entitlementEntity.getBlockLimit() > entitlementEntity.getBlockCount();
	}

	/* *** Upgrade button click handlers *** */
	
	private void onUpgradeClicked(View view) {
		// All three upgrade handlers ignore the clicked view and open the VIP screen.
		openVipPage();
	}
	
	private void onFavoriteUpgradeClicked(View view) {
		openVipPage();
	}
	
	private void onTrackUpgradeClicked(View view) {
		openVipPage();
	}
}
