/*
 * Binds a received chat message row that carries a link preview: the data holder's title and
 * time-ago strings go into two text views, the same holder goes to the nested preview binding, and
 * avatar and preview clicks go to the chat interaction. Each setter records a dirty bit and
 * requests a rebind. executeBindings later takes and clears the bits under the lock and updates
 * only the views those bits cover. The click callbacks read the current fields when a click
 * happens, so the interaction can change without touching any view. The nested preview binding is
 * run at the end of every pass.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.generated.callback.OnClickListener;

public class VhMessageUrlPreviewReceivedBindingImpl extends VhMessageUrlPreviewReceivedBinding implements OnClickListener.Listener {

    /**
     * Describes one nested layout: include_url_preview sits inside slot 3, the frame, and its
     * binding fills slot 5.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Puts views that have ids but no expressions into slots 6, 7 and 8, so the constructor can
     * hand them to the parent class.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * The frame around the nested preview; its click sends the link URL to the interaction.
     */
    @NonNull
    private final FrameLayout mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    static {
        // Nine slots in all: 0 is the root, 1 to 4 are the bound views (avatar, title, frame,
        // description), 5 is the nested binding and 6 to 8 are the id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(3,
                new String[]{"include_url_preview"},
                new int[]{5},
                new int[]{R.layout.include_url_preview});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 6);
        sViewsWithIds.put(R.id.wrap, 7);
        sViewsWithIds.put(R.id.wrap_wrap, 8);
    }

    public VhMessageUrlPreviewReceivedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the root view once and returns the nine-slot array; the private constructor below
        // casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private VhMessageUrlPreviewReceivedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field, local field 0, which setContainedBinding below gives
        // to the nested preview binding.
        super(bindingComponent, root, 1
                , (AppCompatImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[6]
                , (com.jalrenix.manhuntgaychat.databinding.IncludeUrlPreviewBinding) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[8]
        );
        // Clears the tags that marked these views for the slot lookup; setRootTag then ties this
        // binding to the root view.
        this.avatar.setTag(null);
        // Registers the nested binding as local field 0, so a change inside it reaches
        // onFieldChange and marks this row dirty.
        setContainedBinding(this.includeUrlPreview);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Replaces the all-ones start value with 0x8 and schedules the first pass, which attaches
        // the listeners and fills the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment: any pending bits are dropped, since 0x8 already lies inside both
            // the 0x8 listener mask and the 0xc text mask.
            mDirtyFlags = 0x8L;
        }
        // The nested binding keeps its own flags, so it must be invalidated on its own.
        includeUrlPreview.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the nested preview also counts, even when this row's own flags
        // are clear.
        if (includeUrlPreview.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the nested preview binding, is observed; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onIncludeChanged((com.jalrenix.manhuntgaychat.databinding.IncludeUrlPreviewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onIncludeChanged(com.jalrenix.manhuntgaychat.databinding.IncludeUrlPreviewBinding IncludeUrlPreview, int fieldId) {
        // Field id 0 means the whole nested binding changed, so bit 0x1 is set; executeBindings
        // runs the nested binding at its end whatever this bit says.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 7 takes the chat interaction and 26 the preview data; any other id leaves both fields
        // alone and returns false.
        boolean variableSet = true;
        if (7 == variableId) {
            setChatInteraction((com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.IOnChatInteraction) variable);
        } else if (26 == variableId) {
            setUrlPreviewData((com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.UrlPreviewMessageDataHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChatInteraction(@Nullable com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.IOnChatInteraction ChatInteraction) {
        this.mChatInteraction = ChatInteraction;
        synchronized (this) {
            // Bit 0x2 lies outside both masks in executeBindings, so a new interaction updates no
            // view; the click handlers read it when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setUrlPreviewData(@Nullable com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.UrlPreviewMessageDataHolder UrlPreviewData) {
        this.mUrlPreviewData = UrlPreviewData;
        synchronized (this) {
            // Example: with only this call the flags are 0x4; 0x4 & 0xc is nonzero, so the texts
            // and the nested preview refresh, while 0x4 & 0x8 is zero, so the listeners are not
            // attached again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same owner as this row.
        includeUrlPreview.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a setter that runs during the pass leaves a fresh bit
        // for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String urlPreviewDataTitle = null;
        java.lang.String urlPreviewDataTimeAgo = null;
        com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.UrlPreviewMessageDataHolder urlPreviewData = mUrlPreviewData;

        // With a null holder both strings stay null, and null is then written to both text views,
        // replacing the previous text.
        if ((dirtyFlags & 0xcL) != 0) {
            // read urlPreviewData != null
            boolean urlPreviewDataJavaLangObjectNull = (urlPreviewData) != (null);


            if (urlPreviewDataJavaLangObjectNull) {


                urlPreviewDataTitle = urlPreviewData.getTitle();
                urlPreviewDataTimeAgo = urlPreviewData.getTimeAgo();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.avatar.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The nested binding gets the same holder read once above, null included, so all three
            // views see one value.
            this.includeUrlPreview.setDataHolder(urlPreviewData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, urlPreviewDataTitle);
            // descriptionText shows the holder's time-ago string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, urlPreviewDataTimeAgo);
        }
        // Runs after this row's views, so the nested preview binds in the same pass, whether or
        // not any bit here was set.
        executeBindingsOn(includeUrlPreview);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            // Preview frame click: the URL goes to onLinkClick only when both the interaction and
            // the holder are set; otherwise the click does nothing.
            case 2: {
                // urlPreviewData
                com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.UrlPreviewMessageDataHolder urlPreviewData = mUrlPreviewData;
                // chatInteraction
                com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.IOnChatInteraction chatInteraction = mChatInteraction;


                // chatInteraction != null
                boolean chatInteractionJavaLangObjectNull = false;
                // urlPreviewData != null
                boolean urlPreviewDataJavaLangObjectNull = false;



                chatInteractionJavaLangObjectNull = (chatInteraction) != (null);
                urlPreviewDataJavaLangObjectNull = (urlPreviewData) != (null);
                if (chatInteractionJavaLangObjectNull) {
                    if (urlPreviewDataJavaLangObjectNull) {


                        chatInteraction.onLinkClick(urlPreviewData.getUrl());
                    }
                }
                break;
            }
            // The avatar passes the partner's profile id to onProfileClick. This is ignored if
            // either reference is null.
            case 1: {
                // urlPreviewData
                com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.UrlPreviewMessageDataHolder urlPreviewData = mUrlPreviewData;
                // chatInteraction
                com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.IOnChatInteraction chatInteraction = mChatInteraction;


                // chatInteraction != null
                boolean chatInteractionJavaLangObjectNull = false;
                // urlPreviewData != null
                boolean urlPreviewDataJavaLangObjectNull = false;



                chatInteractionJavaLangObjectNull = (chatInteraction) != (null);
                urlPreviewDataJavaLangObjectNull = (urlPreviewData) != (null);
                if (chatInteractionJavaLangObjectNull) {
                    if (urlPreviewDataJavaLangObjectNull) {


                        chatInteraction.onProfileClick(urlPreviewData.getPartnerProfileId());
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeUrlPreview
        flag 1 (0x2L): chatInteraction
        flag 2 (0x4L): urlPreviewData
        flag 3 (0x8L): null
    flag mapping end*/
}
