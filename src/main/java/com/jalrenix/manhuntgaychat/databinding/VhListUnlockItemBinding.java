/*
 * Base binding for an unlock list row. It keeps final references to six row views and two bindable
 * variables. It declares no setters, so code holding this type can assign the variables only
 * through setVariable, while VhListUnlockItemBindingImpl adds the typed setters.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;
import com.jalrenix.manhuntgaychat.mvvm.view.component.views.SquareImageViewForH;

public abstract class VhListUnlockItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final View lineDecor;
    @NonNull
    public final SquareImageViewForH mainImage;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final SwipeLayout swipeLayout;
    // variables
    @Bindable
    protected com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.IOnListInteraction interactionListener;
    @Bindable
    protected com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.dataholder.BaseListItemDataHolder dataHolder;

    /**
     * Views are stored in parameter order, so swapping the two AppCompatTextView arguments would
     * still compile and bind the wrong view.
     */
    protected VhListUnlockItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout containerLayout
            , AppCompatTextView titleText
            , View lineDecor
            , SquareImageViewForH mainImage
            , AppCompatTextView subtitleText
            , SwipeLayout swipeLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.lineDecor = lineDecor;
        this.mainImage = mainImage;
        this.subtitleText = subtitleText;
        this.swipeLayout = swipeLayout;
    }
}
