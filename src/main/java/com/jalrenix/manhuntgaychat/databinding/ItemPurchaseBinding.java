/*
 * Declares the title, price and button views and the two bindable inputs of a purchase row,
 * leaving their setters to a subclass; the static bind methods attach an already inflated
 * item_purchase view to a binding.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.listeners.IPurchaseClickListener;
import com.jalrenix.manhuntgaychat.mvvm.model.PurchaseItem;

/**
 * Binding for one subscription offer on the upgrade screen: its title and price, and the button that
 * hands the item to the purchase click listener.
 */
public abstract class ItemPurchaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatButton purchaseButton;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Read not when the row is bound but when the button is clicked, so it may be set before or
     * after the item.
     */
    @Bindable
    protected IPurchaseClickListener mClickListener;

    @Bindable
    protected PurchaseItem mPurchaseItem;

    protected ItemPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView priceText, AppCompatButton purchaseButton, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.priceText = priceText;
        this.purchaseButton = purchaseButton;
        this.titleText = titleText;
    }

    public abstract void setClickListener(@Nullable IPurchaseClickListener clickListener);

    public abstract void setPurchaseItem(@Nullable PurchaseItem purchaseItem);

    /**
     * Binds a view inflated from item_purchase by other means.
     */
    public static ItemPurchaseBinding bind(@NonNull View view) {
        // Passes DataBindingUtil's default component on to the two-argument form.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id resolving to this binding's class, so the view must be
        // the root of an item_purchase layout.
        return (ItemPurchaseBinding) bind(component, view, R.layout.item_purchase);
    }
}
