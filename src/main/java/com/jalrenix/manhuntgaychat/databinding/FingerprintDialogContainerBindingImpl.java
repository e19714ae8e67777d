/*
 * Binds the fingerprint dialog's views and forwards button clicks to a click handler that can be
 * replaced. The constructor maps six view slots, creates one click callback and calls
 * invalidateAll. executeBindings then attaches that callback to the button, but only on a full
 * rebind. Because the callback reads clickHandler at click time, later setClickHandler calls
 * change what a click does without reattaching anything.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalrenix.manhuntgaychat.R;

public class FingerprintDialogContainerBindingImpl extends FingerprintDialogContainerBinding implements com.jalrenix.manhuntgaychat.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 1 (the button) and slot 0 (the root) are not in this map; mapBindings finds them by
    // tag, which is why the constructor clears both tags.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.fingerprint_container, 2);
    sViewsWithIds.put(R.id.fingerprint_description, 3);
    sViewsWithIds.put(R.id.fingerprint_icon, 4);
    sViewsWithIds.put(R.id.fingerprint_status, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout root;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback;

  /**
   * Bit 0x1 marks a new click handler and bit 0x2 marks a full invalidation; -1 sets both until
   * the constructor resets the flags.
   */
  private long mDirtyFlags = -1L;
  public FingerprintDialogContainerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FingerprintDialogContainerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[1]
        , (android.widget.RelativeLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
    this.fingerprintButton.setTag(null);
    this.root = (android.widget.LinearLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    // listeners
    mCallback = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 10 is accepted and routed to setClickHandler; any other id returns false, so the
    // caller knows it was not set here.
    if (10 == variableId) {
      setClickHandler((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
    this.clickHandler = ClickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: after construction the flags are 0x2, so the button gets mCallback. A later
    // setClickHandler leaves the flags at 0x1, this test fails and nothing is reattached, yet the
    // next click still reaches the new handler.
    if ((dirtyFlags & 0x2L) != 0) {
      this.fingerprintButton.setOnClickListener(mCallback);
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    android.view.View.OnClickListener clickHandler = this.clickHandler;
    // clickHandler != null
    boolean clickHandlerJavaLangObjectNull = false;

    // sourceId is not checked because only one callback exists. Testing a local copy means a
    // concurrent setClickHandler(null) cannot clear the handler between the test and the call;
    // with a null handler the click is dropped.
    clickHandlerJavaLangObjectNull = (clickHandler) != (null);
    if (clickHandlerJavaLangObjectNull) {

      clickHandler.onClick(callbackArg_0);
    }
  }
}
