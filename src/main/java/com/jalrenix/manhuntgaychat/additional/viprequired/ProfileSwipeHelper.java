/*
 * Counts a non-VIP user's profile swipes and reports through an optional listener when a swipe is
 * allowed or blocked. The count and a block timestamp live in Prefs rather than fields, so they
 * persist across instances; onSwipe updates them and isSwipeAllowed only reads the timestamp. VIP
 * users are never counted.
 */
package com.jalrenix.manhuntgaychat.additional.viprequired;

import androidx.annotation.Nullable;

import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.AuthorizationException;
import com.jalrenix.manhuntgaychat.mvvm.helpers.TimeHelper;
import com.jalrenix.manhuntgaychat.utils.Prefs;

import java.util.concurrent.TimeUnit;

public class ProfileSwipeHelper {
	public static final String countSwipeKey = ProfileSwipeHelper.class.getName().concat("ARG_COUNT_SWIPE");
	public static final String lastTimestampKey = ProfileSwipeHelper.class.getName().concat("ARG_LAST_TIMESTAMP");
	
	@Nullable
	private IOnSwipeAction swipeListener;

	
	/**
	 * True only when a block timestamp is stored and more than one day has passed since it; a zero
	 * timestamp means no cooldown.
	 */
	private boolean isCooldownElapsed() {
		long lastTimestamp = getLastTimestamp();
		long timeDifference = TimeHelper.currentTimeMillis();
		
		return lastTimestamp != 0L && timeDifference - lastTimestamp > TimeUnit.DAYS.toMillis(1);
	}
	
	private void resetSwipes() {
		setLastTimestamp(0L);
		setSwipeCount(0);
	}
	
	public boolean isSwipeAllowed() throws AuthorizationException {
		isCooldownElapsed();
		// A non-VIP user may swipe only while no block timestamp is stored.
		return App.getInstance().isVip() || (getLastTimestamp() == 0);
	}
	
	public void onSwipe() throws AuthorizationException {
		if (App.getInstance().isVip()) return;
		
		Logger.logDebug(this, "CountSwipe = " + getSwipeCount() + "; " +
				"LastTimestamp = " + getLastTimestamp());
		
		// With fresh counters, swipes 1 to 9 and 11 to 19 fire no callback, swipe 10 reports
		// allowed, and swipe 20 stores the current time and reports blocked.
		incrementSwipeCount();
		
		if (getSwipeCount() == 10) {
			if (isCooldownElapsed()) {
				resetSwipes();
				incrementSwipeCount();
			}
			if (swipeListener != null) {
				swipeListener.onSwipeAllowed();
			}
		} else if (getSwipeCount() == 20) {
			// A block over a day old resets both counters and counts this swipe as 1.
			if (isCooldownElapsed()) {
				resetSwipes();
				incrementSwipeCount();
				if (swipeListener != null) {
					swipeListener.onSwipeAllowed();
				}
			}
			else {
				setLastTimestamp(TimeHelper.currentTimeMillis());
				if (swipeListener != null) {
					swipeListener.onSwipeBlocked();
				}
			}
		} else if (getSwipeCount() > 20) {
			if (swipeListener != null) {
				swipeListener.onSwipeBlocked();
			}
		}
	}
	
	private long getLastTimestamp() {
		return Prefs.getLong(lastTimestampKey, 0L);
	}
	
	private int getSwipeCount() {
		return Prefs.getInt(countSwipeKey, 0);
	}
	
	private void incrementSwipeCount() {
		setSwipeCount(getSwipeCount() + 1);
	}
	
	private void setLastTimestamp(long lastTimestamp) {
		Prefs.putLong(lastTimestampKey, lastTimestamp);
	}
	
	private void setSwipeCount(int countSwipe) {
		Prefs.putInt(countSwipeKey, countSwipe);
	}
	
	public void setSwipeListener(@Nullable IOnSwipeAction swipeListener) {
		this.swipeListener = swipeListener;
	}
	
	public interface IOnSwipeAction {
		/**
		 * This method will call listener if swipe allowed
		 */
		void onSwipeAllowed();
		
		/**
		 * This method will call listener if swipe blocked
		 */
		void onSwipeBlocked();
	}
}
