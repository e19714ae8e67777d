package com.jalrenix.manhuntgaychat.mvvm.view.component.ratingbar

/**
 * Listener for rating changes.
 */
interface OnRatingChangedListener {
    /**
     * Rating changed.
     *
     * @param oldRating the old rating
     * @param newRating the new rating
     */
    fun onRatingChanged(oldRating: Float, newRating: Float)
}
