/*
 * Broadcasts AppEvent values to the app through one RxJava PublishSubject held by a lazily created
 * single instance. Each notify method logs the count, wraps it in the matching AppEvent, and emits
 * it. Subscribers reached through getSubject receive only events emitted after they subscribe,
 * because a PublishSubject does not replay earlier items.
 */
package com.jalrenix.manhuntgaychat.mvvm.helpers.appEvent;

import com.common.utils.Logger;

import io.reactivex.subjects.PublishSubject;

public class AppEventUpdater {

	private  static AppEventUpdater instance = null;

	private PublishSubject<AppEvent> subject;

	private AppEventUpdater() {
		subject = PublishSubject.create();
	}

	public static AppEventUpdater getInstance() {
		if (instance == null) {
			synchronized (AppEventUpdater.class) {
				if (instance == null) {
					instance = new AppEventUpdater();
				}
			}
		}
		return instance;
	}

	public void notifyConversationsLeft(long count) {
		Logger.logDebug(this, "notifyConversationsLeft    " +count);
		// onNext runs on the caller's thread, and subscribers that do not switch schedulers handle
		// the event there before this method returns.
		subject.onNext(AppEvent.conversationLeft(count));
	}

	public void notifyNewMessages(long count) {
		Logger.logDebug(this, "notifyNewMessages    " +count);
		subject.onNext(AppEvent.newMessage(count));
	}

	public void notifyNewMessagesOnline(long count) {
		Logger.logDebug(this, "notifyNewMessagesOnline    " +count);
		subject.onNext(AppEvent.newMessageOnline(count));
	}

	public void notifyNewNotification(long count) {
		Logger.logDebug(this, "notifyNewNotification    " +count);
		subject.onNext(AppEvent.newNotification(count));
	}

	/**
	 * Callers subscribe to this to receive every event emitted by the notify methods.
	 */
	public PublishSubject<AppEvent> getSubject() {
		return subject;
	}
}
