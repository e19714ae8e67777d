/*
 * Binds the start screen: a RelativeLayout root with two images found by id, and two buttons and
 * an underlined text in slots 1 to 3. It has two variables, a StartViewModel and a click listener.
 * Each setter stores its value, sets its dirty bit, notifies property observers and schedules a
 * rebind. executeBindings then attaches the one click listener to the three clickable views when
 * the listener or a full rebind is pending. The view model is stored, but no view reads from it
 * here.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.view.component.views.UnderlinedTextView;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.StartViewModel;

/**
 * Sends clicks on the sign-up (id signUpBtn), login (id loginBtn) and terms (id termsBtn) views to
 * the click handler. The two images are cross-faded by the fragment.
 */
public class FragmentStartBindingImpl extends FragmentStartBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The images get slots 4 and 5 by id, and the buttons and text fill slots 1 to 3. The
        // super call passes slot 5 before slot 4, so the order there must follow the base
        // constructor's parameters.
        sViewsWithIds.put(R.id.heroImage, 4);
        sViewsWithIds.put(R.id.logoImage, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // dirty flags: 0x1 viewModel, 0x2 clickHandler, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public FragmentStartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentStartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[4]
            , (AppCompatButton) bindings[1]
            , (AppCompatButton) bindings[2]
            , (UnderlinedTextView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.signUpButton.setTag(null);
        this.loginButton.setTag(null);
        this.termsText.setTag(null);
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
        // Ids 26 and 6 select the view model and the click handler; any other id returns false so
        // the caller knows this layout has no such variable.
        if (26 == variableId) {
            setViewModel((StartViewModel) variable);
        }
        else if (6 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StartViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        this.mClickListener = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StartViewModel viewModel = mViewModel;
        View.OnClickListener clickHandler = mClickListener;
        // Mask 0x6 joins the click-handler bit 0x2 and the full-rebind bit 0x4. A pass after only
        // setViewModel has flags 0x1, and 0x1 & 0x6 = 0, so it leaves the listeners untouched. A
        // null handler is set as is, clearing the views' listeners. Because one listener serves
        // three views, it must tell them apart by the view it receives.
        if ((dirtyFlags & 0x6L) != 0) {
            this.signUpButton.setOnClickListener(clickHandler);
            this.loginButton.setOnClickListener(clickHandler);
            this.termsText.setOnClickListener(clickHandler);
        }
    }
}
