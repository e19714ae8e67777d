/*
 * Fills a purchase row from a PurchaseItem and routes button clicks to the click listener. Setters
 * mark bits in mDirtyFlags and request a rebind. executeBindings takes the bits under the lock and
 * rewrites the title and price when the item or a full rebind is pending. It installs the single
 * click callback only on a full rebind, since that callback reads both variables itself at click
 * time.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalrenix.manhuntgaychat.mvvm.listeners.IPurchaseClickListener;
import com.jalrenix.manhuntgaychat.mvvm.model.PurchaseItem;

public class ItemPurchaseBindingImpl extends ItemPurchaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is located by id here; mapBindings fills all four slots, with the root at 0, the
        // title at 1, the price at 2 and the button at 3.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    @NonNull
    private final View.OnClickListener mPurchaseCallback = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Reads the variables at click time, so a rebind between bind and click is honoured.
            IPurchaseClickListener listener = mClickListener;
            // With no listener the click is ignored; with a listener but no item, null is passed
            // to onPurchaseClick.
            if (listener != null) {
                listener.onPurchaseClick(mPurchaseItem);
            }
        }
    };
    // dirty flags: 0x1 clickListener, 0x2 purchaseItem, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public ItemPurchaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemPurchaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            , (AppCompatButton) bindings[3]
            , (AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.purchaseButton.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 6 selects the listener and id 9 the item, the same ids their setters notify; other
        // ids return false.
        if (6 == variableId) {
            setClickListener((IPurchaseClickListener) variable);
        }
        else if (9 == variableId) {
            setPurchaseItem((PurchaseItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable IPurchaseClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // The listener bit 0x1 is in neither mask of executeBindings, so changing only the
            // listener redraws nothing; the callback already reads the new listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setPurchaseItem(@Nullable PurchaseItem purchaseItem) {
        this.mPurchaseItem = purchaseItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IPurchaseClickListener clickListener = mClickListener;
        PurchaseItem purchaseItem = mPurchaseItem;
        String purchaseItemTitle = null;
        String purchaseItemFormattedPrice = null;
        // Mask 0x6 is the item or a full rebind: after setPurchaseItem the flags are 0x2 and both
        // texts are rewritten; after only setClickListener they are 0x1, 0x1 & 0x6 is 0, and the
        // texts stay as they are.
        if ((dirtyFlags & 0x6L) != 0) {
            if (purchaseItem != null) {
                purchaseItemTitle = purchaseItem.getTitle();
                purchaseItemFormattedPrice = purchaseItem.getFormattedPrice();
            }
        }
        // Only the first pass, from the constructor's invalidateAll, or a later invalidateAll
        // attaches the callback, and it is the same object each time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.purchaseButton.setOnClickListener(mPurchaseCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, purchaseItemTitle);
            TextViewBindingAdapter.setText(this.priceText, purchaseItemFormattedPrice);
        }
    }
}
