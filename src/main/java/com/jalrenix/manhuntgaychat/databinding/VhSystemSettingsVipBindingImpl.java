/*
 * Binds a VIP settings row so that tapping its container forwards to a replaceable click listener.
 * The constructor gathers two views, creates one click wrapper and forces a full bind. That bind
 * attaches the wrapper to the container. Changing the listener later only swaps the field the
 * wrapper reads on each click, so no view has to be rebound.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.generated.callback.OnClickListener;

public class VhSystemSettingsVipBindingImpl extends VhSystemSettingsVipBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // The icon has an id and lands in slot 1; the container, slot 0, is found by its binding
        // tag.
        viewsWithIds.put(R.id.iconViewHolderEditProfileItemVip, 1);
    }
    /**
     * Bit 0x1 is the click listener and 0x2 is full invalidation; -1 keeps everything pending
     * until the constructor narrows it.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final View.OnClickListener callbackListener;

    /**
     * Two views are expected in the bindings array: 0 the container and 1 the icon.
     */
    public VhSystemSettingsVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private VhSystemSettingsVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // Clearing the tag marks the container as claimed by this binding.
        this.rootContainer.setTag(null);
        setRootTag(root);
        // listeners
        callbackListener = new OnClickListener(this, 1);
        // Must follow creation of callbackListener, which the first executeBindings attaches.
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
        // Only variable id 16 is known here; other ids return false without storing anything.
        if (16 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Dirty bit 0x1 is never checked in executeBindings, because the wrapper reads mClickListener
     * on each click.
     */
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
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
        // The listener wrapper is set only on full invalidation (0x2); it stays attached
        // afterwards.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootContainer.setOnClickListener(callbackListener);
        }
    }

    /**
     * Forwards the clicked view to the current listener, or does nothing when the listener is
     * null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        android.view.View.OnClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


            clickListener.onClick(callbackArg_0);
        }
    }
}
