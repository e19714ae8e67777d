/*
 * Extends the base adapter with a swipe-layout manager built around this adapter, and setSwipeMode
 * forwards the mode to that manager. onBindViewHolder and onCreateViewHolder are redeclared
 * abstract, so subclasses must write their own binding rather than inherit the base one.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base;

import android.view.ViewGroup;

import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.daimajia.swipe.util.Attributes;

public abstract class AbstractSwipeAdapter<VM extends AbstractDataHolder, VH extends AbstractViewHolder, I extends IOnInteraction<VM>>
        extends AbstractAdapter<VM, VH, I> implements SwipeItemMangerInterface, SwipeAdapterInterface {

    public SwipeItemRecyclerMangerImpl swipeManager = new SwipeItemRecyclerMangerImpl(this);

    @Override
    public abstract void onBindViewHolder(VH holder, int position);

    @Override
    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public void setSwipeMode(Attributes.Mode mode) {
        swipeManager.setMode(mode);
    }
}
