/*
 * Shows a MAX interstitial at most once per profile and, after enough counted shows, switches
 * callers to an upgrade dialog until a day has passed. Counters live in Prefs under keys prefixed
 * with the class name: the show count, the time the upgrade phase began and the set of profile ids
 * already served. Callers ask resolveStrategy for a profile and, on AD, call showForProfile, which
 * records the profile before showing. Loading follows the same pattern of an immediate reload
 * after hide and a delayed reload after a load failure.
 */
package com.jalrenix.manhuntgaychat.additional.ad.applovin.interstitial.fullsize

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.common.utils.Logger
import com.jalrenix.manhuntgaychat.additional.ad.helpers.BaseAdHelper
import com.jalrenix.manhuntgaychat.additional.ad.helpers.IMoPubInterstitial
import com.jalrenix.manhuntgaychat.additional.ad.helpers.IOnAdCallback
import com.jalrenix.manhuntgaychat.additional.ad.helpers.STRATEGY
import com.jalrenix.manhuntgaychat.mvvm.helpers.TimeHelper
import com.jalrenix.manhuntgaychat.mvvm.view.activity.IMainController
import com.jalrenix.manhuntgaychat.utils.Prefs
import java.util.HashSet
import java.util.concurrent.TimeUnit

class AppLovinInterstitialFullSizeHelper(private val activity: Activity,
                                         private val mainController: IMainController?) : BaseAdHelper(), IMoPubInterstitial, MaxAdListener {
    companion object {
        private val countShownKey = AppLovinInterstitialFullSizeHelper::class.java.name + "ARG_COUNT_SHOWN"
        private val lastTimestampKey = AppLovinInterstitialFullSizeHelper::class.java.name + "ARG_LAST_TIMESTAMP"
        private val profilesKey = AppLovinInterstitialFullSizeHelper::class.java.name + "ARG_PROFILES"
    }

    private var interstitialAd: MaxInterstitialAd? = null

    init {
        createAndLoadAd()
    }

    private fun createAndLoadAd() {
        interstitialAd = MaxInterstitialAd("YOUR_APPLOVIN_INTERSTITIAL_AD_UNIT_ID", activity)
        interstitialAd?.setListener(this)
        interstitialAd?.loadAd()
    }

    private fun addProfile(profileId: String) {
        // A missing key starts from an empty set; both branches add the id, and since it is a set
        // a repeated id leaves it unchanged.
        val profiles = Prefs.getStringSet(profilesKey, HashSet())
        if (profiles.size == 0) {
            profiles.add(profileId)
        } else if (!profiles.contains(profileId)) {
            profiles.add(profileId)
        }
        Prefs.putStringSet(profilesKey, profiles)
    }

    /**
     * Returns to the starting state of zero timestamp, zero shows and no served profiles, so new
     * profiles resolve to AD again.
     */
    private fun resetCounters() {
        setLastTimestamp(0)
        resetCountShown()
        clearProfiles()
    }

    override fun release() {
        super.release()
        try {
            interstitialAd?.destroy()
        } catch (e: Throwable) {
            Logger.logError(this, e)
        } finally {
            interstitialAd = null
        }
    }

    /**
     * Example: with a count of 5 and lastShown 0, the first call stores now and returns
     * UPGRADE_DIALOG. A call 24 or more hours later resets everything and returns NOT_REQUIRED,
     * and the next new profile gets AD. A profile already in the set returns NOT_REQUIRED before
     * any count check.
     */
    fun resolveStrategy(profileId: String): STRATEGY {
        return if (isProfileAdded(profileId)) { // Ad was already shown for this profile
            STRATEGY.NOT_REQUIRED
        } else if (getCountShown() > 4) {
            val lastShown = getLastTimestamp()
            val now = TimeHelper.currentTimeMillis()
            if (lastShown != 0L && now - lastShown >= TimeUnit.DAYS.toMillis(1)) {
                resetCounters()
                STRATEGY.NOT_REQUIRED
            } else {
                // Without a main controller the timestamp is never stored, so lastShown stays 0,
                // the one-day reset cannot trigger and every call returns UPGRADE_DIALOG.
                if (mainController != null && lastShown == 0L) {
                    setLastTimestamp(now)
                }
                STRATEGY.UPGRADE_DIALOG
            }
        } else STRATEGY.AD
    }

    override fun showAd(callback: IOnAdCallback?) {
        if (interstitialAd?.isReady == true) {
            callback?.onAdClosed()
            interstitialAd?.showAd()
        } else {
            // An unavailable ad still increments the count, so failed attempts also move toward
            // the upgrade phase.
            incrementCountShown()
            callback?.onAdUnavailable()
        }
    }

    fun showForProfile(profileId: String, callback: IOnAdCallback?) {
        addProfile(profileId)
        showAd(callback)
    }

    override fun onAdLoaded(ad: MaxAd?) {

    }

    override fun onAdDisplayed(ad: MaxAd?) {
        // Successful shows are counted when the SDK reports the display, not when showAd is
        // called.
        incrementCountShown()
    }

    override fun onAdHidden(ad: MaxAd?) {
        interstitialAd?.loadAd()
    }

    override fun onAdClicked(ad: MaxAd?) {
    }

    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        // Retries after 30,000 ms on the main looper; the field is read at run time, so after
        // release the retry does nothing.
        Handler(Looper.getMainLooper()).postDelayed({ reloadAd(this@AppLovinInterstitialFullSizeHelper) }, 30_000)
    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        interstitialAd?.loadAd()
    }

    private fun reloadAd(helper: AppLovinInterstitialFullSizeHelper) {
        helper.interstitialAd?.loadAd()
    }

    private fun getLastTimestamp() = Prefs.getLong(lastTimestampKey, 0L)

    private fun getCountShown() = Prefs.getInt(countShownKey, 0)

    private fun incrementCountShown() {
        Prefs.putInt(countShownKey, getCountShown() + 1)
    }

    private fun isProfileAdded(profileId: String): Boolean {
        // A missing key reads as an empty set, so no profile counts as served until addProfile has
        // stored one.
        val profiles = Prefs.getStringSet(profilesKey, emptySet<String>())
        return profiles.contains(profileId)
    }

    private fun resetCountShown() {
        Prefs.putInt(countShownKey, 0)
    }

    private fun clearProfiles() {
        Prefs.putStringSet(profilesKey, emptySet<String>())
    }

    private fun setLastTimestamp(timestamp: Long) {
        Prefs.putLong(lastTimestampKey, timestamp)
    }
}
