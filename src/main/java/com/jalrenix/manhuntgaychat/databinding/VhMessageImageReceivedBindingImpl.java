/*
 * Binds a received image message. The holder's time-ago text fills the caption, and a tap on the
 * bubble image passes the id from getPartnerProfileId to onProfileClick. A tap on the photo passes
 * the holder to onInteract. Setters set dirty bits and request a rebind, and executeBindings takes
 * and clears the mask under the lock. Both click callbacks go through one switch keyed by source
 * id and read the current fields when the tap happens.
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
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.IOnChatInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.ImageMessageDataHolder;

public class VhMessageImageReceivedBindingImpl extends VhMessageImageReceivedBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The content and wrap layouts are found by id into slots 4 and 5 of the six-slot array. Slots
     * 1 to 3 are the bubble image, photo and caption.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 0x1 is the chat interaction, 0x2 the data holder and 0x4 a full refresh.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    static {
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.wrap, 5);
    }

    public VhMessageImageReceivedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private VhMessageImageReceivedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (RelativeLayout) bindings[4],
                (SimpleDraweeView) bindings[2], (AppCompatTextView) bindings[3], (RelativeLayout) bindings[5]);
        this.bubbleImage.setTag(null);
        this.photo.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.captionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Id 1 marks the bubble tap and id 2 the photo tap. No long-press callback is made here,
        // so the photo has only a click listener.
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 rather than OR-ing drops any pending 0x1 or 0x2 bits. That is enough,
            // because the 0x6 checks in executeBindings already pass on 0x4 alone.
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
        // Id 7 selects the chat interaction and id 26 the data holder. Unknown ids return false,
        // and a value of the wrong type fails the cast.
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
            // Taking the mask and zeroing it in one locked step means a setter that runs during
            // binding leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataHolderTimeAgo = null;
        ImageMessageDataHolder dataHolder = this.dataHolder;

        // Example: setDataHolder after the first pass leaves 0x2, which passes this check. The
        // caption is refreshed, and a null holder gives it null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (dataHolder != null) {
                    // read dataHolder.timeAgo
                    dataHolderTimeAgo = dataHolder.getTimeAgo();
                }
        }
        // Only a full refresh attaches the two listeners, so a new holder or interaction keeps the
        // same callback objects in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.bubbleImage.setOnClickListener(mCallback1);
            this.photo.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionText, dataHolderTimeAgo);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean listenerJavaLangObjectNull = false;
        // dataHolder
        com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.base.BaseMessageDataHolder dataHolder_2 = null;
        // dataHolder != null
        boolean dataHolderJavaLangObjectNull_2 = false;



        // The source id selects the action; an id without a case does nothing.
        switch(sourceId) {


            case (1) : {
                // dataHolder
                dataHolder_2 = VhMessageImageReceivedBindingImpl.this.dataHolder;
                // chatInteraction
                com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.IOnChatInteraction chatInteraction_1 = VhMessageImageReceivedBindingImpl.this.chatInteraction;
                // chatInteraction != null
                boolean chatInteractionJavaLangObjectNull_1 = false;
                // chatInteraction != null
                boolean chatInteractionJavaLangObjectNull = false;
                // dataHolder != null
                dataHolderJavaLangObjectNull_2 = (dataHolder_2) != (null);
                chatInteractionJavaLangObjectNull_1 = (chatInteraction_1) != (null);
                // The holder must be non-null before getPartnerProfileId is called on it. Otherwise the
                // click is ignored.
                chatInteractionJavaLangObjectNull = (chatInteractionJavaLangObjectNull_1) && (dataHolderJavaLangObjectNull_2);
                if (chatInteractionJavaLangObjectNull) {



                    // The profile id comes from getPartnerProfileId here, while the posted layout
                    // uses getMyProfileId.
                    chatInteraction_1.onProfileClick(dataHolder_2.getPartnerProfileId());
                }
                break;
            }
            case (2) : {
                // listener
                com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction listener = VhMessageImageReceivedBindingImpl.this.chatInteraction;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                // dataHolder
                com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.ImageMessageDataHolder dataHolder_1 = VhMessageImageReceivedBindingImpl.this.dataHolder;
                if (listenerJavaLangObjectNull) {



                    listener.onInteract(dataHolder_1);
                }
                break;
            }
        }
    }

}
