/*
 * Binds the multi-picker dialog: six mapped views, two buttons routed through shared click
 * callbacks and the caption set from viewModel.title. Setters store a variable, set its dirty bit
 * and request a rebind; executeBindings snapshots and clears the flags under the lock and applies
 * just the steps those bits select. Listener wiring happens only on a full rebind, while clicks
 * look up the current clickListener when they happen.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.generated.callback.OnClickListener;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.multipickers.MultiPickerViewModel;

public class DialogMultiPickerBindingImpl extends DialogMultiPickerBinding
        implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Only the list and bottom block, slots 4 and 5, are found by id; caption and buttons,
        // slots 1 to 3, come from their binding tags.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.list, 4);
        viewIdMap.put(R.id.bottomBlock, 5);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private final View.OnClickListener secondClickListener;
    @Nullable
    private final View.OnClickListener firstClickListener;
    /**
     * Bit 1 is clickListener, bit 2 is viewModel, bit 4 a full rebind; the constructor replaces -1
     * with 4.
     */
    private long mDirtyFlags = -1L;

    public DialogMultiPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    private DialogMultiPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[5]
                , (Button) bindings[2]
                , (Button) bindings[3]
                , (RecyclerView) bindings[4]
                , (AppCompatTextView) bindings[1]
        );
        // Clears the tags mapBindings read from the bound views and the root.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.captionText.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 match the cases in _internalCallbackOnClick.
        this.secondClickListener = new OnClickListener(this, 2);
        this.firstClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 16 selects the click listener and 26 the view model; a wrong value type throws
        // ClassCastException and other ids return false.
        if (16 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (26 == variableId) {
            setViewModel((MultiPickerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 1 matches no mask in executeBindings, so no view changes; clicks still reach the
            // new listener since they read this.clickListener each time.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * A explicit way to set the value of {@link #viewModel}
     */
    @Override
    public void setViewModel(@Nullable MultiPickerViewModel viewModel) {
        // A null view model sets the caption text to null on the next bind, because the title then
        // stays null.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        View.OnClickListener clickListener;
        switch (sourceId) {
            case 1: {
                clickListener = this.clickListener;
                if ((clickListener != null)) {
                    clickListener.onClick(this.firstButton);
                }
                break;
            }
            case 2: {
                clickListener = this.clickListener;
                if ((clickListener != null)) {
                    clickListener.onClick(this.secondButton);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int compositeLocalId, Object associatedObject, int propId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String viewModelTitle = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MultiPickerViewModel viewModel = this.viewModel;
        // Worked case: setViewModel alone leaves flags at 2; 2 & 6 is nonzero so the title is read
        // and set, while 2 & 4 is zero so the button listeners are left as they are.
        if ((0x6L & dirtyFlags) != 0) {
            if ((viewModel != null)) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
            }
        }

        // Only the first pass or a later invalidateAll sets bit 4, which is when the listeners are
        // attached.
        if ((0x4L & dirtyFlags) != 0) {
            this.firstButton.setOnClickListener(this.firstClickListener);
            this.secondButton.setOnClickListener(this.secondClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.captionText, viewModelTitle);
        }
    }
}
