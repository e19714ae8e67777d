/*
 * Fills the permission dialog from one PermissionHelper.PERMISSION value. Its icon resource,
 * message, title and button title go to iconImage, messageText, detailText and actionButton, and
 * clicks on actionButton and linkText go to one shared listener. Binding runs one way only; no
 * text is written back. Setters OR a bit into mDirtyFlags (1 for the permission, 2 for the click
 * listener) and invalidateAll sets 4 for a full rebind. executeBindings takes and clears the flags
 * under the lock before updating only what changed.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalrenix.manhuntgaychat.generated.callback.OnClickListener;
import com.jalrenix.manhuntgaychat.mvvm.helpers.PermissionHelper;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.PermissionDialog;

public class DialogPermissionBindingImpl extends DialogPermissionBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view is found by id alone: all six slots from mapBindings come from binding tags, so
        // the constructor clears every tag.
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    private long mDirtyFlags = -1L;

    public DialogPermissionBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                       @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 0 root layout, 1 iconImage, 2 detailText, 3 messageText, 4 actionButton, 5
        // linkText.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
        );
        this.actionButton.setTag(null);
        this.linkText.setTag(null);
        this.iconImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        // Source id 1 goes with actionButton and source id 2 with linkText, as attached in
        // executeBindings.
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: bit 4 matches both masks in executeBindings, so it covers
            // any pending bits.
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
        // Dispatches by variable id, matching what each setter passes to notifyPropertyChanged;
        // any other id returns false.
        if (17 == variableId) {
            setPermission((PermissionHelper.PERMISSION) variable);
        } else if (10 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPermission(@Nullable PermissionHelper.PERMISSION permission) {
        this.permission = permission;
        synchronized (this) {
            // Example: with flags at 0, setPermission gives 1. Then 1 & 5 = 1, so the icon and
            // texts are refreshed, while 1 & 4 = 0, so the click listeners are not reattached.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 2 is checked by no mask; clicks read this.clickListener when they happen, so a
            // new listener applies on the next click.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(10);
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
        // clicks do nothing.
        View.OnClickListener clickListener = this.clickListener;


        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
            switch(sourceId) {
                case 1: {

                    // Both ids forward the clicked view, so the listener tells actionButton from
                    // linkText by that argument.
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
            // Clearing under the lock means a setter running mid-pass leaves fresh bits and a new
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDetail = null;
        java.lang.String viewModelButton = null;
        java.lang.String viewModelMessage = null;
        int permissionImageRes = 0;
        boolean permissionJavaLangObjectNull = false;
        PermissionHelper.PERMISSION permission = this.permission;

        if ((dirtyFlags & 0x5L) != 0) {
            permissionJavaLangObjectNull = (permission) != (null);
            // With a null permission, the three strings stay null and the icon resource stays 0,
            // and these values are still passed to the views below.
            if (permissionJavaLangObjectNull) {


                permissionImageRes = permission.getIconRes();


                viewModelMessage = permission.getMessage();
                viewModelDetail = permission.getTitle();
                viewModelButton = permission.getButtonTitle();
            }
        }

        if ((dirtyFlags & 0x4L) != 0) {

            this.actionButton.setOnClickListener(mCallback1);
            this.linkText.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.actionButton, viewModelButton);
            PermissionDialog.setImageSrc(this.iconImage, permissionImageRes);
            TextViewBindingAdapter.setText(this.messageText, viewModelMessage);
            TextViewBindingAdapter.setText(this.detailText, viewModelDetail);
        }
    }
}
