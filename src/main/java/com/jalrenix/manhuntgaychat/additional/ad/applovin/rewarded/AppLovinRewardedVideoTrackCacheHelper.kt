/*
 * Loads an AppLovin rewarded ad as soon as the helper is built and shows it on request, reporting
 * the outcome through an IOnAdVideoCallback. showRewardedAd stores the callback, and the listener
 * methods call it later when the video completes or fails to display. When no ad is ready, the
 * callback is called at once, so the caller goes on either way. A new ad is loaded after the shown
 * one is hidden or fails to display, and a failed load is retried on the main looper.
 */
package com.jalrenix.manhuntgaychat.additional.ad.applovin.rewarded

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.jalrenix.manhuntgaychat.additional.ad.helpers.BaseAdHelper
import com.jalrenix.manhuntgaychat.additional.ad.helpers.IOnAdVideoCallback

class AppLovinRewardedVideoTrackCacheHelper(private val activity: Activity): BaseAdHelper(), MaxRewardedAdListener {

    private var rewardedAd: MaxRewardedAd? = null
    /**
     * Set by showRewardedAd and read by the listener methods. It is cleared only on the path where
     * no ad was ready.
     */
    private var callback: IOnAdVideoCallback? = null

    init {
        initAd()
    }

    private fun initAd() {
        rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", activity)
        rewardedAd?.setListener(this)
        rewardedAd?.loadAd()
    }

    /**
     * Runs the base release first, then destroys the rewarded ad.
     */
    override fun release() {
        super.release()
        rewardedAd?.destroy()
    }

    fun showRewardedAd(onAdCallback: IOnAdVideoCallback) {
        callback = onAdCallback
        if (rewardedAd != null && rewardedAd?.isReady == true) {
            rewardedAd?.showAd()
        } else {
            // With no ready ad, the caller is told at once that the video completed.
            onAdCallback.onVideoCompleted()
            callback = null
        }
    }

    override fun onAdLoaded(ad: MaxAd?) {

    }

    override fun onAdDisplayed(ad: MaxAd) {

    }

    /**
     * Loads the next ad once the shown one closes, so a later showRewardedAd can find it ready.
     */
    override fun onAdHidden(ad: MaxAd) {
        rewardedAd?.loadAd()
    }

    override fun onAdClicked(ad: MaxAd) {

    }

    // Retries loading after 30 seconds.
    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        // Each failed load schedules one more attempt on the main thread, so attempts repeat until
        // a load succeeds.
        Handler(Looper.getMainLooper()).postDelayed({reloadAd(this)}, 30000)
    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        // A failed display is also reported as completion, so the caller is not left waiting.
        callback?.onVideoCompleted()
        rewardedAd?.loadAd()
    }

    override fun onRewardedVideoStarted(ad: MaxAd) {

    }

    /**
     * Completion of the video is reported to the caller as onVideoCompleted.
     */
    override fun onRewardedVideoCompleted(ad: MaxAd) {
        callback?.onVideoCompleted()
    }

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {

    }

    private fun reloadAd(helper: AppLovinRewardedVideoTrackCacheHelper) {
        helper.rewardedAd?.loadAd()
    }

}
