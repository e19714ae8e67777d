/*
 * Keeps the range-picker dialog in step with its inputs. Three labels from NumRangePickerViewModel
 * are shown in the three value texts, edits to those texts are written back, and both buttons
 * forward clicks to one listener. Setters OR a bit into mDirtyFlags (1 for the click listener, 2
 * for the view model) and request a rebind, and invalidateAll sets 4 for a full rebind.
 * executeBindings takes and clears the flags under the lock. It attaches listeners and text
 * watchers only on a full rebind, and refreshes the labels when the view model or a full rebind is
 * pending.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.generated.callback.OnClickListener;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.numpickers.NumRangePickerViewModel;

public class DialogNumRangePickerBindingImpl extends DialogNumRangePickerBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three views are found by id, not by binding tag, and take slots 6 to 8 of the nine
        // slots from mapBindings; their tags are never cleared.
        sViewsWithIds.put(R.id.numPickersBlock, 6);
        sViewsWithIds.put(R.id.numPickerFirst, 7);
        sViewsWithIds.put(R.id.numPickerSecond, 8);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    // Writes the text of firstValueText back to viewModel.secondLabel
    private InverseBindingListener firstValueTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String viewModelSecondLabel = TextViewBindingAdapter.getTextString(firstValueText);
            boolean viewModelJavaLangObjectNull = false;
            NumRangePickerViewModel viewModel = DialogNumRangePickerBindingImpl.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setSecondLabel(((String) viewModelSecondLabel));
            }
        }
    };
    // Writes the text of secondValueText back to viewModel.thirdLabel
    private InverseBindingListener secondValueTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String viewModelThirdLabel = TextViewBindingAdapter.getTextString(secondValueText);
            boolean viewModelJavaLangObjectNull = false;
            NumRangePickerViewModel viewModel = DialogNumRangePickerBindingImpl.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setThirdLabel(((String) viewModelThirdLabel));
            }
        }
    };
    // Writes the text of thirdValueText back to viewModel.firstLabel
    private InverseBindingListener thirdValueTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String viewModelFirstLabel = TextViewBindingAdapter.getTextString(thirdValueText);
            boolean viewModelJavaLangObjectNull = false;
            NumRangePickerViewModel viewModel = DialogNumRangePickerBindingImpl.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setFirstLabel(((String) viewModelFirstLabel));
            }
        }
    };
    /**
     * Starts all-ones; the constructor's invalidateAll overwrites it with 4.
     */
    private long mDirtyFlags = -1L;

    public DialogNumRangePickerBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                           @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DialogNumRangePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 0 root layout, 1 thirdValueText, 2 firstValueText, 3 secondValueText, 4
        // leftButton, 5 rightButton, 6 pickersBlock, 7 firstPicker, 8 secondPicker.
        super(bindingComponent, root, 0
                , (Button) bindings[4]
                , (Button) bindings[5]
                , (AppCompatTextView) bindings[2]
                , (NumberPicker) bindings[7]
                , (NumberPicker) bindings[8]
                , (LinearLayout) bindings[6]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[1]
        );
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.firstValueText.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondValueText.setTag(null);
        this.thirdValueText.setTag(null);
        setRootTag(root);
        // mCallback3 carries source id 1 and is put on leftButton, while mCallback2 carries 2 and
        // is put on rightButton; _internalCallbackOnClick relies on that pairing.
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, since bit 4 matches both masks in executeBindings and so
            // covers pending bits 1 and 2.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches by variable id, matching the id each setter passes to notifyPropertyChanged;
        // any other id leaves the binding unchanged and returns false.
        if (16 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (26 == variableId) {
            setViewModel((NumRangePickerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NumRangePickerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Example: with flags at 0, setViewModel gives 2. Then 2 & 6 = 2, so all three labels
            // are re-read and set, while 2 & 4 = 0, so the listeners and watchers stay as they
            // are.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 1 is checked by no mask; clicks read this.clickListener when they happen, so a
            // new listener takes effect on the next click.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean clickListenerJavaLangObjectNull = false;
        // Copied to a local so the null check and the call see the same listener; with none set,
        // the click is ignored.
        View.OnClickListener clickListener = this.clickListener;


        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
            switch(sourceId) {
                // Passes the button field rather than the callback's view argument. Source 1 is
                // attached only to leftButton and source 2 only to rightButton, so the two are the
                // same view.
                case 1: {

                    clickListener.onClick(this.leftButton);
                    break;
                }
                case 2: {

                    clickListener.onClick(this.rightButton);
                    break;
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock lets a setter that runs mid-pass set
            // fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelJavaLangObjectNull = false;
        java.lang.String viewModelSecondLabel = null;
        java.lang.String viewModelThirdLabel = null;
        java.lang.String viewModelFirstLabel = null;
        NumRangePickerViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x6L) != 0) {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With a null view model, all three labels stay null and the texts are cleared below.
            if (viewModelJavaLangObjectNull) {


                viewModelFirstLabel = viewModel.getFirstLabel();
                viewModelSecondLabel = viewModel.getSecondLabel();
                viewModelThirdLabel = viewModel.getThirdLabel();
            }
        }

        if ((dirtyFlags & 0x4L) != 0) {

            this.leftButton.setOnClickListener(mCallback3);
            this.rightButton.setOnClickListener(mCallback2);
            // Each watcher reports only after-change events to its inverse listener, so text set
            // further down also flows back to the view model.
            TextViewBindingAdapter.setTextWatcher(this.firstValueText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, firstValueTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.secondValueText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, secondValueTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.thirdValueText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, thirdValueTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The views and labels are paired crosswise: firstValueText shows secondLabel,
            // secondValueText shows thirdLabel and thirdValueText shows firstLabel. Each inverse
            // listener writes back to the same label its view shows, so a round trip keeps every
            // label in place.
            TextViewBindingAdapter.setText(this.firstValueText, viewModelSecondLabel);
            TextViewBindingAdapter.setText(this.secondValueText, viewModelThirdLabel);
            TextViewBindingAdapter.setText(this.thirdValueText, viewModelFirstLabel);
        }
    }
}
