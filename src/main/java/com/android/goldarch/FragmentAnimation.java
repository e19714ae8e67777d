/*
 * Holds an optional transition and up to four custom animation resources and applies them to a
 * FragmentTransaction. The value -1 marks a value as unset.
 */
package com.android.goldarch;

import androidx.annotation.AnimRes;
import androidx.annotation.AnimatorRes;
import androidx.fragment.app.FragmentTransaction;

/**
 * Holds the transition and custom animations applied to a
 * {@link androidx.fragment.app.FragmentTransaction}.
 * @see androidx.fragment.app.FragmentTransaction
 */

public class FragmentAnimation {
	private int transition = -1;
	private int enterAnim = -1;
	private int exitAnim = -1;
	private int popEnterAnim = -1;
	private int popExitAnim = -1;

	public FragmentAnimation() { }

	public void apply(FragmentTransaction fragmentTransaction) {
		if (transition != -1) {
			fragmentTransaction.setTransition(transition);
		}

		// Uses the four-argument form only when all four are set. For example, enter=10, exit=11,
		// popEnter=-1, popExit=-1 falls to the two-argument form, so pops get no custom animation.
		// Any negative value counts as unset here, while transition is skipped only at exactly -1.
		if (enterAnim >= 0 && exitAnim >= 0 && popEnterAnim >= 0 && popExitAnim >= 0)	{
			fragmentTransaction.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim);
		} else if (enterAnim >= 0 && exitAnim >= 0) {
			fragmentTransaction.setCustomAnimations(enterAnim, exitAnim);
		}
	}

	public FragmentAnimation(@AnimatorRes @AnimRes int enter, @AnimatorRes @AnimRes int exit,
	                         @AnimatorRes @AnimRes int popEnter, @AnimatorRes @AnimRes int popExit) {
	    // Runs the no-argument constructor first, leaving transition at -1 so only the custom
	    // animations apply.
	    this();
	    this.enterAnim = enter;
	    this.exitAnim = exit;
	    this.popEnterAnim = popEnter;
	    this.popExitAnim = popExit;
    }

    public static FragmentAnimation of(@AnimatorRes @AnimRes int enter, @AnimatorRes @AnimRes int exit,
                                       @AnimatorRes @AnimRes int popEnter, @AnimatorRes @AnimRes int popExit) {
	    return new FragmentAnimation(enter, exit, popEnter, popExit);
    }

}
