package com.jalrenix.manhuntgaychat.mvvm.listeners;

import com.jalrenix.manhuntgaychat.mvvm.model.attrs.BuildModel;

/**
 * Callback that is handed the BuildModel chosen in a dialog.
 */
public interface IBuildDialogChooseListener {
  void onBuildChosen(BuildModel build);
}
