/*
 * Lets a match card be swiped left or right but never dragged to reorder. The horizontal offset of
 * each draw is fed into the card's data holder, so its like and unlike progress updates live. A
 * finished swipe is reported to an optional listener. The marker views are looked up lazily when
 * flags are requested and are cleared after each swipe.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.match.helpers;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.match.MatchItemDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.match.MatchViewHolder;

public class MatchTouchHelperCallback extends ItemTouchHelper.Callback {
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Taken from whichever holder first asks for flags and cached until onSwiped clears them,
        // so the next card supplies fresh ones.
        if(likeMarker==null) {
            this.likeMarker = viewHolder.itemView.findViewById(R.id.markerLike);
        }
        if(unlikeMarker==null) {
            this.unlikeMarker = viewHolder.itemView.findViewById(R.id.markerUnlike);
        }

        // No drag directions, only left and right swipes.
        return makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    private volatile boolean swiping = false;

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

        Logger.logDebug(this, "onChildDraw dX=" + dX + " dY=" + dY + " actionState=" + actionState);

        // True whenever the card is displaced horizontally, and false once it settles back at
        // zero.
        swiping = (dX != 0);

        // A holder that is not a MatchViewHolder throws ClassCastException here, which is logged
        // instead of breaking the draw pass.
        try{
            MatchItemDataHolder dataHolder = ((MatchViewHolder)viewHolder).getDataHolder();

            if(dataHolder != null) {
                // Progress is scaled against the item view's current width; for example, a width
                // of 400 means a 200 offset gives full progress.
                dataHolder.updateSwipeProgress(dX, viewHolder.itemView.getWidth());
            }
        }
        catch (Exception e){
            Logger.logError(e);
        }
    }

    @Nullable
    private View likeMarker, unlikeMarker;

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        this.likeMarker = null;
        this.unlikeMarker = null;

        if(swipeListener != null){
            try {
                // Direction is ItemTouchHelper.LEFT or RIGHT; the data holder passed on is null if
                // the card was never bound.
                swipeListener.onItemSwiped(((MatchViewHolder) viewHolder).getDataHolder(), direction);
            }
            catch (ClassCastException e){
                Logger.logError(e);
            }
        }
    }

    @Nullable
    private IOnItemSwiped swipeListener;

    public interface IOnItemSwiped{
        void onItemSwiped(MatchItemDataHolder dataHolder, int direction);
    }
}
