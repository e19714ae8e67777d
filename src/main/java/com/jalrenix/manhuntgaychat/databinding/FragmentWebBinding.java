/*
 * Exposes the web page layout's WebView to callers. The implementation supplies it from the
 * inflated tree through the constructor. Because the field is final, it stays the same view for
 * the binding's life.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the web page screen.
 */
public abstract class FragmentWebBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;

    protected FragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }
}
