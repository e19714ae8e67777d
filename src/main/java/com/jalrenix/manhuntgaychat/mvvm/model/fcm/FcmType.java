/*
 * Kinds of FCM message: text, unlock, wink, photo and location.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.fcm;

public enum FcmType {
  TEXT, UNLOCK, WINK, PHOTO, LOCATION
}
