/*
 * Binds a sent location message row. The constructor locates the views, creates avatar-click,
 * map-click and map-long-click handlers tagged with source ids 1 to 3, and forces a full bind. The
 * setters store the chat interaction or the location data, set a dirty bit and request a rebind.
 * executeBindings uses up the dirty bits: it attaches the handlers on a full bind and refreshes
 * the time text when the data changes. The handlers read the current fields each time they fire.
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

public class VhMessageLocationPostedBindingImpl extends VhMessageLocationPostedBinding implements com.jalrenix.manhuntgaychat.generated.callback.OnClickListener.Listener, com.jalrenix.manhuntgaychat.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression of their own are found by id: content goes to slot 4
        // and wrap to slot 5 of the six-slot array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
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
    private final android.view.View.OnLongClickListener mMapLongClickListener;
    @Nullable
    private final android.view.View.OnClickListener mAvatarClickListener;
    @Nullable
    private final android.view.View.OnClickListener mMapClickListener;

    public VhMessageLocationPostedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots hold the root in slot 0, the avatar, map and text views in slots 1 to 3,
        // and the id-mapped layouts in slots 4 and 5. The private constructor casts by these
        // indexes, so the slot numbers must stay in step with sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VhMessageLocationPostedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            );
        // Clearing these tags removes the markers that the binding mapping used to find the views.
        this.avatarImage.setTag(null);
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mapImage.setTag(null);
        this.locationText.setTag(null);
        setRootTag(root);
        // listeners
        mAvatarClickListener = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 1);
        mMapLongClickListener = new com.jalrenix.manhuntgaychat.generated.callback.OnLongClickListener(this, 3);
        mMapClickListener = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 2);
        // Replaces the initial all-ones flag with only the listener bit. The first executeBindings
        // therefore attaches the handlers, and because 0x4 also falls inside the 0x6 mask, it sets
        // the time text too.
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
        // Sends a variable to its typed setter by numeric id; ids 7 and 26 match the ids the
        // setters pass to notifyPropertyChanged. Any other id returns false and changes nothing. A
        // value of the wrong type fails the cast.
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
            // executeBindings never tests bit 0x1 on its own, because the handlers read
            // mChatInteraction when they fire. Swapping the interaction therefore changes no view.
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
        // The flags are read and reset under the lock, so a setter that runs during this pass
        // leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String locationDataTimeAgo = null;
        BaseMessageDataHolder locationData = mLocationData;

        // This runs when the data changed (0x2) or on a full bind (0x4). For example, flags of 0x1
        // alone give 0x1 & 0x6 = 0, so the text is skipped. With null data, null is passed to the
        // text view.
        if ((dirtyFlags & 0x6L) != 0) {
                if (locationData != null) {
                    // read locationData.timeAgo
                    locationDataTimeAgo = locationData.getTimeAgo();
                }
        }
        // The handlers are fixed objects that look up the current fields on every tap, so they
        // only need attaching on a full bind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.avatarImage.setOnClickListener(mAvatarClickListener);
            this.mapImage.setOnClickListener(mMapClickListener);
            this.mapImage.setOnLongClickListener(mMapLongClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, locationDataTimeAgo);
        }
    }
    // callback impls
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // locationData
        com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.LocationMessageDataHolder locationData = mLocationData;
        // chatInteraction != null
        boolean chatInteractionJavaLangObjectNull = false;
        // chatInteraction
        com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.IOnChatInteraction chatInteraction = mChatInteraction;



        chatInteractionJavaLangObjectNull = (chatInteraction) != (null);
        if (chatInteractionJavaLangObjectNull) {



            // The map long press is the only long-click source, so sourceId is not checked. The
            // data is passed even when it is null. The callback's return value becomes the
            // listener's result, and false is returned when no interaction is set.
            return chatInteraction.onMessageLongClick(locationData);
        }
        return false;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // chatInteraction
                com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.IOnChatInteraction chatInteraction = mChatInteraction;
                // locationData
                BaseMessageDataHolder locationData = mLocationData;
                // chatInteraction != null
                boolean chatInteractionJavaLangObjectNull = false;
                // locationData != null
                boolean locationDataJavaLangObjectNull = false;



                chatInteractionJavaLangObjectNull = (chatInteraction) != (null);
                if (chatInteractionJavaLangObjectNull) {




                    locationDataJavaLangObjectNull = (locationData) != (null);
                    if (locationDataJavaLangObjectNull) {


                        // The avatar tap opens my profile by its id and needs both the
                        // interaction and the data to be present.
                        chatInteraction.onProfileClick(locationData.getMyProfileId());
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



                    // The map tap goes through the base onInteract with the location data. Only
                    // the interaction is null-checked, so the data may be null here.
                    chatInteraction.onInteract(locationData);
                }
                break;
            }
        }
    }
}
