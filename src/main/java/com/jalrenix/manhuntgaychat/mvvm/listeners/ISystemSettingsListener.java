package com.jalrenix.manhuntgaychat.mvvm.listeners;

import com.jalrenix.manhuntgaychat.mvvm.viewmodel.SystemSettingsViewModel;

/**
 * Receives the loaded SystemSettingsData once the settings are available.
 */
public interface ISystemSettingsListener {
  void onSettingsLoaded(SystemSettingsViewModel.SystemSettingsData settings);
}
