/*
 * Binds the single-picker dialog: the view model's title goes into the title text, and one click
 * listener goes onto both the OK and cancel buttons. Each setter stores its value, sets its own
 * dirty bit and requests a rebind; executeBindings then takes the accumulated bits and updates
 * only the views whose inputs changed. No observable fields are registered, so a title that
 * changes inside the view model reaches the screen only when setViewModel or invalidateAll runs
 * again.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.singlepickers.SinglePickerViewModel;

public class DialogSinglePickerBindingImpl extends DialogSinglePickerBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the radio group is found by id, in slot 4; the title and both buttons carry bound
        // expressions and fill slots 1 to 3 by their binding tags, which is why their tags are
        // cleared below.
        sViewsWithIds.put(R.id.radioGroup, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // dirty flags: 0x1 clickListener, 0x2 viewModel, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public DialogSinglePickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogSinglePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (Button) bindings[3]
            , (RadioGroup) bindings[4]
            , (AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.btnCancel.setTag(null);
        this.btnOk.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit; it lies in both masks used in executeBindings, 0x5 and
            // 0x6, so a full rebind refreshes the title and the listeners alike.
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
        // Ids 6 and 26 match the ids each setter passes to notifyPropertyChanged; any other id
        // returns false and stores nothing.
        if (6 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (26 == variableId) {
            setViewModel((SinglePickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SinglePickerViewModel viewModel) {
        this.mViewModel = viewModel;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        SinglePickerViewModel viewModel = mViewModel;
        String viewModelTitle = null;
        // The title is read only when bit 0x2 or 0x4 is set; with a null view model it stays null,
        // and null is what the text view receives.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                viewModelTitle = viewModel.getTitle();
            }
        }
        // Worked case: after only setClickListener the flags are 0x1; 0x1 & 0x5 is 1, so both
        // buttons get the listener, while 0x1 & 0x6 is 0, so the title is left alone. With one
        // listener on both buttons, it must tell them apart by view id.
        if ((dirtyFlags & 0x5L) != 0) {
            this.btnCancel.setOnClickListener(clickListener);
            this.btnOk.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
    }
}
