/*
 * Binds one buddy row's views and click handling. The constructor finds the views and asks for a
 * full first pass. Each setter stores its variable, sets a bit in mDirtyFlags under the object
 * lock and asks for a rebind. executeBindings later reads and clears those bits to choose which
 * views to update: the title gets the holder's time label and the subtitle gets its model's
 * subtitle. The two click callbacks read clickListener, interaction and itemHolder when the click
 * happens, so replacing those needs no view update.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.generated.callback.OnClickListener;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.IOnListInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.dataholder.BaseListItemDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.views.SquareImageViewForH;

/**
 * Binds one buddy list row. Click callbacks come back through _internalCallbackOnClick, and the source id given to
 * each OnClickListener picks the branch.
 */
public class VhListBuddyItemBindingImpl extends VhListBuddyItemBinding implements OnClickListener.Listener {

    /**
     * This row includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots of the bindings array. Slots 5 to 7 are found by id, and the
     * constructor casts slot 6 (mainImg) to SquareImageViewForH and slot 7 to a plain View.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bottomWrapperRight, 5);
        sViewsWithIds.put(R.id.mainImg, 6);
        sViewsWithIds.put(R.id.lineDecor, 7);
    }

    // views
    @NonNull
    private final RelativeLayout wrapperLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener interactionCallback;
    /**
     * Both callbacks are final and built once, so the listeners attached to the views are the same
     * objects across every rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener itemClickCallback;

    public VhListBuddyItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 gives slots 0 to 7, which must cover the highest slot used in
        // sViewsWithIds and in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private VhListBuddyItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange never reports a change. Slot 0 is the root SwipeLayout, and slots 1 to 4
        // hold the button, the wrapper layout and the two text views.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[5]
                , (AppCompatButton) bindings[1]
                , (AppCompatTextView) bindings[4]
                , (View) bindings[7]
                , (SquareImageViewForH) bindings[6]
                , (AppCompatTextView) bindings[3]
                , (SwipeLayout) bindings[0]
        );
        // Tags are cleared once mapBindings has found these views.
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        this.wrapperLayout = (RelativeLayout) bindings[2];
        this.wrapperLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.swipeLayout.setTag(null);
        setRootTag(root);
        // listeners
        itemClickCallback = new OnClickListener(this, 1);
        // Source ids 1 (action button) and 2 (wrapper layout) pick the branch in
        // _internalCallbackOnClick. Both are created before invalidateAll, so the first pass
        // attaches non-null listeners.
        interactionCallback = new OnClickListener(this, 2);
        // Replaces the all-bits -1 from the field initializer with 0x8 alone, so the first pass
        // attaches both listeners and sets both texts.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, full invalidation included, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-invalidation bit and the setters use 0x1, 0x2 and 0x4.
            // executeBindings tests 0x8 alone for the listeners and mask 0xc for the texts.
            mDirtyFlags = 8L;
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
        // Ids other than 2, 6 and 26 return false, so the caller learns the value was not taken. A
        // value of the wrong type for a known id fails the cast.
        if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (6 == variableId) {
            setInteraction((IOnListInteraction) variable);
        } else if (26 == variableId) {
            setItem((BaseListItemDataHolder) variable);
        } else {
            bindingSet = false;
        }
        return bindingSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // No branch in executeBindings tests bit 0x1: the action-button callback reads
            // clickListener at click time, so this rebind changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setInteraction(@Nullable IOnListInteraction interaction) {
        this.interaction = interaction;
        synchronized (this) {
            // Bit 0x2 is likewise never tested, because the wrapper callback reads interaction
            // when it fires.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable BaseListItemDataHolder item) {
        this.itemHolder = item;
        synchronized (this) {
            // Bit 0x4 lies inside mask 0xc, so the next pass rereads both texts. For example,
            // dirty = 0x4 gives 0x4 & 0xc = 4 (texts set) and 0x4 & 0x8 = 0 (listeners left
            // alone).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock, so a setter that runs during the pass sets a fresh
            // bit for another pass and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSubtitle = null;
        com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.dataholder.BaseListItemDataHolder item = itemHolder;
        java.lang.String itemTimeLabel = null;
        com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.IListItem innerItem = null;

        if ((dirtyFlags & 0xcL) != 0) {


            // A null holder leaves both strings null, and a holder with a null model leaves only
            // the subtitle null. The text views are still given these nulls.
            if (item != null) {
                // read item.TimeLabel
                itemTimeLabel = item.getTimeLabel();
                // read item.Item
                innerItem = item.getModel();
            }


            if (innerItem != null) {
                // read item.Item.Subtitle
                itemSubtitle = innerItem.getSubtitle();
            }
        }
        // Runs only on full invalidation, so after construction it repeats only if invalidateAll
        // is called again.
        if ((dirtyFlags & 0x8L) != 0) {

            this.actionButton.setOnClickListener(itemClickCallback);
            this.wrapperLayout.setOnClickListener(interactionCallback);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTimeLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemSubtitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    // Passes actionButton, not the clicked-view argument. With a null
                    // clickListener the click does nothing.
                    clickListener.onClick(actionButton);

                }
                break;
            }
            case 2: {
                // interaction
                com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction interaction = this.interaction;
                // item
                com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.dataholder.BaseListItemDataHolder item = this.itemHolder;
                // interaction != null
                boolean interactionJavaLangObjectNull = false;


                interactionJavaLangObjectNull = (interaction) != (null);
                if (interactionJavaLangObjectNull) {


                    // itemHolder is read at click time, so the current item is sent even if
                    // setItem ran after the last pass. It may be null.
                    interaction.onInteract(item);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
