/*
 * Concrete binding for the report form. It finds twelve child views by id, takes the LinearLayout
 * root from slot 0, and passes everything to the base class in its parameter order. With no
 * variables, each binding pass only clears the dirty flag.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.jalrenix.manhuntgaychat.R;

public class ReportUserLayoutBindingImpl extends ReportUserLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 1 to 12, from the close image down to the report button. Slot 0 is the
        // root.
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.tvReportProfile, 2);
        sViewsWithIds.put(R.id.line1, 3);
        sViewsWithIds.put(R.id.tvWhyYouReporting, 4);
        sViewsWithIds.put(R.id.radioGroup, 5);
        sViewsWithIds.put(R.id.btn1, 6);
        sViewsWithIds.put(R.id.btn2, 7);
        sViewsWithIds.put(R.id.btn3, 8);
        sViewsWithIds.put(R.id.btn4, 9);
        sViewsWithIds.put(R.id.tvNote, 10);
        sViewsWithIds.put(R.id.etDescription, 11);
        sViewsWithIds.put(R.id.btnReport, 12);
    }

    private long mDirtyFlags;

    public ReportUserLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count: the root plus the twelve ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ReportUserLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the base parameter order. For example, slot 12 (btnReport) comes
        // fifth and slot 0 (root) sixth.
        super(bindingComponent, root, 0, (AppCompatRadioButton) bindings[6], (AppCompatRadioButton) bindings[7], (AppCompatRadioButton) bindings[8], (AppCompatRadioButton) bindings[9], (AppCompatButton) bindings[12], (LinearLayout) bindings[0], (AppCompatEditText) bindings[11], (ShapeableImageView) bindings[1], (View) bindings[3], (RadioGroup) bindings[5], (MaterialTextView) bindings[10], (MaterialTextView) bindings[2], (MaterialTextView) bindings[4]);
        // -1 stays only until invalidateAll sets the value to 1.
        this.mDirtyFlags = -1;
        // The tag is cleared through the inherited root field, since this class keeps no root of
        // its own.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and ignored, since the layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag so hasPendingBindings returns false.
            this.mDirtyFlags = 0;
        }
    }
}
