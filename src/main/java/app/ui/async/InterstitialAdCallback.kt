/*
 * Receives the result of an interstitial ad load for the story reader, stores it on the activity
 * and then calls updateAdVisibility. The type fixed at construction decides how the single
 * argument is read, so type 0 must be paired with an InterstitialAd and every other type with a
 * LoadAdError.
 */
package app.ui.async

import android.os.Bundle
import android.util.Log
import com.fenteren.terracetales.ui.activities.ReadStoryActivity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlin.jvm.internal.Lambda

/** Interstitial load result: type 0 handles a loaded ad, any other type a failed load. */
class InterstitialAdCallback(
    private val activity: ReadStoryActivity,
    private val type: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // A value of any other type throws ClassCastException here, before the activity is
                // touched.
                val ad = value as InterstitialAd
                activity.interstitialAd = ad
                activity.updateAdVisibility()
                Log.d(activity.tag, "loadAdd loadInterstitialAd onAdLoaded")
            }
            else -> {
                // The cast result is unused and only checks the argument. A non-LoadAdError value
                // throws before the stored ad is cleared.
                value as LoadAdError
                activity.interstitialAd = null
                activity.updateAdVisibility()
                val bundle = Bundle()
                bundle.putString("interstitialAdFailedToLoad", "interstitialAdFailedToLoad")
                activity.analyticsManager.logEvent(bundle, "interstitialAdFailedToLoad")
                Log.d(activity.tag, "loadAdd loadInterstitialAd onAdFailedToLoad")
            }
        }
    }
}
