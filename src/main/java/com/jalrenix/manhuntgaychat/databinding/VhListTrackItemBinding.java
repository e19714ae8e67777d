/*
 * Base binding for a track list row. It holds final references to the row's six views, set once in
 * the constructor, and two bindable variables that VhListTrackItemBindingImpl stores, reads when
 * binding texts and passes on clicks. Callers assign those variables through the two abstract
 * setters.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;
import com.jalrenix.manhuntgaychat.mvvm.view.component.views.SquareImageViewForH;

public abstract class VhListTrackItemBinding extends ViewDataBinding {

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
    /**
     * The subclass reads this both for the title and subtitle texts and, at click time, as the
     * argument handed to interactionListener.
     */
    @Bindable
    protected com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.dataholder.BaseListItemDataHolder dataHolder;

    /**
     * Views are stored in parameter order. The two AppCompatTextView parameters can be swapped
     * without a compile error, which would bind the wrong view.
     */
    protected VhListTrackItemBinding(Object _bindingComponent, View _root, int _localFieldCount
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

    /**
     * The implementation also sets a dirty bit and asks for a rebind besides storing the value.
     */
    public abstract void setInteractionListener(@Nullable com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.IOnListInteraction interactionListener);

    public abstract void setDataHolder(@Nullable com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.dataholder.BaseListItemDataHolder dataHolder);
}
