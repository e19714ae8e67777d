/*
 * References the views of the report_user_layout form and provides static inflate helpers for it.
 * These include four radio buttons inside a RadioGroup, an edit text, a report button, a close
 * image, three text views and a divider. Callers inflate through these helpers, and the subclass
 * constructor assigns each field once.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.jalrenix.manhuntgaychat.R;

public abstract class ReportUserLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatRadioButton btn1;
    @NonNull
    public final AppCompatRadioButton btn2;
    @NonNull
    public final AppCompatRadioButton btn3;
    @NonNull
    public final AppCompatRadioButton btn4;
    @NonNull
    public final AppCompatButton btnReport;
    @NonNull
    public final AppCompatEditText etDescription;
    @NonNull
    public final ShapeableImageView ivClose;
    @NonNull
    public final View line1;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final MaterialTextView tvNote;
    @NonNull
    public final MaterialTextView tvReportProfile;
    @NonNull
    public final MaterialTextView tvWhyYouReporting;

    /**
     * The parameter order is not the field order: root comes sixth, between btnReport2 and
     * etDescription2. The subclass casts its slots in this order, so both must change together.
     */
    protected ReportUserLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatRadioButton btn12, AppCompatRadioButton btn22, AppCompatRadioButton btn32, AppCompatRadioButton btn42, AppCompatButton btnReport2, LinearLayout root2, AppCompatEditText etDescription2, ShapeableImageView ivClose2, View line12, RadioGroup radioGroup2, MaterialTextView tvNote2, MaterialTextView tvReportProfile2, MaterialTextView tvWhyYouReporting2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btn1 = btn12;
        this.btn2 = btn22;
        this.btn3 = btn32;
        this.btn4 = btn42;
        this.btnReport = btnReport2;
        this.root = root2;
        this.etDescription = etDescription2;
        this.ivClose = ivClose2;
        this.line1 = line12;
        this.radioGroup = radioGroup2;
        this.tvNote = tvNote2;
        this.tvReportProfile = tvReportProfile2;
        this.tvWhyYouReporting = tvWhyYouReporting2;
    }

    /**
     * Uses the default DataBindingComponent and delegates to the deprecated overload.
     */
    @NonNull
    public static ReportUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ReportUserLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToParent false. The caller must add the returned root
        // to a view tree itself, and the root's layout_ attributes are not applied until it gets a
        // parent. The cast fails if the layout resolves to another binding class.
        return (ReportUserLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.report_user_layout, null, false, component);
    }
}
