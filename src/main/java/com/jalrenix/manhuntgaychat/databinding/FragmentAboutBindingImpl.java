/*
 * Binds the About screen and sends clicks on its four rows to one shared click handler. The
 * constructor maps twelve view slots, creates four numbered callbacks and calls invalidateAll. On
 * that full rebind, executeBindings attaches a callback to each row. A click comes back through
 * _internalCallbackOnClick with the callback's number, which picks the row passed to the handler
 * read at that moment.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalrenix.manhuntgaychat.R;

public class FragmentAboutBindingImpl extends FragmentAboutBinding implements com.jalrenix.manhuntgaychat.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only the non-row views are listed, in slots 5 to 11; the root in slot 0 and the rows in
    // slots 1 to 4 are found by tag.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.desc, 5);
    sViewsWithIds.put(R.id.sub_menu_title, 6);
    sViewsWithIds.put(R.id.arrow, 7);
    sViewsWithIds.put(R.id.arrow1, 8);
    sViewsWithIds.put(R.id.arrow2, 9);
    sViewsWithIds.put(R.id.arrow3, 10);
    sViewsWithIds.put(R.id.version, 11);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout root;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mItemOneCallback;
  @Nullable
  private final android.view.View.OnClickListener mItemTwoCallback;
  @Nullable
  private final android.view.View.OnClickListener mItemFourCallback;
  @Nullable
  private final android.view.View.OnClickListener mItemThreeCallback;

  /**
   * Bit 0x1 marks a new click handler and bit 0x4 marks a full invalidation; -1 sets all bits
   * until the constructor resets the flags.
   */
  private long mDirtyFlags = -1L;
  public FragmentAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private FragmentAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Row slots are 1 for itemOne, 2 for itemFour, 3 for itemTwo and 4 for itemThree, so the row
    // fields do not follow slot order.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.TextView) bindings[11]
        );
    this.itemOne.setTag(null);
    this.root = (android.widget.RelativeLayout) bindings[0];
    this.root.setTag(null);
    this.itemFour.setTag(null);
    this.itemThree.setTag(null);
    this.itemTwo.setTag(null);
    setRootTag(root);
    // listeners
    mItemOneCallback = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 1);
    mItemTwoCallback = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 2);
    mItemFourCallback = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 4);
    mItemThreeCallback = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 3);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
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
    // Id 26 stores the view model and id 6 the click handler; any other id returns false.
    if (26 == variableId) {
      setViewModel((com.jalrenix.manhuntgaychat.mvvm.viewmodel.AboutViewModel) variable);
    }
    else if (6 == variableId) {
      setClickHandler((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.jalrenix.manhuntgaychat.mvvm.viewmodel.AboutViewModel ViewModel) {
    // Only stores the reference: no dirty bit, notification or rebind follows, and executeBindings
    // does not read it.
    this.viewModel = ViewModel;
  }
  @Override
  public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
    // The rows keep their existing callbacks; since each one reads this field on click, the new
    // handler takes effect without a rebind that reattaches them.
    this.clickHandler = ClickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs only when 0x4 is set, that is, after invalidateAll. The callback names differ from the
    // rows they are attached to, yet each pairing matches a case below that reports that same row.
    // For example, itemThree gets the callback numbered 4, and case 4 passes itemThree.
    if ((dirtyFlags & 0x4L) != 0) {
      this.itemOne.setOnClickListener(mItemOneCallback);
      this.itemThree.setOnClickListener(mItemFourCallback);
      this.itemTwo.setOnClickListener(mItemThreeCallback);
      this.itemFour.setOnClickListener(mItemTwoCallback);
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // callback impls: each source reports its own item view to the click handler
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // clickHandler
    android.view.View.OnClickListener clickHandler = null;
    // clickHandler != null
    boolean clickHandlerJavaLangObjectNull = false;

    // Each case copies clickHandler into a local before the null test, so a concurrent change to
    // null cannot cause a call on null, and a null handler drops the click. A sourceId with no
    // matching case has no effect.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        clickHandler = this.clickHandler;
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {

          clickHandler.onClick(this.itemOne);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        clickHandler = this.clickHandler;
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {

          clickHandler.onClick(this.itemFour);
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        clickHandler = this.clickHandler;
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {

          clickHandler.onClick(this.itemTwo);
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        clickHandler = this.clickHandler;
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {

          clickHandler.onClick(this.itemThree);
        }
        break;
      }
    }
  }
}
