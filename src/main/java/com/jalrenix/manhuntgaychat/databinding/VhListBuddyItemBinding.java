/*
 * Declares the views of a swipeable buddy-list row, including an action button, and three bindable
 * inputs that an implementing binding turns into view state. The constructor only stores the view
 * references it receives. The abstract setters are the entry points for the click listener, the
 * list interaction and the item.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.IOnListInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.dataholder.BaseListItemDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.views.SquareImageViewForH;

public abstract class VhListBuddyItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomWrapper;
    @NonNull
    public final AppCompatButton actionButton;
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
    protected View.OnClickListener clickListener;
    @Bindable
    protected IOnListInteraction interaction;
    @Bindable
    protected BaseListItemDataHolder itemHolder;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observables a subclass may
     * register. The views arrive already cast.
     */
    protected VhListBuddyItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout bottomWrapper
        , AppCompatButton actionButton
        , AppCompatTextView titleText
        , View lineDecor
        , SquareImageViewForH mainImage
        , AppCompatTextView subtitleText
        , SwipeLayout swipeLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomWrapper = bottomWrapper;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.lineDecor = lineDecor;
        this.mainImage = mainImage;
        this.subtitleText = subtitleText;
        this.swipeLayout = swipeLayout;
    }
    /**
     * Each setter takes a nullable value, so an implementation has to accept clearing any input.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    public abstract void setInteraction(@Nullable IOnListInteraction interaction);
    public abstract void setItem(@Nullable BaseListItemDataHolder item);
}
