/*
 * Wires one click listener to the action button and the underlined text of the congratulation
 * layout. There are no observable fields, so the only dirty bits are the listener bit and the
 * full-refresh bit. executeBindings attaches the two numbered callbacks on a full refresh. Each
 * callback then forwards its clicked view to whatever listener is current at click time.
 */
package com.jalrenix.manhuntgaychat.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrenix.manhuntgaychat.R;

public class FragmentCongratulationBindingImpl extends FragmentCongratulationBinding implements com.jalrenix.manhuntgaychat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no bindings take slots 3 to 5; the root is slot 0, actionButton 1 and
        // underlinedText 2.
        sViewsWithIds.put(R.id.imgBg, 3);
        sViewsWithIds.put(R.id.crownIcon1, 4);
        sViewsWithIds.put(R.id.crownIcon2, 5);
    }
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener underlinedTextClickCallback;
    @Nullable
    private final android.view.View.OnClickListener actionButtonClickCallback;
    // views
    @NonNull
    private final android.widget.ScrollView rootLayout;

    /**
     * Bits: 0x1 click listener, 0x2 full refresh. Starting at -1 keeps a pass pending until the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentCongratulationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCongratulationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // Zero observable fields are registered, so onFieldChange has nothing to route and returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.jalrenix.manhuntgaychat.mvvm.view.component.views.UnderlinedTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            );
        this.actionButton.setTag(null);
        this.underlinedText.setTag(null);
        this.rootLayout = (android.widget.ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        underlinedTextClickCallback = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 2);
        actionButtonClickCallback = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 1);
        // Sets 0x2 so that the first pass attaches both callbacks.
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

    // 6 is the generated variable id of the click listener
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Any id other than the click listener's is reported as not belonging to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // 0x1 is not tested in executeBindings. The callbacks read mClickListener at click
            // time, so no view update is needed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Callbacks are attached only on a full refresh, and setting a new listener leaves them in
        // place.
        if ((dirtyFlags & 0x2L) != 0) {

                this.underlinedText.setOnClickListener(underlinedTextClickCallback);
                this.actionButton.setOnClickListener(actionButtonClickCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases pass callbackArg_0, the clicked view, so a single listener has to tell the
        // action button and the underlined text apart by the view it receives. A null listener
        // drops the click.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;


                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;


                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
