/*
 * Declares the views of a swipeable blocked-list row and three bindable inputs: a click listener,
 * a list interaction and a list item, which an implementing binding turns into view state. The
 * constructor only stores the view references it is handed. The abstract setters are where a
 * subclass records new inputs and schedules a rebind.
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
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.IOnListInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.dataholder.BaseListItemDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.views.SquareFrameLayoutForH;
import com.jalrenix.manhuntgaychat.mvvm.view.component.views.SquareImageViewForH;

public abstract class VhListBlockedItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomWrapperRight;
    @NonNull
    public final SquareFrameLayoutForH squareFrame;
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
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected IOnListInteraction mInteraction;
    @Bindable
    protected BaseListItemDataHolder mItem;

    /**
     * _localFieldCount is the number of observables the subclass may register. Each view arrives
     * already cast from the mapped bindings array.
     */
    protected VhListBlockedItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout bottomWrapperRight
        , SquareFrameLayoutForH squareFrame
        , AppCompatTextView titleText
        , View lineDecor
        , SquareImageViewForH mainImage
        , AppCompatTextView subtitleText
        , SwipeLayout swipeLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomWrapperRight = bottomWrapperRight;
        this.squareFrame = squareFrame;
        this.titleText = titleText;
        this.lineDecor = lineDecor;
        this.mainImage = mainImage;
        this.subtitleText = subtitleText;
        this.swipeLayout = swipeLayout;
    }
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    public abstract void setInteraction(@Nullable IOnListInteraction interaction);
    public abstract void setItem(@Nullable BaseListItemDataHolder item);
}
