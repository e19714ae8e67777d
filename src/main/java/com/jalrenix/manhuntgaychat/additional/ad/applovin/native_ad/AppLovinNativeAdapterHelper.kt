/*
 * Wraps a RecyclerView adapter in an AppLovin MaxRecyclerAdapter that places native ads between
 * the list's items, and keeps that wrapper in step with content changes. createAdapter must run
 * first, because it stores the wrapper in adapter. Every other method reads adapter and does
 * nothing while it is null. Ad rows are inflated from the inbox ad layout through the binder, and
 * their positions come from the placer settings. Callers report content changes through
 * onRangeChanged or notifyAdRemoved, and destroyAdapter ends the cycle.
 */
package com.jalrenix.manhuntgaychat.additional.ad.applovin.native_ad

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacerSettings
import com.applovin.mediation.nativeAds.adPlacer.MaxRecyclerAdapter
import com.jalrenix.manhuntgaychat.R
import kotlin.math.abs

class AppLovinNativeAdapterHelper: MaxAdPlacer.Listener {

    /**
     * Null before createAdapter and again after destroyAdapter.
     */
    private var adapter: MaxRecyclerAdapter? = null

    /**
     * Maps the ad's icon, title and body onto the same view ids the inbox message row uses, so an
     * ad row is laid out like a message.
     */
    private fun createBinder(): MaxNativeAdViewBinder {
        val bId = R.layout.vh_inbox_item_ad
        return MaxNativeAdViewBinder.Builder(bId)
            .setIconImageViewId(R.id.msg_item_image)
            .setTitleTextViewId(R.id.msg_item_name)
            .setBodyTextViewId(R.id.msg_item_text)
            .build()
    }

    fun createAdapter(rv: RecyclerView.Adapter<*>, activity: Activity): MaxRecyclerAdapter? {
        val settings = MaxAdPlacerSettings("YOUR_NATIVE_AD_UNIT_ID")
        // Ads are placed at fixed position 5 and then repeat at an interval of 6 items.
        settings.addFixedPosition(5)
        settings.repeatingInterval = 6
        adapter = MaxRecyclerAdapter(settings, rv, activity)
        with(adapter) {
            // The helper registers itself as listener so that onAdClicked can set the ad size
            // again.
            this?.setListener(this@AppLovinNativeAdapterHelper)
            this?.adPlacer?.setNativeAdViewBinder(createBinder())
            // The size is set before loadAds so loaded ads use it; applyAdSize sets the same
            // values later.
            this?.adPlacer?.setAdSize(-1, 120)
            this?.loadAds()
        }
        return adapter
    }

    /**
     * Turns a content position into the wrapper's position, which also counts the ads before it,
     * and notifies one removal there. Negative input or a negative adjusted position is ignored,
     * and any exception thrown by the wrapper is caught and dropped.
     */
    fun notifyAdRemoved(position: Int) {
        if (position < 0) return
        try {
            if (adapter != null) {
                val pos = adapter!!.getAdjustedPosition(position)
                if (pos < 0) return
                adapter?.notifyItemRemoved(pos)
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Releases the wrapper's ads and drops the reference, so all other methods do nothing until
     * createAdapter is called again.
     */
    fun destroyAdapter() {
        adapter?.destroy()
        adapter = null
    }

    // Clears the ads when there is no data, otherwise loads them again.
    fun resetAds(updateDataSize: Int) {
        if (adapter != null) {
            // Any non-zero value reloads ads, so onRangeChanged passes the size of the change
            // rather than the new total.
            if (updateDataSize == 0) {
                adapter?.adPlacer?.clearAds()
            } else {
                adapter?.adPlacer?.loadAds()
            }
        }
    }

    /**
     * Takes the item counts before and after a change. For 10 then 14: isInserted is true, range
     * is 4, ads reload, and 4 inserts are notified at 10. For 14 then 10: 4 removals are notified
     * from position 10. Equal non-zero counts give range 0, which clears the ads through resetAds.
     */
    fun onRangeChanged(prevCount: Int, updateCount: Int) {
        if (prevCount == 0 && updateCount == 0) {
            resetAds(0)
        } else {
            if (adapter != null) {
                val isInserted = prevCount < updateCount
                val range = abs(updateCount - prevCount)
                resetAds(range)
                if (isInserted) {
                    adapter?.notifyItemRangeInserted(prevCount, range)
                } else {
                    adapter?.notifyItemRangeRemoved(updateCount, range)
                }
            }
        }
    }

    private fun applyAdSize() {
        adapter?.adPlacer?.setAdSize(-1, 120)
    }

    override fun onAdLoaded(position: Int) {

    }

    /**
     * A click sets the same ad size that createAdapter used.
     */
    override fun onAdClicked(ad: MaxAd?) {
        applyAdSize()
    }

    override fun onAdRemoved(position: Int) {

    }

    override fun onAdRevenuePaid(ad: MaxAd?) {

    }

    companion object

}
