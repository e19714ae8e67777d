/*
 * Stand-in for com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl of the AndroidSwipeLayout
 * library, which no registry serves. Written from the app's swipe adapters: it remembers which
 * positions are open, gives a recycled row the open state of its new position, and in Single mode
 * closes the open row when another starts to open.
 */
package com.daimajia.swipe.implments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.util.Attributes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Unlike the library's class, this one implements no SwipeItemMangerInterface and has no openItem,
 * closeItem, closeAllItems or isOpen.
 */
public class SwipeItemRecyclerMangerImpl {

    private final SwipeAdapterInterface swipeAdapter;
    private Attributes.Mode mode = Attributes.Mode.Single;
    private final Set<Integer> openPositions = new HashSet<>();
    /** Each shown row's SwipeLayout with the listener that knows its current position. */
    private final Map<SwipeLayout, PositionListener> shownLayouts = new HashMap<>();

    public SwipeItemRecyclerMangerImpl(RecyclerView.Adapter adapter) {
        if (!(adapter instanceof SwipeAdapterInterface)) {
            throw new IllegalArgumentException("adapter should implement the SwipeAdapterInterface");
        }
        this.swipeAdapter = (SwipeAdapterInterface) adapter;
    }

    public void setMode(Attributes.Mode mode) {
        this.mode = mode;
        openPositions.clear();
        for (SwipeLayout layout : new ArrayList<>(shownLayouts.keySet())) {
            layout.close(false);
        }
    }

    /**
     * Ties the row's SwipeLayout to the position it now shows and gives it that position's open
     * state.
     */
    public void bindView(View target, int position) {
        SwipeLayout swipeLayout = target.findViewById(swipeAdapter.getSwipeLayoutResourceId(position));
        if (swipeLayout == null) {
            throw new IllegalStateException("can not find SwipeLayout in target view");
        }
        PositionListener listener = shownLayouts.get(swipeLayout);
        if (listener == null) {
            listener = new PositionListener(position);
            swipeLayout.addSwipeListener(listener);
            shownLayouts.put(swipeLayout, listener);
        }
        listener.position = position;
        listener.binding = true;
        if (openPositions.contains(position)) {
            swipeLayout.open(false);
        } else {
            swipeLayout.close(false);
        }
        listener.binding = false;
    }

    /** The shown rows that are open now. */
    public List<SwipeLayout> getOpenLayouts() {
        List<SwipeLayout> open = new ArrayList<>();
        for (Map.Entry<SwipeLayout, PositionListener> entry : shownLayouts.entrySet()) {
            if (openPositions.contains(entry.getValue().position)) {
                open.add(entry.getKey());
            }
        }
        return open;
    }

    /**
     * Private here, while the library's closeAllExcept is public.
     */
    private void closeAllExcept(SwipeLayout keep) {
        for (SwipeLayout layout : new ArrayList<>(shownLayouts.keySet())) {
            // Only a row on screen animates; one off screen snaps shut.
            if (layout != keep) layout.close(layout.isAttachedToWindow());
        }
    }

    private class PositionListener implements SwipeLayout.SwipeListener {
        int position;
        boolean binding;

        PositionListener(int position) {
            this.position = position;
        }

        @Override
        public void onStartOpen(SwipeLayout layout) {
            if (mode == Attributes.Mode.Single && !binding) {
                closeAllExcept(layout);
            }
        }

        @Override
        public void onOpen(SwipeLayout layout) {
            if (mode == Attributes.Mode.Single) openPositions.clear();
            openPositions.add(position);
        }

        @Override
        public void onClose(SwipeLayout layout) {
            openPositions.remove(position);
        }
    }
}
