/*
 * Binds a roadblock row whose only bound view is its root layout. The constructor maps one slot,
 * creates a single click handler with source id 1 and forces a full bind. The setters store the
 * roadblock data or the chat interaction and mark a dirty bit. executeBindings only attaches the
 * root handler, and a tap forwards the current data to the interaction.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction;

public class VhMessageRoadblockBindingImpl extends VhMessageRoadblockBinding implements com.jalrenix.manhuntgaychat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null because the root is the only view this binding looks up.
        sViewsWithIds = null;
    }
    // dirty bits: 0x1 roadblock data, 0x2 chat interaction, 0x4 listeners
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mRootClickListener;

    public VhMessageRoadblockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot holds just the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private VhMessageRoadblockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mRootClickListener = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 1);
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
        // Here id 26 selects the roadblock data and id 7 the interaction, matching the ids the
        // setters notify. Any other id returns false.
        if (26 == variableId) {
            setRoadblockData((com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.RoadblockDataHolder) variable);
        }
        else if (7 == variableId) {
            setChatInteraction((com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.IOnChatInteraction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoadblockData(@Nullable com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.RoadblockDataHolder RoadblockData) {
        this.mRoadblockData = RoadblockData;
        synchronized(this) {
            // The bit order differs from the location bindings: 0x1 is the data and 0x2 the
            // interaction. executeBindings tests neither bit, so setting the data updates no view,
            // and the tap handler reads it later.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setChatInteraction(@Nullable com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.IOnChatInteraction ChatInteraction) {
        this.mChatInteraction = ChatInteraction;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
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
        // Only a full bind (0x4) does any work, because the tap handler reads both fields when it
        // fires.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mRootLayout.setOnClickListener(mRootClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // roadblockData
        com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.RoadblockDataHolder roadblockData = mRoadblockData;
        // chatInteraction
        IOnInteraction chatInteraction = mChatInteraction;
        // chatInteraction != null
        boolean chatInteractionJavaLangObjectNull = false;



        chatInteractionJavaLangObjectNull = (chatInteraction) != (null);
        if (chatInteractionJavaLangObjectNull) {



            // sourceId is not checked because the root is the only source. The data is passed even
            // when it is null, and nothing happens when no interaction is set.
            chatInteraction.onInteract(roadblockData);
        }
    }
}
