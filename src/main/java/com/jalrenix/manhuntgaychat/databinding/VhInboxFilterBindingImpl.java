/*
 * Binds an inbox filter row to a filter item and a click handler. When the item changes, or on a
 * full rebind, executeBindings reads the item's model once. It then sets the title text, picks the
 * title colour from whether the model is checked, and shows the check icon only for the default
 * option. The root's click listener is attached only on a full rebind. Clicks forward the current
 * filter item to the handler if one is set.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.generated.callback.OnClickListener;
import com.jalrenix.manhuntgaychat.mvvm.model.main.ISimpleFilterModel;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.AbstractDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.simplefilter.SimpleFilterDataHolder;

public class VhInboxFilterBindingImpl extends VhInboxFilterBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the label block and the arrow are looked up by id, into slots 3 and 4; the arrow's
        // id feeds the arrowIcon field.
        sViewsWithIds.put(R.id.labelBlock, 3);
        sViewsWithIds.put(R.id.arrow, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Bit 1 marks the handler, bit 2 the filter item and bit 4 a full rebind; the initial -1 is
     * replaced by 4 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public VhInboxFilterBindingImpl(@Nullable DataBindingComponent mBindingComponent,
                                    @NonNull View root) {
        // Five slots: root, check icon, title, label block and arrow.
        this(mBindingComponent, root, ViewDataBinding.mapBindings(mBindingComponent, root, 5,
            sIncludes, sViewsWithIds));
    }

    private VhInboxFilterBindingImpl(DataBindingComponent mBindingComponent, View root,
                                     Object[] bindings) {
        // Array order differs from parameter order: slot 4 is the arrow icon and slot 1 the check
        // icon, so mixing up indices would bind the wrong views.
        super(mBindingComponent, root, 0
            , (AppCompatImageView) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (LinearLayout) bindings[3]
            , (AppCompatImageView) bindings[1]
        );
        // The title, root and check icon are the three views this class writes to or listens on.
        this.titleText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.checkIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Queues the first full pass, which fills the row and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, so only the full-rebind bit survives.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit reports pending work, including the handler bit, which changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 6 and 26 match those the setters pass to notifyPropertyChanged; 26 selects the
        // filter item here, and any other id returns false.
        if (6 == variableId) {
            setOnInteraction((IOnInteraction) variable);
        } else
        if (26 == variableId) {
            setFilterItem((SimpleFilterDataHolder) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnInteraction(@Nullable IOnInteraction OnInteraction) {
        this.mOnInteraction = OnInteraction;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setFilterItem(@Nullable SimpleFilterDataHolder FilterItem) {
        // Bit 2 is the one that makes executeBindings refresh the text, colour and check icon.
        this.mFilterItem = FilterItem;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock lets a setter that runs afterwards queue its own
            // pass.
            mDirtyFlags = 0;
        }
        // filterItem
        AbstractDataHolder filterItem = mFilterItem;
        // filterItem.model.title
        java.lang.String filterItemModelTitle = null;
        // filterItem.model.checked ? inbox_filter_item_checked : output_text_base
        int titleTextColor = 0;
        // filterItem.model.default ? VISIBLE : GONE
        int checkIconVisibility = 0;

        // The mask 0x6 matches bit 2 or bit 4. After invalidateAll the bits are 4, 4 & 6 is 4, so
        // the model is read even if no item has been set.
        if ((dirtyFlags & 0x6L) != 0) {
                // filterItem.model
                ISimpleFilterModel filterItemModel = null;
                // filterItem.model.default
                boolean filterItemModelDefault = false;
                // filterItem.model.checked
                boolean filterItemModelChecked = false;

                // With a null item, or an item whose model is null, the locals keep their
                // defaults: not default, not checked, null title.
                if (filterItem != null) {
                    // read filterItem.model
                    filterItemModel = (ISimpleFilterModel) filterItem.getModel();
                }


                if (filterItemModel != null) {
                    // read filterItem.model.default
                    filterItemModelDefault = filterItemModel.isDefaultOption();
                    // read filterItem.model.checked
                    filterItemModelChecked = filterItemModel.isChecked();
                    // read filterItem.model.title
                    filterItemModelTitle = filterItemModel.getTitle();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(filterItemModelDefault) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(filterItemModelChecked) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read filterItem.model.default ? VISIBLE : GONE
                checkIconVisibility = ((filterItemModelDefault) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read filterItem.model.checked ? inbox_filter_item_checked : output_text_base
                titleTextColor = getColorFromResource(this.titleText, filterItemModelChecked ? R.color.inbox_filter_item_checked : R.color.output_text_base);
        }
        // Example: with a null model the row gets a null title, the output_text_base colour and a
        // GONE check icon.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, filterItemModelTitle);
            this.titleText.setTextColor(titleTextColor);
            this.checkIcon.setVisibility(checkIconVisibility);
        }
        // The click listener is attached only on a full rebind; it reads its variables when
        // clicked, so item or handler changes need no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onInteraction
        IOnInteraction onInteraction = mOnInteraction;
        // filterItem
        SimpleFilterDataHolder filterItem = mFilterItem;
        // onInteraction != null
        boolean onInteractionJavaLangObjectNull = false;



        // With no handler the click is dropped; otherwise the filter item is forwarded even when
        // null.
        onInteractionJavaLangObjectNull = (onInteraction) != (null);
        if (onInteractionJavaLangObjectNull) {




            onInteraction.onInteract(filterItem);
        }
    }
}
