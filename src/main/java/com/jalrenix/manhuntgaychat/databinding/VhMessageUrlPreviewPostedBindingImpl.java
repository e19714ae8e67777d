/*
 * Binds a posted link-preview row. It fills the title view with the holder's title and the
 * description view with the holder's time-ago string, and hands the whole holder to a nested
 * binding for the included preview layout. Setters, and changes reported by the nested binding,
 * set bits in mDirtyFlags; executeBindings takes and clears them, updates the affected views, then
 * runs the nested binding's pending work. Invalidation, pending-state checks and the lifecycle
 * owner are forwarded to the nested binding. Avatar clicks, and clicks and long clicks on the
 * preview frame, read the handler and holder when they fire.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.generated.callback.OnClickListener;
import com.jalrenix.manhuntgaychat.generated.callback.OnLongClickListener;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.UrlPreviewMessageDataHolder;

/**
 * Clicks come from two sources, so the click callback switches on the source id, while the single
 * long-click source needs no switch.
 */
public class VhMessageUrlPreviewPostedBindingImpl extends VhMessageUrlPreviewPostedBinding  implements OnClickListener.Listener, OnLongClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 9 is the slot count. The include entry says the view at index 3 contains the
        // preview layout, and that layout's binding goes in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(3, 
            new String[] {"include_url_preview"},
            new int[] {5},
            new int[] {com.jalrenix.manhuntgaychat.R.layout.include_url_preview});
        // Slots 6 to 8 hold the id-bearing views; slots 0 to 4 are read directly by the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 6);
        sViewsWithIds.put(R.id.wrap, 7);
        sViewsWithIds.put(R.id.wrap_wrap, 8);
    }
    // dirty flags: 0x1 includeUrlPreview, 0x2 chatInteraction, 0x4 urlPreviewData, 0x8 bindings without variables
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public VhMessageUrlPreviewPostedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 here matches the IncludedLayouts size and must cover slot 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private VhMessageUrlPreviewPostedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the nested binding is watched as local field 0, which onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.jalrenix.manhuntgaychat.databinding.IncludeUrlPreviewBinding) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            );
        this.avatar.setTag(null);
        // Links the nested binding to this one as its container.
        setContainedBinding(this.includeUrlPreview);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView3 is the frame that holds the included preview, and it receives the link click
        // and the long click.
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new OnClickListener(this, 2);
        mCallback13 = new OnLongClickListener(this, 3);
        mCallback14 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invalidates the nested binding too, so a full pass also refreshes the preview
                // layout; 0x8 lies inside both masks in executeBindings.
                mDirtyFlags = 0x8L;
        }
        includeUrlPreview.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, because executeBindings runs
        // it.
        if (includeUrlPreview.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 7 and 26 match the other message rows; here 26 sets the link-preview holder. Any
        // other id changes nothing and returns false.
        if (7 == variableId) {
            setChatInteraction((com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.IOnChatInteraction) variable);
        }
        else if (26 == variableId) {
            setUrlPreviewData((com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.UrlPreviewMessageDataHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChatInteraction(@Nullable com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.IOnChatInteraction ChatInteraction) {
        // Flag 0x2 lies outside both masks, so no view changes; the handler is read only in the
        // callbacks.
        this.chatInteraction = ChatInteraction;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setUrlPreviewData(@Nullable UrlPreviewMessageDataHolder UrlPreviewData) {
        this.urlPreviewData = UrlPreviewData;
        synchronized(this) {
            // Flag 0x4 lies inside the 0xc mask, so the next pass refreshes the title, the
            // description and the nested holder.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The nested binding gets the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        includeUrlPreview.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the nested binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeUrlPreview((com.jalrenix.manhuntgaychat.databinding.IncludeUrlPreviewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeUrlPreview(com.jalrenix.manhuntgaychat.databinding.IncludeUrlPreviewBinding IncludeUrlPreview, int fieldId) {
        // Only field id 0 sets 0x1, and other field ids return false. 0x1 falls in neither mask,
        // but the closing executeBindingsOn still runs the nested binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // value bound to descriptionText
        java.lang.String descriptionTextValue = null;
        // urlPreviewData != null
        boolean urlPreviewDataJavaLangObjectNull = false;
        // urlPreviewData.getTitle()
        java.lang.String urlPreviewDataGetTitle = null;
        // urlPreviewData.getTimeAgo()
        java.lang.String urlPreviewDataGetTimeAgo = null;
        // urlPreviewData
        com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.UrlPreviewMessageDataHolder urlPreviewData = this.urlPreviewData;

        urlPreviewDataJavaLangObjectNull = (urlPreviewData) != (null);


        // The mask 0xc is 0x4 or 0x8. Example: calling only setUrlPreviewData gives 0x4, and 0x4 &
        // 0xc is nonzero, so the texts and the nested holder are updated, while 0x4 & 0x8 = 0, so
        // the listeners are not reattached.
        if ((dirtyFlags & 0xcL) != 0) {



                if (urlPreviewDataJavaLangObjectNull) {
                    // read urlPreviewData.getTitle()
                    urlPreviewDataGetTitle = urlPreviewData.getTitle();
                    // read urlPreviewData.getTimeAgo()
                    urlPreviewDataGetTimeAgo = urlPreviewData.getTimeAgo();
                }
                // The description view shows the time-ago string; with a null holder, both strings
                // stay null.
                descriptionTextValue = urlPreviewDataGetTimeAgo;
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The avatar click uses id 1 for the profile, the frame click id 2 for the link, and
            // the frame long click id 3.
            this.avatar.setOnClickListener(mCallback14);
            this.mboundView3.setOnClickListener(mCallback12);
            this.mboundView3.setOnLongClickListener(mCallback13);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The nested binding receives the holder object itself, even when it is null.
            this.includeUrlPreview.setDataHolder(urlPreviewData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, urlPreviewDataGetTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, descriptionTextValue);
        }
        // Runs outside the masks, so nested work queued by invalidateAll or by the nested
        // binding's own changes executes in this same pass.
        executeBindingsOn(includeUrlPreview);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // sourceId
        int sourceId_ = sourceId;
        // The source id picks the action: 1 calls onProfileClick with getMyProfileId, and 2 calls
        // onLinkClick with getUrl. Each needs a non-null handler and holder, otherwise the click
        // is dropped.
        switch(sourceId_) {
            case 1: {
                // urlPreviewData
                com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.UrlPreviewMessageDataHolder urlPreviewData = this.urlPreviewData;
                // chatInteraction
                com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.IOnChatInteraction chatInteraction = this.chatInteraction;
                // chatInteraction != null
                boolean chatInteractionJavaLangObjectNull = false;
                // urlPreviewData != null
                boolean urlPreviewDataJavaLangObjectNull_ = false;



                chatInteractionJavaLangObjectNull = (chatInteraction) != (null);
                urlPreviewDataJavaLangObjectNull_ = (urlPreviewData) != (null);
                if ((chatInteractionJavaLangObjectNull) && (urlPreviewDataJavaLangObjectNull_)) {

                    chatInteraction.onProfileClick(urlPreviewData.getMyProfileId());
                }
                break;
            }
            case 2: {
                // urlPreviewData
                com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.UrlPreviewMessageDataHolder urlPreviewData = this.urlPreviewData;
                // chatInteraction
                com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.IOnChatInteraction chatInteraction = this.chatInteraction;
                // chatInteraction != null
                boolean chatInteractionJavaLangObjectNull = false;
                // urlPreviewData != null
                boolean urlPreviewDataJavaLangObjectNull_ = false;



                chatInteractionJavaLangObjectNull = (chatInteraction) != (null);
                urlPreviewDataJavaLangObjectNull_ = (urlPreviewData) != (null);
                if ((chatInteractionJavaLangObjectNull) && (urlPreviewDataJavaLangObjectNull_)) {

                    chatInteraction.onLinkClick(urlPreviewData.getUrl());
                }
                break;
            }
        }
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // urlPreviewData
        com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.UrlPreviewMessageDataHolder urlPreviewData = this.urlPreviewData;
        // chatInteraction
        com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.IOnChatInteraction chatInteraction = this.chatInteraction;
        // chatInteraction != null
        boolean chatInteractionJavaLangObjectNull = false;
        // chatInteraction != null ? chatInteraction.onMessageLongClick(urlPreviewData) : false
        boolean chatInteractionJavaLangObjectNullChatInteractionOnMessageLongClickUrlPreviewDataFalse = false;



        // The handler's return value decides whether the long click is consumed; with no handler
        // the method returns false. The holder is passed on even if it is null.
        chatInteractionJavaLangObjectNull = (chatInteraction) != (null);
        if (chatInteractionJavaLangObjectNull) {




            chatInteractionJavaLangObjectNullChatInteractionOnMessageLongClickUrlPreviewDataFalse = chatInteraction.onMessageLongClick(urlPreviewData);
        }
        else {
            chatInteractionJavaLangObjectNullChatInteractionOnMessageLongClickUrlPreviewDataFalse = false;
        }
        return chatInteractionJavaLangObjectNullChatInteractionOnMessageLongClickUrlPreviewDataFalse;
    }
}
