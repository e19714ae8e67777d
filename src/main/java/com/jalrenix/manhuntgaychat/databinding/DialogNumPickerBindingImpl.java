/*
 * Keeps the number-picker dialog in step with its inputs. The view model's title is shown in
 * valueText, edits to that text are written back, and both buttons forward clicks to one listener.
 * Setters OR a bit into mDirtyFlags and request a rebind: bit 1 is the click listener, bit 2 the
 * view model and bit 4 a full rebind. executeBindings later takes and clears the flags under the
 * lock. Only a full rebind attaches the listeners and the text watcher.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.generated.callback.OnClickListener;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.base.AbstractNumPickerViewModel;

public class DialogNumPickerBindingImpl extends DialogNumPickerBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // numPicker is found by its id, not by a binding tag, and fills slot 4 of the five slots
        // that mapBindings returns; that is why the constructor never clears its tag.
        sViewsWithIds.put(R.id.numPicker, 4);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    // Writes the text of valueText back to viewModel.title
    private InverseBindingListener valueTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String viewModelTitle = TextViewBindingAdapter.getTextString(valueText);
            boolean viewModelJavaLangObjectNull = false;
            AbstractNumPickerViewModel viewModel = DialogNumPickerBindingImpl.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setTitle(((String) viewModelTitle));
            }
        }
    };
    /**
     * Starts all-ones, but the constructor's invalidateAll overwrites it with 4.
     */
    private long mDirtyFlags = -1L;

    public DialogNumPickerBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                      @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogNumPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots from mapBindings: 0 the root layout, 1 valueText, 2 firstButton, 3 secondButton, 4
        // numPicker. The local field count passed here is 0, so no observable fields are tracked.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[2]
                , (AppCompatButton) bindings[3]
                , (NumberPicker) bindings[4]
                , (AppCompatTextView) bindings[1]
        );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        mCallback2 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: bit 4 matches both masks in executeBindings, so it
            // already covers pending bits 1 and 2.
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
        // an unknown id changes nothing and returns false.
        if (16 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (26 == variableId) {
            setViewModel((AbstractNumPickerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AbstractNumPickerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Example: with flags at 0, setViewModel gives 2. Then 2 & 6 = 2, so the title is
            // re-read and set, while 2 & 4 = 0, so the listeners are not reattached.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 1 matches neither mask in executeBindings. The button callbacks read
            // this.clickListener at click time, so a new listener applies on the next click
            // without touching any view.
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
        // Copied to a local so the null check and the call use the same listener; with none set,
        // the click is dropped.
        View.OnClickListener clickListener = this.clickListener;


        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
            // Both ids make the same call with the clicked view, so the listener must tell the
            // buttons apart by that argument.
            switch (sourceId) {
                case 1: {

                    clickListener.onClick(callbackArg_0);
                    break;
                }
                case 2: {

                    clickListener.onClick(callbackArg_0);
                    break;
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Because the flags are taken and cleared under the lock, a setter that runs during
            // this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelJavaLangObjectNull = false;
        java.lang.String viewModelTitle = null;
        AbstractNumPickerViewModel viewModel = this.viewModel;

        // When the view model is null the title stays null, and the setText below clears
        // valueText.
        if ((dirtyFlags & 0x6L) != 0) {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTitle = viewModel.getTitle();
            }
        }

        if ((dirtyFlags & 0x4L) != 0) {

            this.firstButton.setOnClickListener(mCallback2);
            this.secondButton.setOnClickListener(mCallback3);
            // Only the after-change inverse listener is attached, so any text change on valueText,
            // including the one made by the setText just below, is offered to setTitle.
            TextViewBindingAdapter.setTextWatcher(this.valueText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, valueTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.valueText, viewModelTitle);
        }
    }
}
