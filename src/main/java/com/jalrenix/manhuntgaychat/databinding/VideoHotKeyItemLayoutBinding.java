/*
 * Holds the single key-label text view of a hot-key item layout, with no bindable variables.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class VideoHotKeyItemLayoutBinding extends androidx.databinding.ViewDataBinding {
  // views
  @NonNull
  public final com.google.android.material.textview.MaterialTextView keyText;
  protected VideoHotKeyItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.textview.MaterialTextView keyText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keyText = keyText;
  }
}
