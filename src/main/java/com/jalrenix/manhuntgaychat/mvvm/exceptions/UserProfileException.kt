/*
 * Exception carrying only a message, for failures involving a user profile.
 */
package com.jalrenix.manhuntgaychat.mvvm.exceptions

class UserProfileException(message : String) : Exception(message)
