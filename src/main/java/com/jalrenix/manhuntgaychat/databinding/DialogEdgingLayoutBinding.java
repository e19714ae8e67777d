/*
 * Declares the view holder for the dialog_edging_layout resource: a title and close image, a video
 * area holding a VLCVideoLayout, uploader and keys rows, a rating bar and labels with values for
 * votes, views and average rating. There are no bindable variables, so callers fill the views
 * directly through the public final fields. The static inflate methods inflate the layout without
 * a parent, and the data binding runtime returns the concrete subclass that fills these fields
 * from the mapped views.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.view.component.ratingbar.SimpleRatingBar;

import org.videolan.libvlc.util.VLCVideoLayout;

public abstract class DialogEdgingLayoutBinding extends ViewDataBinding {


    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ShapeableImageView closeImage;
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final LinearLayout uploaderLayout;
    @NonNull
    public final LinearLayout avgLayout;
    @NonNull
    public final LinearLayout viewsLayout;
    @NonNull
    public final LinearLayout votesLayout;
    /**
     * Nothing in this binding sets an adapter on the list; showing keys is left to whoever holds
     * the binding.
     */
    @NonNull
    public final RecyclerView keysList;
    @NonNull
    public final SimpleRatingBar ratingBar;
    @NonNull
    public final MaterialTextView keysLabel;
    @NonNull
    public final MaterialTextView avgRatingLabel;
    @NonNull
    public final MaterialTextView avgRatingValue;
    @NonNull
    public final MaterialTextView manageText;
    @NonNull
    public final MaterialTextView rateText;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView uploadedByText;
    @NonNull
    public final MaterialTextView viewsLabel;
    @NonNull
    public final MaterialTextView viewsValue;
    @NonNull
    public final MaterialTextView votesLabel;
    @NonNull
    public final MaterialTextView votesValue;
    /**
     * This binding only stores the reference and never attaches anything to it.
     */
    @NonNull
    public final VLCVideoLayout videoLayout;
    @NonNull
    public final FrameLayout videoContainer;

    /**
     * The parameter order decides which view lands in which field; the subclass passes casts from
     * its bindings array in exactly this order, so changing it here without changing the subclass
     * puts views in the wrong fields or throws ClassCastException.
     */
    protected DialogEdgingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        LinearLayout rootLayout, ShapeableImageView closeImage, View line1, View line2,
                                        LinearLayout uploaderLayout, LinearLayout avgLayout, LinearLayout viewsLayout,
                                        LinearLayout votesLayout, RecyclerView keysList, SimpleRatingBar ratingBar,
                                        MaterialTextView keysLabel, MaterialTextView avgRatingLabel, MaterialTextView avgRatingValue,
                                        MaterialTextView manageText, MaterialTextView rateText, MaterialTextView titleText,
                                        MaterialTextView uploadedByText, MaterialTextView viewsLabel, MaterialTextView viewsValue,
                                        MaterialTextView votesLabel, MaterialTextView votesValue, VLCVideoLayout videoLayout,
                                        FrameLayout videoContainer) {
        // _localFieldCount is the number of observable fields the base class tracks; the subclass
        // passes 0 because this layout binds none.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.closeImage = closeImage;
        this.line1 = line1;
        this.line2 = line2;
        this.uploaderLayout = uploaderLayout;
        this.avgLayout = avgLayout;
        this.viewsLayout = viewsLayout;
        this.votesLayout = votesLayout;
        this.keysList = keysList;
        this.ratingBar = ratingBar;
        this.keysLabel = keysLabel;
        this.avgRatingLabel = avgRatingLabel;
        this.avgRatingValue = avgRatingValue;
        this.manageText = manageText;
        this.rateText = rateText;
        this.titleText = titleText;
        this.uploadedByText = uploadedByText;
        this.viewsLabel = viewsLabel;
        this.viewsValue = viewsValue;
        this.votesLabel = votesLabel;
        this.votesValue = votesValue;
        this.videoLayout = videoLayout;
        this.videoContainer = videoContainer;
    }

    @NonNull
    public static DialogEdgingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default DataBindingComponent set through DataBindingUtil, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogEdgingLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component
    ) {
        // Inflates with a null parent and attachToParent false, so the returned root has no parent
        // and no parent LayoutParams; the caller must attach it, for example as a dialog's content
        // view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_edging_layout, null, false, component);
    }


}
