/*
 * Binds the report-user screen to a ReportUserViewModel in both directions and routes its two
 * buttons to one shared click listener. profileDisplayName, comment and selectedReasonText fill
 * the title, the reason input and a reason text view. Those two text views also carry watchers
 * that write user edits back into the comment and selectedReasonText observables. Setters and
 * observable changes set bits in mDirtyFlags under the lock and request a rebind, and
 * executeBindings refreshes only the views whose inputs changed. Clicks on the submit layout and
 * cancel button return through _internalCallbackOnClick, which forwards them to whatever
 * clickListener is set at click time.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.generated.callback.OnClickListener;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.ReportUserViewModel;

public class FragmentReportUserBindingImpl extends FragmentReportUserBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by id: reasonInnerBlock lands in slot 6 and
        // arrow in slot 7, after the views in slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reasonInnerBlock, 6);
        sViewsWithIds.put(R.id.arrow, 7);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final AppCompatTextView mboundView3;
    // click callbacks
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;

    public FragmentReportUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root ScrollView, 1 the title, 2 the submit layout, 3 the reason
        // text view, 4 the reason input, 5 the cancel button, and 6 and 7 the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentReportUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: 0 for viewModel.comment and 1 for viewModel.selectedReasonText,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (AppCompatImageView) bindings[7]
            , (AppCompatEditText) bindings[4]
            , (RelativeLayout) bindings[2]
            , (LinearLayout) bindings[6]
            , (AppCompatButton) bindings[5]
            , (AppCompatTextView) bindings[1]
            );
        this.reasonEditText.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.submitLayout.setTag(null);
        this.cancelButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 2);
        // Sets only the full-rebind bit, so the first pass attaches watchers and click callbacks
        // and fills every text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the clickListener variable, 26 of the viewModel variable
        if (6 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (26 == variableId) {
            setViewModel((ReportUserViewModel) variable);
        }
        else {
            // Any other id is rejected with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // A new listener needs no view update because clicks read this field when they happen; bit
        // 0x4 sits outside every mask tested in executeBindings.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ReportUserViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 passes the masks 0x18, 0x19 and 0x1a, so a new view model refreshes the title,
            // the reason input and the reason text view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers come from the updateRegistration calls in executeBindings; unknown slots
        // report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelComment((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedReasonText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelComment(ObservableField<String> ViewModelComment, int fieldId) {
        // Field id 0 is how an ObservableField reports a new value; bit 0x1 then refreshes only
        // the reason input.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedReasonText(ObservableField<String> ViewModelSelectedReasonText, int fieldId) {
        // Bit 0x2 refreshes only the reason text view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits together under the lock keeps a change that arrives
            // mid-pass for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReportUserViewModel viewModel = mViewModel;
        ObservableField<String> viewModelComment = null;
        String viewModelNickName = null;
        ObservableField<String> viewModelSelectedReasonText = null;
        String viewModelCommentGet = null;
        String viewModelSelectedReasonTextGet = null;

        // 0x1b is every bit except 0x4, so a listener change alone reads nothing from the view
        // model.
        if ((dirtyFlags & 0x1bL) != 0) {


            // Example: a new view model sets 0x8, which passes this mask and the two below, so all
            // three values are read. A comment edit sets only 0x1 and skips the display name.
            if ((dirtyFlags & 0x18L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.profileDisplayName
                        viewModelNickName = viewModel.getProfileDisplayName();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.comment
                        viewModelComment = viewModel.getComment();
                    }
                    // Registered in slot 0 even when null, so the slot follows whatever comment
                    // field the current view model has.
                    updateRegistration(0, viewModelComment);


                    if (viewModelComment != null) {
                        // read viewModel.comment.get()
                        viewModelCommentGet = viewModelComment.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedReasonText
                        viewModelSelectedReasonText = viewModel.getSelectedReasonText();
                    }
                    // Slot 1 likewise follows selectedReasonText.
                    updateRegistration(1, viewModelSelectedReasonText);


                    // With no view model or no field, the text stays null and is passed on to the
                    // view as such.
                    if (viewModelSelectedReasonText != null) {
                        // read viewModel.selectedReasonText.get()
                        viewModelSelectedReasonTextGet = viewModelSelectedReasonText.get();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // TextViewBindingAdapter.setText does nothing when the view already holds equal text,
            // so a value the watcher just wrote back does not set the text again.
            TextViewBindingAdapter.setText(this.reasonEditText, viewModelCommentGet);
        }
        // Runs only on a full rebind: the watchers and click callbacks do not depend on any
        // variable, so they are attached once.
        if ((dirtyFlags & 0x10L) != 0) {

            // Each watcher's after-change hook calls the matching InverseBindingListener, pushing
            // typed text into the view model.
            TextViewBindingAdapter.setTextWatcher(this.reasonEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, reasonEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            this.submitLayout.setOnClickListener(mCallback4);
            this.cancelButton.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, viewModelSelectedReasonTextGet);
        }
        // The title shows profileDisplayName, read as a plain String with no observable slot, so
        // it changes only with a new view model or a full rebind.
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelNickName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source id 1 is the submit layout and 2 the cancel button; the listener receives the
        // bound view field, not callbackArg_0.
        switch (sourceId) {
            case 1: {
                // clickListener
                View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
                // With no listener set, the click is dropped.
                if (clickListenerJavaLangObjectNull) {
                        clickListener.onClick(this.submitLayout);
                }
                break;
            }
            case 2: {
                // clickListener
                View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                        clickListener.onClick(this.cancelButton);
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener reasonEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.comment.get()
            //         is viewModel.comment.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(reasonEditText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.comment
            ObservableField<String> viewModelComment = null;
            // viewModel.comment != null
            boolean viewModelCommentJavaLangObjectNull = false;
            // viewModel
            ReportUserViewModel viewModel = mViewModel;



            // Typed text is dropped when there is no view model or no comment field. Otherwise
            // set() notifies slot 0, which marks 0x1 and schedules a pass whose setText finds the
            // text already equal.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelComment = viewModel.getComment();

                viewModelCommentJavaLangObjectNull = (viewModelComment) != (null);
                if (viewModelCommentJavaLangObjectNull) {




                    viewModelComment.set(((String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same write-back path for the reason text view, into selectedReasonText; its set() returns
     * through slot 1 as bit 0x2.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.selectedReasonText.get()
            //         is viewModel.selectedReasonText.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // viewModel.selectedReasonText
            ObservableField<String> viewModelSelectedReasonText = null;
            // viewModel.selectedReasonText != null
            boolean viewModelSelectedReasonTextJavaLangObjectNull = false;
            // viewModel
            ReportUserViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSelectedReasonText = viewModel.getSelectedReasonText();

                viewModelSelectedReasonTextJavaLangObjectNull = (viewModelSelectedReasonText) != (null);
                if (viewModelSelectedReasonTextJavaLangObjectNull) {




                    viewModelSelectedReasonText.set(((String) callbackArg_0));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.comment
        0x2L: viewModel.selectedReasonText
        0x4L: clickListener
        0x8L: viewModel
        0x10L: full rebind
    flag mapping end*/
}
