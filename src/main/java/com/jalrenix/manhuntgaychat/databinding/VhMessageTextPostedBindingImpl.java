/*
 * Binds one posted text-message row. It caches the row's views, holds a chat-interaction handler
 * and a text data holder, and copies the holder's time-ago string into the time view. Each setter
 * records its change as a bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits and touches only the views they affect. Clicks on the avatar and long
 * clicks on the row root read the handler and holder when the event fires, so changing the handler
 * alone never needs a view update.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.generated.callback.OnClickListener;
import com.jalrenix.manhuntgaychat.generated.callback.OnLongClickListener;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.TextMessageDataHolder;

/**
 * Implementing both listener interfaces lets the OnClickListener and OnLongClickListener instances
 * route events back into _internalCallbackOnClick and _internalCallbackOnLongClick, carrying the
 * source id each was built with.
 */
public class VhMessageTextPostedBindingImpl extends VhMessageTextPostedBinding  implements OnClickListener.Listener, OnLongClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-bearing view to its slot in the bindings array, using slots 3 to 9. Slots 0
        // to 2 are not listed here; the constructor reads them as the root, avatar and time views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.wrap, 4);
        sViewsWithIds.put(R.id.text_wrap, 5);
        sViewsWithIds.put(R.id.text, 6);
        sViewsWithIds.put(R.id.flImageContainer, 7);
        sViewsWithIds.put(R.id.ivParsedMessageImage, 8);
        sViewsWithIds.put(R.id.progress_bar, 9);
    }
    // dirty flags: 0x1 chatInteraction, 0x2 textData, 0x4 bindings without variables
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    /**
     * This class has exactly one click listener and one long-click listener, so neither callback
     * needs to look at its source id.
     */
    @Nullable
    private final android.view.View.OnLongClickListener mCallback11;

    public VhMessageTextPostedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array, covering indices 0 to 9. The count must reach the
        // highest index used in sViewsWithIds and in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private VhMessageTextPostedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing observable is watched, which is why onFieldChange
        // always returns false. Each cast must match the view type at that slot in the layout, or
        // construction throws ClassCastException.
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
        // The tags used to locate these views are cleared once the views are captured; setRootTag
        // then ties this binding to the root view.
        this.avatarImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 2);
        // Both listener objects are built once here and reused on every pass rather than
        // recreated.
        mCallback11 = new OnLongClickListener(this, 1);
        // Schedules the first pass, so the listeners are attached and the time text is set even if
        // no variable is ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, but 0x4 falls inside both the 0x4 and 0x6 masks in
                // executeBindings, so a full pass reattaches the listeners and refreshes the time
                // text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, whether from a setter or from invalidateAll, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id, using the same ids that the setters pass to
        // notifyPropertyChanged. An unknown id changes nothing and returns false, so the caller
        // can tell this layout has no such variable.
        if (7 == variableId) {
            setChatInteraction((com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.IOnChatInteraction) variable);
        }
        else if (26 == variableId) {
            setTextData((com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.TextMessageDataHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChatInteraction(@Nullable com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.IOnChatInteraction ChatInteraction) {
        // Flag 0x1 falls in no mask of executeBindings. The new handler takes effect on the next
        // click, because the callbacks read this field when the event fires.
        this.chatInteraction = ChatInteraction;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setTextData(@Nullable TextMessageDataHolder TextData) {
        // Flag 0x2 lies inside the 0x6 mask, so the next pass rewrites the time text. A null
        // holder leaves the time string null.
        this.textData = TextData;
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
            // Flags are copied and cleared under the lock, so a setter that runs during this pass
            // sets fresh bits that schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // textData
        com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.TextMessageDataHolder textData = this.textData;
        // textData != null
        boolean textDataJavaLangObjectNull = false;
        // textData.getTimeAgo()
        java.lang.String textDataGetTimeAgo = null;



        textDataJavaLangObjectNull = (textData) != (null);
        // Example: after only setTextData, dirtyFlags is 0x2, and 0x2 & 0x6 = 0x2, so the time
        // text is refreshed, while 0x2 & 0x4 = 0, so the listeners are not set again. After only
        // setChatInteraction, 0x1 misses both masks and no view is touched.
        if ((dirtyFlags & 0x6L) != 0) {



                if (textDataJavaLangObjectNull) {
                    // read textData.getTimeAgo()
                    textDataGetTimeAgo = textData.getTimeAgo();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Avatar clicks go to the profile callback, and long clicks anywhere on the row root
            // go to the message long-click callback.
            this.avatarImage.setOnClickListener(mCallback10);
            this.mboundView0.setOnLongClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // When the holder is null, a null string is passed straight to the adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, textDataGetTimeAgo);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // textData
        com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.TextMessageDataHolder textData = this.textData;
        // chatInteraction
        com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.IOnChatInteraction chatInteraction = this.chatInteraction;
        // chatInteraction != null
        boolean chatInteractionJavaLangObjectNull = false;
        // textData != null
        boolean textDataJavaLangObjectNull = false;



        chatInteractionJavaLangObjectNull = (chatInteraction) != (null);
        textDataJavaLangObjectNull = (textData) != (null);
        // The handler and the holder must both be present, otherwise the click is dropped without
        // effect. The profile id comes from getMyProfileId on the same holder that fills the time
        // text.
        if ((chatInteractionJavaLangObjectNull) && (textDataJavaLangObjectNull)) {

            chatInteraction.onProfileClick(textData.getMyProfileId());
        }
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // chatInteraction
        com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.IOnChatInteraction chatInteraction = this.chatInteraction;
        // textData
        com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.TextMessageDataHolder textData = this.textData;
        // chatInteraction != null
        boolean chatInteractionJavaLangObjectNull = false;
        // chatInteraction != null ? chatInteraction.onMessageLongClick(textData) : false
        boolean chatInteractionJavaLangObjectNullChatInteractionOnMessageLongClickTextDataFalse = false;



        // The handler's return value decides whether the long click is consumed; with no handler
        // the method returns false and leaves the event unconsumed. The holder is passed on even
        // when it is null.
        chatInteractionJavaLangObjectNull = (chatInteraction) != (null);
        if (chatInteractionJavaLangObjectNull) {




            chatInteractionJavaLangObjectNullChatInteractionOnMessageLongClickTextDataFalse = chatInteraction.onMessageLongClick(textData);
        }
        else {
            chatInteractionJavaLangObjectNullChatInteractionOnMessageLongClickTextDataFalse = false;
        }
        return chatInteractionJavaLangObjectNullChatInteractionOnMessageLongClickTextDataFalse;
    }
}
