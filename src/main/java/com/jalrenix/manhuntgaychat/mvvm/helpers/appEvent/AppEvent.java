/*
 * Pairs one event kind with a count. Each kind except the plain constructor path has its own
 * static factory. The boolean checks compare the stored kind by reference, which is exact for enum
 * constants. Fields are private and have no setters, so an event keeps its kind and count after it
 * is built.
 */
package com.jalrenix.manhuntgaychat.mvvm.helpers.appEvent;

public class AppEvent {

	private APP_EVENT type;
	private long count;

	public enum APP_EVENT {
		NEW_MESSAGE, NEW_MESSAGE_ONLINE,  NEW_NOTIFICATION,
		CONVERSATION_LEFT
	}

	public AppEvent(APP_EVENT type, long count) {
		this.type = type;
		this.count = count;
	}

	public static AppEvent conversationLeft(long count) {
		return new AppEvent(APP_EVENT.CONVERSATION_LEFT, count);
	}

	public static AppEvent newMessage(long count) {
		return new AppEvent(APP_EVENT.NEW_MESSAGE, count);
	}

	public static AppEvent newMessageOnline(long count) {
		return new AppEvent(APP_EVENT.NEW_MESSAGE_ONLINE, count);
	}


	public static AppEvent newNotification(long count) {
		return new AppEvent(APP_EVENT.NEW_NOTIFICATION, count);
	}

	public APP_EVENT getType() {
		return type;
	}

	public long getCount() {
		return count;
	}

	public boolean isConversationLeft() {
		return APP_EVENT.CONVERSATION_LEFT == type;
	}

	public boolean isNewMessage() {
		return APP_EVENT.NEW_MESSAGE == type;
	}

	public boolean isNewMessageOnline() {
		return APP_EVENT.NEW_MESSAGE_ONLINE == type;
	}


	@Override
	public String toString() {
		// The labels printed here differ from the field names: the kind is printed as mAPPEvent
		// and the count as mCount.
		return "AppEvent{" +
				"mAPPEvent=" + type +
				", mCount=" + count +
				'}';
	}
}
