/*
 * Connects the login screen's views to a LoginViewModel and a click listener. Setting either
 * variable records a dirty bit and schedules a rebind. executeBindings then pushes loginModel's
 * login and password into the two text fields and attaches the listener. Text watchers installed
 * on the first full pass write whatever the user types back into the same loginModel. No
 * observable is registered, so later changes made to loginModel elsewhere reach the fields only
 * when the view model is set again or everything is invalidated.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.model.main.LoginModel;
import com.jalrenix.manhuntgaychat.mvvm.view.component.views.UnderlinedTextView;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.credential.LoginViewModel;

/**
 * Two-way binds the username and password inputs to viewModel.loginModel, and sends clicks on the
 * login button (id loginBtn) and the forgot-password link (id forgotPasswordBtn) to clickListener.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 9 are views found by id only. Slots 1 to 4 are the tagged views that carry
        // binding expressions, and slot 0 is the ScrollView root.
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.formFrame, 6);
        sViewsWithIds.put(R.id.usernameLayout, 7);
        sViewsWithIds.put(R.id.passwordLayout, 8);
        sViewsWithIds.put(R.id.loginButton, 9);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    // listeners
    private InverseBindingListener usernameInputAndroidTextAttrChanged = new InverseBindingListener() {
        // Runs after the user edits usernameInput. If viewModel or its loginModel is null at that
        // moment, the typed text is dropped rather than stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.loginModel.login
            String callbackArg_0 = TextViewBindingAdapter.getTextString(usernameInput);
            LoginViewModel viewModel = mViewModel;
            LoginModel viewModelLoginModel = viewModel != null ? viewModel.getLoginModel() : null;
            if (viewModelLoginModel != null) {
                viewModelLoginModel.setLogin(callbackArg_0);
            }
        }
    };
    /**
     * Does the same write-back for passwordInput into loginModel.password, with the same drop on a
     * null model.
     */
    private InverseBindingListener passwordInputAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.loginModel.password
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInput);
            LoginViewModel viewModel = mViewModel;
            LoginModel viewModelLoginModel = viewModel != null ? viewModel.getLoginModel() : null;
            if (viewModelLoginModel != null) {
                viewModelLoginModel.setPassword(callbackArg_0);
            }
        }
    };
    // dirty flags: 0x1 viewModel, 0x2 clickListener, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order follows the parent constructor's parameters, not slot order. The first
        // argument is the Button in slot 9 (id loginButton), and the two EditTexts come from slots
        // 1 and 2.
        super(bindingComponent, root, 0
            , (Button) bindings[9]
            , (LinearLayout) bindings[5]
            , (UnderlinedTextView) bindings[4]
            , (AppCompatButton) bindings[3]
            , (AppCompatEditText) bindings[1]
            , (TextInputLayout) bindings[7]
            , (FrameLayout) bindings[6]
            , (AppCompatEditText) bindings[2]
            , (TextInputLayout) bindings[8]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // Clearing the tags the layout used for mapping leaves the views' tags free; the root
        // instead gets the binding itself through setRootTag.
        this.mboundView0.setTag(null);
        this.usernameInput.setTag(null);
        this.passwordInput.setTag(null);
        this.actionButton.setTag(null);
        this.underlinedText.setTag(null);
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
        // 26 routes to setViewModel and 6 to setClickListener, the same ids each setter passes to
        // notifyPropertyChanged. Any other id returns false.
        if (26 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else if (6 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // Bit 0x2 only re-attaches the click listeners. For example, a new listener after the
            // first bind leaves 0x2, and 0x2 & 0x5 is 0, so the text fields keep what the user
            // typed.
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
            // Flags are copied and cleared under the lock, so a setter that runs during this pass
            // leaves its bit for the next one instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = mViewModel;
        View.OnClickListener clickListener = mClickListener;
        String viewModelLoginModelLogin = null;
        String viewModelLoginModelPassword = null;
        if ((dirtyFlags & 0x5L) != 0) {
            LoginModel viewModelLoginModel = viewModel != null ? viewModel.getLoginModel() : null;
            if (viewModelLoginModel != null) {
                // read viewModel.loginModel.login and viewModel.loginModel.password
                viewModelLoginModelLogin = viewModelLoginModel.getLogin();
                viewModelLoginModelPassword = viewModelLoginModel.getPassword();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The same listener serves both views, so it has to tell them apart by the clicked
            // View.
            this.actionButton.setOnClickListener(clickListener);
            this.underlinedText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // On the first pass these run before the watchers below are installed, so filling the
            // fields from the model does not echo back through onChange.
            TextViewBindingAdapter.setText(this.usernameInput, viewModelLoginModelLogin);
            TextViewBindingAdapter.setText(this.passwordInput, viewModelLoginModelPassword);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Watchers are added only on a full rebind (0x4). Passing null for the before, on and
            // after callbacks leaves just the inverse listener to report changes.
            TextViewBindingAdapter.setTextWatcher(this.usernameInput, null, null, null, usernameInputAndroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordInputAndroidTextAttrChanged);
        }
    }
}
