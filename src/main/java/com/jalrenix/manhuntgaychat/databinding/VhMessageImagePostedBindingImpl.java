/*
 * Binds a posted image message. The holder's time-ago text fills the caption, and a tap on the
 * bubble image passes the id from getMyProfileId to onProfileClick. A tap on the photo passes the
 * holder to onInteract, and a long press on the photo asks onMessageLongClick whether the press
 * was consumed. Setters set dirty bits and request a rebind, and executeBindings clears the mask
 * under the lock. All three callbacks read the current interaction and holder fields when the
 * event fires.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.generated.callback.OnClickListener;
import com.jalrenix.manhuntgaychat.generated.callback.OnLongClickListener;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.IOnChatInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.ImageMessageDataHolder;

public class VhMessageImagePostedBindingImpl extends VhMessageImagePostedBinding implements OnLongClickListener.Listener, OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The content and wrap layouts are found by id into slots 4 and 5 of the six-slot array. Slots
     * 1 to 3 hold the bubble image, photo and caption, as cast in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 0x1 is the chat interaction, 0x2 the data holder, and 0x4 a full refresh, which the
     * constructor's invalidateAll sets.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private final View.OnLongClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    static {
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.wrap, 5);
    }

    public VhMessageImagePostedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private VhMessageImagePostedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (RelativeLayout) bindings[4],
                (SimpleDraweeView) bindings[2], (AppCompatTextView) bindings[3], (RelativeLayout) bindings[5]);
        this.bubbleImage.setTag(null);
        this.photo.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.captionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnLongClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Here the chat interaction uses id 7, not the 6 used by the filter and search bindings.
        // Id 26 still selects the data holder, and unknown ids return false.
        if (7 == variableId) {
            setChatInteraction((IOnChatInteraction) variable);
        } else if (26 == variableId) {
            setDataHolder((ImageMessageDataHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDataHolder(@Nullable ImageMessageDataHolder DataHolder) {
        this.dataHolder = DataHolder;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setChatInteraction(@Nullable IOnChatInteraction ChatInteraction) {
        this.chatInteraction = ChatInteraction;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataHolderTimeAgo = null;
        ImageMessageDataHolder dataHolder = this.dataHolder;

        // Only the caption depends on the holder; a null holder leaves the time-ago text null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (dataHolder != null) {
                    // read dataHolder.timeAgo
                    dataHolderTimeAgo = dataHolder.getTimeAgo();
                }
        }
        // All three listeners are attached only when bit 0x4 is set, and only invalidateAll sets
        // it. Setting a new holder or interaction therefore never reattaches them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.bubbleImage.setOnClickListener(mCallback1);
            this.photo.setOnClickListener(mCallback2);
            this.photo.setOnLongClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionText, dataHolderTimeAgo);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
// These locals are declared before the switch and shared by both cases. Only case 2 uses the
// listener flag, and only case 1 uses the holder flag.
boolean listenerJavaLangObjectNull = false;
// dataHolder
com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.base.BaseMessageDataHolder dataHolder_2 = null;
// dataHolder != null
boolean dataHolderJavaLangObjectNull_2 = false;



// The source id selects the action; an id without a case does nothing.
switch(sourceId) {


    case (1) : {
        // dataHolder
        dataHolder_2 = VhMessageImagePostedBindingImpl.this.dataHolder;
        // chatInteraction
        com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.IOnChatInteraction chatInteraction_1 = VhMessageImagePostedBindingImpl.this.chatInteraction;
        // chatInteraction != null
        boolean chatInteractionJavaLangObjectNull_1 = false;
        // chatInteraction != null
        boolean chatInteractionJavaLangObjectNull = false;
        // dataHolder != null
        dataHolderJavaLangObjectNull_2 = (dataHolder_2) != (null);
        chatInteractionJavaLangObjectNull_1 = (chatInteraction_1) != (null);
        // Both the interaction and the holder must be non-null, because the holder is dereferenced
        // for getMyProfileId.
        chatInteractionJavaLangObjectNull = (chatInteractionJavaLangObjectNull_1) && (dataHolderJavaLangObjectNull_2);
        if (chatInteractionJavaLangObjectNull) {



            // Unlike the photo tap below, this call is blocked by a missing holder as well as by a
            // missing interaction.
            chatInteraction_1.onProfileClick(dataHolder_2.getMyProfileId());
        }
        break;
    }
    // The chat interaction is used through its IOnInteraction type, so onInteract is reached with
    // the holder even when the holder is null.
    case (2) : {
        // listener
        com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction listener = VhMessageImagePostedBindingImpl.this.chatInteraction;
        // listener != null
        listenerJavaLangObjectNull = (listener) != (null);
        // dataHolder
        com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.ImageMessageDataHolder dataHolder_1 = VhMessageImagePostedBindingImpl.this.dataHolder;
        if (listenerJavaLangObjectNull) {



            listener.onInteract(dataHolder_1);
        }
        break;
    }
}
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // result
        boolean result = false;
        // chatInteraction != null
        boolean chatInteractionJavaLangObjectNull = false;
        // chatInteraction != null ? chatInteraction.onMessageLongClick(dataHolder) : false
        boolean chatInteractionOnMessageLongClickDataHolderBoolean = false;
        // dataHolder
        com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.ImageMessageDataHolder dataHolder = VhMessageImagePostedBindingImpl.this.dataHolder;
        // chatInteraction
        com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.IOnChatInteraction chatInteraction = VhMessageImagePostedBindingImpl.this.chatInteraction;


        // With no interaction the method returns false, so the press counts as not consumed and
        // the view can still deliver a normal click on release. Otherwise the interaction's own
        // return value decides.
        chatInteractionJavaLangObjectNull = (chatInteraction) != (null);
        if (chatInteractionJavaLangObjectNull) {
            result=chatInteraction.onMessageLongClick(dataHolder);
        }chatInteractionOnMessageLongClickDataHolderBoolean = result;
        return chatInteractionOnMessageLongClickDataHolderBoolean;
    }
}
