/*
 * Declares the choose-location screen's binding: the five views the layout exposes as public final
 * fields, plus a bindable view model and click listener that the implementing binding stores and
 * reacts to.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.ChooseLocationViewModel;

public abstract class FragmentChooseLocationBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final AppCompatTextView myLocationButton;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final AppCompatEditText searchInput;
    /**
     * Read by the implementing binding to show searchText and to write typed text back.
     */
    @Bindable
    protected ChooseLocationViewModel mViewModel;
    @Bindable
    protected android.view.View.OnClickListener mClickListener;
    /**
     * _localFieldCount tells the base class how many observable fields the subclass registers. The
     * views are stored exactly as passed.
     */
    protected FragmentChooseLocationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout actionLayout
        , LinearLayout contentLayout
        , AppCompatTextView myLocationButton
        , MapView mapView
        , AppCompatEditText searchInput
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionLayout = actionLayout;
        this.contentLayout = contentLayout;
        this.myLocationButton = myLocationButton;
        this.mapView = mapView;
        this.searchInput = searchInput;
    }
    /**
     * Both setters are implemented by the layout's concrete binding, which also accepts them
     * through setVariable.
     */
    public abstract void setViewModel(@Nullable com.jalrenix.manhuntgaychat.mvvm.viewmodel.ChooseLocationViewModel viewModel);
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
}
