/*
 * Holds the upgrade screen's two views, a LinearLayout container and a title text, plus two
 * bindable variables: an UpgradeViewModel and a click listener. No setters or inflate methods are
 * declared here; the constructor passes the field count to ViewDataBinding and stores the views.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentUpgradeBinding extends ViewDataBinding {
    @Bindable
    protected com.jalrenix.manhuntgaychat.mvvm.viewmodel.UpgradeViewModel mVm;
    @Bindable
    protected android.view.View.OnClickListener mClickListener;
        @NonNull
        public final android.widget.LinearLayout container;
        @NonNull
        public final androidx.appcompat.widget.AppCompatTextView titleText;
    protected FragmentUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , androidx.appcompat.widget.AppCompatTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
    }
}
