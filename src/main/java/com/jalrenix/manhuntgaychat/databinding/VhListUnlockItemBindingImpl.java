/*
 * Binds an unlock list row. Construction finds the views and asks for one full pass.
 * setInteractionListener and setDataHolder store their value, set a dirty bit under the object
 * lock and ask for a rebind. executeBindings takes and clears the bits: it fills the title from
 * the holder's time label and the subtitle from the holder's model, and on full invalidation it
 * attaches the single click callback to the wrapper layout. That callback forwards the current
 * dataHolder to interactionListener, both read at click time.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.generated.callback.OnClickListener;
import com.jalrenix.manhuntgaychat.mvvm.view.component.views.SquareImageViewForH;

public class VhListUnlockItemBindingImpl extends VhListUnlockItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Fills slots 4, 5 and 6 by view id. The constructor casts them to LinearLayout,
        // SquareImageViewForH and View.
        sViewsWithIds.put(R.id.bottomWrapperRight, 4);
        sViewsWithIds.put(R.id.mainImg, 5);
        sViewsWithIds.put(R.id.lineDecor, 6);
    }

    // views
    @NonNull
    private final RelativeLayout wrapperLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener itemClickCallback;

    public VhListUnlockItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6, enough for the highest slot mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private VhListUnlockItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 0 means no observable fields. Slot 0 is the root SwipeLayout, slot 1 is the
        // wrapper layout kept here, and slots 2 and 3 hold the text views.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (View) bindings[6]
                , (SquareImageViewForH) bindings[5]
                , (AppCompatTextView) bindings[2]
                , (SwipeLayout) bindings[0]
        );
        this.titleText.setTag(null);
        this.wrapperLayout = (RelativeLayout) bindings[1];
        this.wrapperLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.swipeLayout.setTag(null);
        setRootTag(root);
        // listeners
        itemClickCallback = new OnClickListener(this, 1);
        // The callback already exists, so the first pass, with flags set to 0x4 in place of the
        // initial -1, attaches it and sets both texts.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 marks a full rebind; the setters use bits 0x1 and 0x2.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean bindingSet = true;
        // Unknown ids return false, and a value of the wrong type fails the cast.
        if (6 == variableId) {
            setInteractionListener((com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.IOnListInteraction) variable);
        } else if (26 == variableId) {
            setDataHolder((com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.dataholder.BaseListItemDataHolder) variable);
        } else {
            bindingSet = false;
        }
        return bindingSet;
    }

    /**
     * Not an override, since the base declares no such setter, so it is reached only through this
     * class's type or setVariable. Its bit 0x1 triggers a pass that updates no view.
     */
    public void setInteractionListener(@Nullable com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.IOnListInteraction interactionListener) {
        this.interactionListener = interactionListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setDataHolder(@Nullable com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.dataholder.BaseListItemDataHolder dataHolder) {
        this.dataHolder = dataHolder;
        synchronized (this) {
            // With dirty = 0x2: 0x2 & 0x6 = 2 rereads both texts, while 0x2 & 0x4 = 0 leaves the
            // listener as it is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock keeps a concurrent setter's bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTimeLabel = null;
        com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.dataholder.BaseListItemDataHolder dataHolder = this.dataHolder;
        java.lang.String itemSubtitle = null;
        com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.IListItem innerItem = null;

        if ((dirtyFlags & 0x6L) != 0) {


            // Both strings stay null with a null holder, and only the subtitle stays null when the
            // model is null. Null is then passed to the views.
            if (dataHolder != null) {
                // read item.TimeLabel
                itemTimeLabel = dataHolder.getTimeLabel();
                // read item.Item
                innerItem = dataHolder.getModel();
            }


            if (innerItem != null) {
                // read item.Item.Subtitle
                itemSubtitle = innerItem.getSubtitle();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTimeLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemSubtitle);
        }
        // The same callback object is reused, so it is attached only on full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.wrapperLayout.setOnClickListener(itemClickCallback);
        }
    }

    /**
     * Every click arrives here with id 1, so sourceId is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // interactionListener
        com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction interactionListener = this.interactionListener;
        // interactionListener != null
        boolean interactionListenerJavaLangObjectNull = false;
        // dataHolder
        com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.dataholder.BaseListItemDataHolder dataHolder = this.dataHolder;


        interactionListenerJavaLangObjectNull = (interactionListener) != (null);
        if (interactionListenerJavaLangObjectNull) {


            // Sends dataHolder as it is at click time, possibly null. Nothing happens when no
            // listener is set.
            interactionListener.onInteract(dataHolder);
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
