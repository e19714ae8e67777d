/*
 * Binds a received location message row the same way as the sent one, but without a long-press
 * handler. The constructor locates six view slots, creates avatar and map click handlers tagged
 * with source ids 1 and 2, and forces a full bind. The setters store a value, set a dirty bit and
 * request a rebind. executeBindings attaches the handlers on a full bind and refreshes the time
 * text when the data changes. A tap reads the current fields, so the most recent values set are
 * the ones used.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.IOnChatInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.base.BaseMessageDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.LocationMessageDataHolder;

public class VhMessageLocationReceivedBindingImpl extends VhMessageLocationReceivedBinding implements com.jalrenix.manhuntgaychat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Content and wrap have no binding expression, so they are located by id into slots 4 and
        // 5. The constructor's casts depend on these slot numbers.
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.wrap, 5);
    }
    // dirty bits: 0x1 chat interaction, 0x2 location data, 0x4 listeners
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mRootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mMapClickListener;
    @Nullable
    private final android.view.View.OnClickListener mAvatarClickListener;

    public VhMessageLocationReceivedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root and slots 1 to 3 are the avatar, map and time views. The array size
        // of 6 covers slots 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VhMessageLocationReceivedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.avatarImage.setTag(null);
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mapImage.setTag(null);
        this.locationText.setTag(null);
        setRootTag(root);
        // listeners
        mMapClickListener = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 2);
        mAvatarClickListener = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 1);
        // Leaves only bit 0x4 set, so the first pass both attaches the handlers and fills the time
        // text, since 0x4 matches the 0x6 mask.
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
        // Ids 7 and 26 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false and changes nothing.
        if (7 == variableId) {
            setChatInteraction((IOnChatInteraction) variable);
        }
        else if (26 == variableId) {
            setLocationData((LocationMessageDataHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChatInteraction(@Nullable IOnChatInteraction ChatInteraction) {
        this.mChatInteraction = ChatInteraction;
        synchronized(this) {
            // A change of interaction alone (0x1) fails both masks in executeBindings, so it
            // triggers no view work.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setLocationData(@Nullable LocationMessageDataHolder LocationData) {
        this.mLocationData = LocationData;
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
            // The flags are copied and cleared together under the lock, so a set that races with
            // this pass is kept for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String locationDataTimeAgo = null;
        BaseMessageDataHolder locationData = mLocationData;

        // Example: after setLocationData the flags are 0x2, and 0x2 & 0x6 = 2, so getTimeAgo is
        // read. If the data is null, the text is set to null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (locationData != null) {
                    // read locationData.timeAgo
                    locationDataTimeAgo = locationData.getTimeAgo();
                }
        }
        // Handlers are attached only on a full bind, because they read the fields on every tap and
        // never need replacing.
        if ((dirtyFlags & 0x4L) != 0) {

            this.avatarImage.setOnClickListener(mAvatarClickListener);
            this.mapImage.setOnClickListener(mMapClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, locationDataTimeAgo);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // chatInteraction != null
                boolean chatInteractionJavaLangObjectNull = false;
                // locationData
                BaseMessageDataHolder locationData = mLocationData;
                // chatInteraction
                com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.IOnChatInteraction chatInteraction = mChatInteraction;
                // locationData != null
                boolean locationDataJavaLangObjectNull = false;



                chatInteractionJavaLangObjectNull = (chatInteraction) != (null);
                if (chatInteractionJavaLangObjectNull) {


                    locationDataJavaLangObjectNull = (locationData) != (null);
                    if (locationDataJavaLangObjectNull) {


                        // Unlike the posted binding, this passes the partner's id rather than mine
                        // to the profile callback.
                        chatInteraction.onProfileClick(locationData.getPartnerProfileId());
                    }
                }
                break;
            }
            case 2: {
                // locationData
                com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.LocationMessageDataHolder locationData = mLocationData;
                // chatInteraction
                IOnInteraction chatInteraction = mChatInteraction;
                // chatInteraction != null
                boolean chatInteractionJavaLangObjectNull = false;



                chatInteractionJavaLangObjectNull = (chatInteraction) != (null);
                if (chatInteractionJavaLangObjectNull) {



                    // The map tap sends the data through the base onInteract. Only the interaction
                    // is checked for null, so a null data holder is passed as is.
                    chatInteraction.onInteract(locationData);
                }
                break;
            }
        }
    }
}
