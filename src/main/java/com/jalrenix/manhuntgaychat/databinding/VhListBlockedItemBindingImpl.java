/*
 * Binds a blocked-list row: the item's time label fills titleText and its model's subtitle fills
 * subtitleText. Setters store their input, raise a dirty bit and request a rebind, and
 * executeBindings reads and clears the bits under the lock before updating views. No observables
 * are registered, so the row refreshes only when setItem or invalidateAll runs. Two click
 * listeners, created once, forward to _internalCallbackOnClick by id; it reads the current
 * listener, interaction and item when the click happens.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction;

public class VhListBlockedItemBindingImpl extends VhListBlockedItemBinding implements com.jalrenix.manhuntgaychat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bottomWrapperRight, 5);
        sViewsWithIds.put(R.id.mainImg, 6);
        sViewsWithIds.put(R.id.lineDecor, 7);
    }

   @NonNull
    private final android.widget.RelativeLayout wrapperLayout;

    @Nullable
    private final android.view.View.OnClickListener clickListener2;

    @Nullable
    private final android.view.View.OnClickListener clickListener1;

    /**
     * Dirty bits are 0x1 for clickListener, 0x2 for interaction, 0x4 for item and 0x8 for a full
     * rebind. The constructor's invalidateAll replaces the initial -1 with 0x8.
     */
    private long mDirtyFlags = -1;
    public VhListBlockedItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private VhListBlockedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this row observes nothing, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (com.jalrenix.manhuntgaychat.mvvm.view.component.views.SquareFrameLayoutForH) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[7]
            , (com.jalrenix.manhuntgaychat.mvvm.view.component.views.SquareImageViewForH) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.daimajia.swipe.SwipeLayout) bindings[0]
            );
        this.squareFrame.setTag(null);
        this.titleText.setTag(null);
        this.wrapperLayout = (android.widget.RelativeLayout) bindings[2];
        this.wrapperLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.swipeLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener1 = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 1);
        // Ids 1 and 2 must match the cases in _internalCallbackOnClick.
        clickListener2 = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both masks that executeBindings tests (0xc and 0x8), so assigning it
                // alone rebinds everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Setter bits 0x1 and 0x2 are never tested in executeBindings, yet they still count as
            // pending until the next pass clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the setters' notifyPropertyChanged calls, and any other id returns
        // false. A value of the wrong type makes the cast throw.
        if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (6 == variableId) {
            setInteraction((com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.IOnListInteraction) variable);
        }
        else if (26 == variableId) {
            setItem((com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.dataholder.BaseListItemDataHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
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
        java.lang.String itemTimeLabel = null;
        java.lang.String itemModelSubtitle = null;
        com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.dataholder.BaseListItemDataHolder item = mItem;
        com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.IListItem itemModel = null;

        // 0xc means the item changed (0x4) or a full rebind (0x8). For example, setItem alone
        // gives 0x4, so both texts are rebound but the listeners, gated on 0x8, are not
        // reattached.
        if ((dirtyFlags & 0xcL) != 0) {

                // A null item leaves both texts null. An item whose model is null leaves the
                // subtitle null. Either way the matching views are cleared.
                if (item != null) {
                    // read item.timeLabel
                    itemTimeLabel = item.getTimeLabel();
                    // read item.getModel()
                    itemModel = item.getModel();
                }


                if (itemModel != null) {
                    // read item.getModel().getSubtitle()
                    itemModelSubtitle = itemModel.getSubtitle();
                }
        }

        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTimeLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemModelSubtitle);
        }
        // The listeners are fixed objects, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            this.squareFrame.setOnClickListener(clickListener1);
            this.wrapperLayout.setOnClickListener(clickListener2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Case 1 serves squareFrame and case 2 serves wrapperLayout. Each does nothing when the
        // object it calls is null.
        switch(sourceId) {
            case 1:
            {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;

// if clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(squareFrame);
                }
                break;
            }
            case 2:
            {
                // interaction != null
                boolean interactionJavaLangObjectNull = false;
                // item
                com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.dataholder.BaseListItemDataHolder item = mItem;
                // interaction
                IOnInteraction interaction = mInteraction;

// if interaction != null
                interactionJavaLangObjectNull = (interaction) != (null);
                if (interactionJavaLangObjectNull) {


                    // item is passed even when it is null.
                    interaction.onInteract(item);
                }
                break;
            }
        }
    }
    /**
     * No view depends on bit 0x1. The new listener takes effect because case 1 reads
     * mClickListener at click time.
     */
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {


        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * The interaction is likewise read by case 2 at click time rather than bound to a view.
     */
    @Override
    public void setInteraction(@Nullable com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.IOnListInteraction Interaction) {


        this.mInteraction = Interaction;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 0x4 falls in mask 0xc, so a new item rebinds both texts on the next pass.
     */
    @Override
    public void setItem(@Nullable com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.dataholder.BaseListItemDataHolder Item) {


        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
}
