/*
 * Builds the move animation that GridManager plays for each item during a drag reflow.
 */
package com.jalrenix.manhuntgaychat.photomanager;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class GridUtils {

    /**
     * Animates translationX and translationY together from (x1, y1) to (x2, y2) over 400 ms at
     * constant speed; the set is returned unstarted so the caller can start or combine it.
     */
    public static AnimatorSet createMoveAnimator(View v, int x1, int y1, int x2, int y2) {

        AnimatorSet set = new AnimatorSet();
        ObjectAnimator xMove = ObjectAnimator.ofFloat(v, "translationX", x1, x2);
        ObjectAnimator yMove = ObjectAnimator.ofFloat(v, "translationY", y1, y2);
        set.playTogether(xMove, yMove);
        set.setInterpolator(new LinearInterpolator());
        set.setDuration(400L);
        return set;
    }
}
