package com.jalrenix.manhuntgaychat.mvvm.model.common.markers;

/**
 * Marker interface for errors that are ignored
 */
public interface IErrorIgnored {
}
