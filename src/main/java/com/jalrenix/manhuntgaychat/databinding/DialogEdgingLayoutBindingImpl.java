/*
 * Fills the edging dialog's view fields from one mapBindings pass over the inflated root. The
 * static viewIdMap gives each view id a slot, the constructor casts every slot into the superclass
 * field order, and since the layout has no variables executeBindings only clears the pending flag.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.view.component.ratingbar.SimpleRatingBar;

import org.videolan.libvlc.util.VLCVideoLayout;

public class DialogEdgingLayoutBindingImpl extends DialogEdgingLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Slot numbers run 1 to 22 with no gaps, slot 0 being the root; a new view needs the next
        // free slot, a larger array size below and a matching cast.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvTitle, 1);
        viewIdMap.put(R.id.ivClose, 2);
        viewIdMap.put(R.id.line1, 3);
        viewIdMap.put(R.id.videoPlayerContainer, 4);
        viewIdMap.put(R.id.videoPlayer, 5);
        viewIdMap.put(R.id.linearLayout3, 6);
        viewIdMap.put(R.id.tvUploadedBy, 7);
        viewIdMap.put(R.id.textView4, 8);
        viewIdMap.put(R.id.rvKeys, 9);
        viewIdMap.put(R.id.tvRate, 10);
        viewIdMap.put(R.id.tvManage, 11);
        viewIdMap.put(R.id.line2, 12);
        viewIdMap.put(R.id.simple_rating_bar, 13);
        viewIdMap.put(R.id.llVotes, 14);
        viewIdMap.put(R.id.tvVotes, 15);
        viewIdMap.put(R.id.tvVotesValue, 16);
        viewIdMap.put(R.id.llViews, 17);
        viewIdMap.put(R.id.tvViews, 18);
        viewIdMap.put(R.id.tvViewsValue, 19);
        viewIdMap.put(R.id.llAvg, 20);
        viewIdMap.put(R.id.tvAvgRating, 21);
        viewIdMap.put(R.id.tvAvgRatingValue, 22);
    }

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public DialogEdgingLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the highest slot, 22, plus one for slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, includedLayouts, viewIdMap));
    }

    private DialogEdgingLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: R.id.ivClose has slot 2, so bindings[2] becomes closeImage;
        // R.id.textView4 has slot 8 and becomes keysLabel; R.id.videoPlayerContainer has slot 4
        // and becomes videoContainer, the last argument.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (ShapeableImageView) bindings[2]
                , (View) bindings[3]
                , (View) bindings[12]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[20]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[14]
                , (RecyclerView) bindings[9]
                , (SimpleRatingBar) bindings[13]
                , (MaterialTextView) bindings[8]
                , (MaterialTextView) bindings[21]
                , (MaterialTextView) bindings[22]
                , (MaterialTextView) bindings[11]
                , (MaterialTextView) bindings[10]
                , (MaterialTextView) bindings[1]
                , (MaterialTextView) bindings[7]
                , (MaterialTextView) bindings[18]
                , (MaterialTextView) bindings[19]
                , (MaterialTextView) bindings[15]
                , (MaterialTextView) bindings[16]
                , (VLCVideoLayout) bindings[5]
                , (FrameLayout) bindings[4]
        );
        // Clears the root's tag after mapBindings has read it; setRootTag then ties the root view
        // back to this binding so it can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        // There are no variables to set; any id is answered with true and the value is dropped.
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing bound, clearing the flags is all a pass does.
            mDirtyFlags = 0L;
        }
    }

}
