package com.jalrenix.manhuntgaychat.additional.ad.helpers;

/**
 * Counterpart of IOnAdCallback for rewarded video, with an extra completion signal.
 */
public interface IOnAdVideoCallback {
    /**
     * Called when ad is not loaded yet
     */
    void onAdUnavailable();
    /**
     * Called if listener wants to skip this ad call. E.g. because of VIP
     */
    void onAdSkipped();
    /**
     * Called when video ad is completed. For example all the video was watched.
     */
    void onVideoCompleted();
    /**
     * Called when ad has been loaded and closed immediately
     */
    void onAdClosed();
}
