/*
 * A dialog base that fills the screen and tracks Rx subscriptions for its subclasses. onCreate
 * removes the title bar and clears the window background, and every setContentView overload then
 * stretches the window to match the parent in both directions. Subclasses register click
 * subscriptions through addDisposable, usually in onCreate, and onStop disposes all of them
 * together.
 */
package com.jalrenix.manhuntgaychat.additional.gdpr.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BaseFullscreenDialog extends Dialog {
    private CompositeDisposable disposables;

    /**
     * The window size is set here, after the content view exists, so that the layout cannot
     * override the full-screen size.
     */
    private void applyFullscreenLayout() {
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public void addDisposable(Disposable disposable) {
        // The container is created lazily on the first add, so a dialog that never subscribes
        // never allocates one.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }

        disposables.add(disposable);
    }

    public void clearDisposables() {
        // The container is disposed but not replaced, so CompositeDisposable disposes at once
        // anything added after this call.
        if (disposables != null) {
            disposables.dispose();
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // no title bar
        requestWindowFeature(1);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    protected void onStop() {
        super.onStop();
        // Runs after the dialog stops, so click streams stop firing once the dialog is hidden.
        clearDisposables();
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        applyFullscreenLayout();
    }

    public void setContentView(@NonNull View view) {
        super.setContentView(view);
        applyFullscreenLayout();
    }

    public void setContentView(@NonNull View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        applyFullscreenLayout();
    }

    public BaseFullscreenDialog(Context context) {
        super(context);
    }
}
