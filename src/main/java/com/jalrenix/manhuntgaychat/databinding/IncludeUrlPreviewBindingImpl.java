/*
 * Keeps the link preview views in step with a UrlPreviewMessageDataHolder. setDataHolder stores
 * the holder and marks 0x2, a change to its showPreview field marks 0x1 through onFieldChange, and
 * invalidateAll marks 0x4. executeBindings copies and clears these bits, and rereads title and
 * description only for 0x2 or 0x4. For any bit it re-registers on showPreview and recomputes the
 * root's visibility. The image and progress bar are exposed as fields but not bound here.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.UrlPreviewMessageDataHolder;

public class IncludeUrlPreviewBindingImpl extends IncludeUrlPreviewBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.previewImage, 3);
        // Only the image and progress bar are found by id. The title at 1 and the description at 2
        // come from binding tags in the layout, which the constructor then clears.
        sViewsWithIds.put(R.id.previewProgress, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // dirty flags: 0x1 dataHolderShowPreview, 0x2 dataHolder, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public IncludeUrlPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private IncludeUrlPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, slot 0, which updateRegistration uses for
        // showPreview.
        super(bindingComponent, root, 1
            , (AppCompatTextView) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (ProgressBar) bindings[4]
            , (AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.previewTitle.setTag(null);
        this.previewDescription.setTag(null);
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
        // 26 is the id paired with dataHolder, the same one setDataHolder passes to
        // notifyPropertyChanged. Other ids store nothing and return false.
        if (26 == variableId) {
            setDataHolder((UrlPreviewMessageDataHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDataHolder(@Nullable UrlPreviewMessageDataHolder dataHolder) {
        this.mDataHolder = dataHolder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataHolderShowPreview((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDataHolderShowPreview(ObservableField<Boolean> DataHolderShowPreview, int fieldId) {
        // fieldId 0 is the whole-object change an ObservableField reports when set, so only that
        // marks 0x1. Other ids return false and request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UrlPreviewMessageDataHolder dataHolder = mDataHolder;
        ObservableField<Boolean> dataHolderShowPreview = null;
        boolean dataHolderShowPreviewGet = false;
        int rootVisibility = 0;
        String dataHolderTitle = null;
        String dataHolderDescription = null;
        // Example: with flags 0x1 alone, 0x1 & 0x6 is 0, so a showPreview toggle leaves the texts
        // alone. 0x1 & 0x7 is 1, so the visibility below is still recomputed.
        if ((dirtyFlags & 0x6L) != 0) {
            if (dataHolder != null) {
                dataHolderTitle = dataHolder.getTitle();
                dataHolderDescription = dataHolder.getDescription();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            if (dataHolder != null) {
                // read dataHolder.showPreview
                dataHolderShowPreview = dataHolder.getShowPreview();
            }
            // Called even with a null observable, so switching to a null holder drops the listener
            // on the previous holder's field.
            updateRegistration(0, dataHolderShowPreview);
            // A null field or a null value unboxes to false, which hides the preview.
            dataHolderShowPreviewGet = safeUnbox(dataHolderShowPreview != null ? dataHolderShowPreview.get() : null);
            rootVisibility = dataHolderShowPreviewGet ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null holder both texts are set to null, clearing any earlier text.
            TextViewBindingAdapter.setText(this.previewTitle, dataHolderTitle);
            TextViewBindingAdapter.setText(this.previewDescription, dataHolderDescription);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // GONE rather than INVISIBLE, so a hidden preview also takes no space.
            this.mboundView0.setVisibility(rootVisibility);
        }
    }
}
