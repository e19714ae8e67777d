/*
 * Binds the email verification dialog: it maps ten views, wires the three buttons to shared click
 * callbacks and keeps the do-not-show-again checkbox in two-way sync with viewModel.skipReminder.
 * Setters store a variable, set its dirty bit and request a rebind; executeBindings snapshots and
 * clears the flags under the lock and applies only the work those bits call for. Clicks reach the
 * current clickListener through _internalCallbackOnClick, and checkbox toggles flow back through
 * checkedListener.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.generated.callback.OnClickListener;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.EmailVerifiedDialog;

public class DialogEmailVerificationBindingImpl extends DialogEmailVerificationBinding
        implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Only slots 5 to 9 are found by id; slots 1 to 4, the buttons and the checkbox, are not
        // listed and come from their binding tags in the layout.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.titlePopUpDialogTextView, 5);
        viewIdMap.put(R.id.messagePopUpDialogTextView, 6);
        viewIdMap.put(R.id.buttonsPopUpDialogLayout, 7);
        viewIdMap.put(R.id.doNotShowAgainBlock, 8);
        viewIdMap.put(R.id.iconPopUpDialogSimpleDraweeView, 9);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Each wraps this binding with a fixed id, so a click arrives at _internalCallbackOnClick with
     * 1, 2 or 3.
     */
    @Nullable
    private final View.OnClickListener thirdClickListener;
    @Nullable
    private final View.OnClickListener secondClickListener;
    @Nullable
    private final View.OnClickListener firstClickListener;
    /**
     * Bit 1 is clickListener, bit 2 is viewModel and bit 4 is a full rebind; -1 is replaced by 4
     * in the constructor.
     */
    private long mDirtyFlags = -1L;

    public DialogEmailVerificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }

    private DialogEmailVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[3]
                , (AppCompatButton) bindings[1]
                , (AppCompatButton) bindings[2]
                , (LinearLayout) bindings[7]
                , (AppCompatCheckBox) bindings[4]
                , (LinearLayout) bindings[8]
                , (SimpleDraweeView) bindings[9]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[5]
        );
        // Clears the tags mapBindings read from these views and from the root.
        this.thirdButton.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.doNotShowAgainCheckBox.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The ids 1, 2 and 3 have to match the cases in _internalCallbackOnClick.
        this.thirdClickListener = new OnClickListener(this, 3);
        this.secondClickListener = new OnClickListener(this, 2);
        this.firstClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 4, which executeBindings treats as needing both the listener wiring
            // and the checkbox state.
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
        // 6 and 26 are the variable ids this layout accepts; a value of the wrong type throws
        // ClassCastException at the cast, and any other id returns false.
        if (6 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (26 == variableId) {
            setViewModel((EmailVerifiedDialog.EmailVerifiedViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 1 alone matches neither mask in executeBindings, so no view is touched; the new
            // listener still takes effect because each click reads this.clickListener at that
            // moment.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * A explicit way to set the value of {@link #viewModel}
     */
    @Override
    public void setViewModel(@Nullable EmailVerifiedDialog.EmailVerifiedViewModel viewModel) {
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
            case 3: {
                clickListener = this.clickListener;
                if ((clickListener != null)) {
                    clickListener.onClick(this.thirdButton);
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
        // Stays false when viewModel is null, so the box is then unchecked.
        boolean viewModelSkipReminder = false;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        EmailVerifiedDialog.EmailVerifiedViewModel viewModel = this.viewModel;
        // Worked case: after setViewModel the flags are 2; 2 & 6 is nonzero so skipReminder is
        // read, but 2 & 4 is zero so listeners are not reattached. The first pass, with flags 4,
        // passes both tests.
        if ((0x6L & dirtyFlags) != 0) {
            if ((viewModel != null)) {
                // read viewModel.skipReminder
                viewModelSkipReminder = viewModel.getSkipReminder();
            }
        }

        if ((0x4L & dirtyFlags) != 0) {
            this.thirdButton.setOnClickListener(this.thirdClickListener);
            this.firstButton.setOnClickListener(this.firstClickListener);
            this.secondButton.setOnClickListener(this.secondClickListener);
            // No extra change listener is given; the inverse listener calls
            // checkedListener.onChange on every toggle.
            CompoundButtonBindingAdapter.setListeners(this.doNotShowAgainCheckBox, null, checkedListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.doNotShowAgainCheckBox, viewModelSkipReminder);
        }
    }

    /**
     * As an instance field initializer it is set before the constructor body reaches
     * invalidateAll, so it is ready for the first bind. A toggle made while viewModel is null is
     * not stored anywhere.
     */
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isChecked = doNotShowAgainCheckBox.isChecked();
            EmailVerifiedDialog.EmailVerifiedViewModel viewModel = DialogEmailVerificationBindingImpl.this.viewModel;
            if ((viewModel != null)) {
                viewModel.setSkipReminder(isChecked);
            }
        }
    };
}
