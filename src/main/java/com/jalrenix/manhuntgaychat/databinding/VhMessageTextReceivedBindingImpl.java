/*
 * Binds a received text-message row. It holds the row's views, a chat-interaction handler and a
 * message data holder, and shows the holder's time-ago string in the timestamp view. Setters
 * record their changes as bits in mDirtyFlags and request a rebind; executeBindings takes and
 * clears those bits and updates only the affected views. A click on the avatar reads the handler
 * and holder when it fires, and this row sets no long-click listener.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.generated.callback.OnClickListener;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.TextMessageDataHolder;

/**
 * Implements only the click listener interface, because the avatar click is the single event this
 * row routes back.
 */
public class VhMessageTextReceivedBindingImpl extends VhMessageTextReceivedBinding  implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 9 hold the id-bearing views; slots 0 to 2 are the root, avatar and timestamp,
        // which the constructor reads directly.
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.wrap, 4);
        sViewsWithIds.put(R.id.text_wrap, 5);
        sViewsWithIds.put(R.id.text, 6);
        sViewsWithIds.put(R.id.flImageContainer, 7);
        sViewsWithIds.put(R.id.ivParsedMessageImage, 8);
        sViewsWithIds.put(R.id.progress_bar, 9);
    }
    // dirty flags: 0x1 chatInteraction, 0x2 messageData, 0x4 bindings without variables
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public VhMessageTextReceivedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indices 0 to 9, so adding an id-bearing view needs both a new slot and a
        // larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private VhMessageTextReceivedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            );
        // The tags used to locate these views are cleared after capture; setRootTag then ties this
        // binding to the root.
        this.avatar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timestamp.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks of executeBindings, so a full pass sets the listener
                // and refreshes the timestamp.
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
        // Uses the same variable ids as the posted text row, with 26 routed to setMessageData
        // here. Any other id changes nothing and returns false.
        if (7 == variableId) {
            setChatInteraction((com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.IOnChatInteraction) variable);
        }
        else if (26 == variableId) {
            setMessageData((com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.TextMessageDataHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChatInteraction(@Nullable com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.IOnChatInteraction ChatInteraction) {
        // Flag 0x1 drives no view update; the handler is read only when the avatar is clicked.
        this.chatInteraction = ChatInteraction;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setMessageData(@Nullable TextMessageDataHolder MessageData) {
        this.messageData = MessageData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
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
            // Copying and clearing under the lock lets a setter called during this pass schedule
            // another pass rather than be lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // messageData.getTimeAgo()
        java.lang.String messageDataGetTimeAgo = null;
        // messageData
        com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.TextMessageDataHolder messageData = this.messageData;



        // Example: calling only setMessageData gives 0x2, and 0x2 & 0x6 is nonzero, so the
        // timestamp is refreshed, while 0x2 & 0x4 = 0, so the listener is not set again.
        if ((dirtyFlags & 0x6L) != 0) {



                if (messageData != null) {
                    // read messageData.getTimeAgo()
                    messageDataGetTimeAgo = messageData.getTimeAgo();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.avatar.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // When the holder is null, a null string is sent to the adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timestamp, messageDataGetTimeAgo);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // messageData
        com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.TextMessageDataHolder messageData = this.messageData;
        // messageData != null
        boolean messageDataJavaLangObjectNull = false;
        // chatInteraction
        com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.IOnChatInteraction chatInteraction = this.chatInteraction;
        // chatInteraction != null
        boolean chatInteractionJavaLangObjectNull = false;



        chatInteractionJavaLangObjectNull = (chatInteraction) != (null);
        messageDataJavaLangObjectNull = (messageData) != (null);
        // If either the handler or the holder is null, the click does nothing.
        if ((chatInteractionJavaLangObjectNull) && (messageDataJavaLangObjectNull)) {

            // The argument here is the partner's id; the posted text row passes mine instead.
            chatInteraction.onProfileClick(messageData.getPartnerProfileId());
        }
    }
}
