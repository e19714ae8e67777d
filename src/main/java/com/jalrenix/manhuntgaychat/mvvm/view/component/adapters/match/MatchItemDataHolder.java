/*
 * Holds one match card's swipe state as two observable fractions, like and unlike, each kept
 * between 0 and 1, so bound views can react while the card is dragged. The base holder is given a
 * null model.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.match;

import androidx.databinding.ObservableFloat;

import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.AbstractDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.custom.MatchInnerViewModel;

public class MatchItemDataHolder extends AbstractDataHolder<MatchInnerViewModel> {
    public ObservableFloat getUnlikeProgress() {
        return unlikeProgress;
    }

    public ObservableFloat getLikeProgress() {
        return likeProgress;
    }

    private ObservableFloat likeProgress = new ObservableFloat(0);  // 0 - 1
    private ObservableFloat unlikeProgress = new ObservableFloat(0);  // 0 - 1

    protected MatchItemDataHolder() {
        super(null);
    }

    /**
     * At most one fraction is nonzero after a call: a positive dX drives like, a negative dX
     * drives unlike, and zero resets both.
     */
    public void updateSwipeProgress(final float dX, int width){
        if(dX == 0){
            likeProgress.set(0);
            unlikeProgress.set(0);
        }
        else if(dX < 0){
            likeProgress.set(0);
            // Dragging half the width reaches full progress: with width 400 and dX -100, 100/400*2
            // gives 0.5, and any drag beyond 200 is capped at 1.
            float progress = Math.min(1, (float)Math.abs(dX) / width*2);
            unlikeProgress.set(progress);
        }
        else if(dX > 0){
            unlikeProgress.set(0);
            float progress = Math.min(1, (float)dX / width*2);
            likeProgress.set(progress);
        }
    }

    @Override
    public int getViewType() {
        return 0;
    }
}
