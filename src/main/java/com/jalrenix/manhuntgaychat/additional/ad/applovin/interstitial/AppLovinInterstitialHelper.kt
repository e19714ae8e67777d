/*
 * Keeps a single MAX interstitial loaded for an activity and shows it on demand. Construction
 * creates the ad and starts the first load. After each hide or display failure, the same ad object
 * is reloaded at once. show displays the ad only when it reports ready and otherwise tells the
 * callback the ad is unavailable. release destroys the ad and nulls the field.
 */
package com.jalrenix.manhuntgaychat.additional.ad.applovin.interstitial

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.common.utils.Logger
import com.jalrenix.manhuntgaychat.additional.ad.helpers.BaseAdHelper
import com.jalrenix.manhuntgaychat.additional.ad.helpers.IOnAdCallback

class AppLovinInterstitialHelper(private val activity: Activity) : BaseAdHelper(), IAppLovinInterstitial, MaxAdListener {
    private var interstitialAd: MaxInterstitialAd? = null

    init {
        createAndLoadAd()
    }

    private fun createAndLoadAd() {
        interstitialAd = MaxInterstitialAd("YOUR_APPLOVIN_INTERSTITIAL_AD_UNIT_ID", activity)
        interstitialAd?.setListener(this)
        interstitialAd?.loadAd()
    }

    override fun release() {
        super.release()
        try {
            // The field is nulled in finally even if destroy throws, so later show or reload calls
            // see null and do nothing.
            interstitialAd?.destroy()
        } catch (e: Throwable) {
            Logger.logError(this, e)
        } finally {
            interstitialAd = null
        }
    }

    override fun show(callback: IOnAdCallback?) {
        if (interstitialAd?.isReady == true) {
            interstitialAd?.showAd()
        } else {
            callback?.onAdUnavailable()
        }
    }

    override fun onAdLoaded(ad: MaxAd?) {

    }

    override fun onAdDisplayed(ad: MaxAd?) {

    }

    override fun onAdHidden(ad: MaxAd?) {
        interstitialAd?.loadAd()
    }

    override fun onAdClicked(ad: MaxAd?) {
    }

    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        // Waits 30,000 ms on the main looper before retrying; the field is read when the retry
        // runs, so a release in between turns it into a no-op.
        Handler(Looper.getMainLooper()).postDelayed({ reloadAd(this@AppLovinInterstitialHelper) }, 30_000)
    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        interstitialAd?.loadAd()
    }

    private fun reloadAd(helper: AppLovinInterstitialHelper) {
        helper.interstitialAd?.loadAd()
    }
}
