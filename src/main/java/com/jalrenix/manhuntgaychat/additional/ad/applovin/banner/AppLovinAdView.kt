/*
 * Wraps one MAX banner view that is built and styled at construction and then attached to a
 * caller's container. showIn empties the container, adds the banner, makes the container visible
 * and starts loading with auto-refresh on. setAutoRefresh ties the banner's visibility to its
 * refresh state, and destroyAd stops refresh before destroying the view. Every listener callback
 * is empty, so load and display results are not acted on.
 */
package com.jalrenix.manhuntgaychat.additional.ad.applovin.banner

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.jalrenix.manhuntgaychat.R

class AppLovinAdView(private val context: Context) : MaxAdViewAdListener {
    private var adView: MaxAdView? = null

    init {
        setupAdView()
    }

    private fun setupAdView() {
        adView = MaxAdView("YOUR_APPLOVIN_BANNER_AD_UNIT_ID", context)
        adView?.setListener(this)

        // The width fills the parent and the height comes from the banner_height dimension.
        val heightPx = context.resources.getDimensionPixelSize(R.dimen.banner_height)  // banner height

        // Set layout params and background color for the banner
        adView?.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx)
        adView?.setBackgroundColor(ContextCompat.getColor(context, R.color.general_main_bg))
    }

    fun showIn(rootView: ViewGroup) {
        // Clearing first means repeated showIn calls on the same container leave only this banner
        // in it.
        rootView.removeAllViews()

        adView?.let {
            rootView.addView(it)
            rootView.visibility = View.VISIBLE

            it.loadAd()
            setAutoRefresh(true)
        }
    }

    fun destroyAd() {
        // Hides the banner and stops refreshing before the view is released.
        setAutoRefresh(false)
        adView?.destroy()
    }

    fun setAutoRefresh(autoRefresh: Boolean) {
        adView?.apply {
            // With false, GONE hides the banner so it takes no layout space while refresh is
            // stopped.
            visibility = if (autoRefresh) View.VISIBLE else View.GONE
            if (autoRefresh) startAutoRefresh() else stopAutoRefresh()
        }
    }

    override fun onAdLoaded(ad: MaxAd?) {
    }

    override fun onAdDisplayed(ad: MaxAd?) {
    }

    override fun onAdHidden(ad: MaxAd?) {
    }

    override fun onAdClicked(ad: MaxAd?) {
    }

    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
    }

    override fun onAdExpanded(ad: MaxAd?) {
    }

    override fun onAdCollapsed(ad: MaxAd?) {
    }
}
