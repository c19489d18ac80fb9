/*
 * Runs when an interstitial ad step ends in the story reader. Each branch logs one analytics event
 * and hides the watch-ad view, and the non-zero branch also writes a debug log line. The type
 * fixed at construction decides which branch every call takes.
 */
package app.ui.async

import android.os.Bundle
import android.util.Log
import android.view.View
import com.fenteren.terracetales.ui.activities.ReadStoryActivity
import kotlin.jvm.internal.Lambda

/** Hides the watch-ad view after the ad was shown (type 0) or was missing (other types). */
class AdResultRunnable(
    private val activity: ReadStoryActivity,
    private val type: Int,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        // Type 0 takes the shown-ad branch. Any other value, negative ones included, takes the
        // missing-ad branch.
        when (type) {
            0 -> {
                val bundle = Bundle()
                bundle.putString("interstitialAdShown", "interstitialAdShown")
                activity.analyticsManager.logEvent(bundle, "interstitialAdShown")
                val view = activity.getBinding().clWatchAdd
                view.visibility = View.GONE
            }
            else -> {
                val bundle = Bundle()
                bundle.putString("interstitialAdNull", "interstitialAdNull")
                activity.analyticsManager.logEvent(bundle, "interstitialAdNull")
                val view = activity.getBinding().clWatchAdd
                view.visibility = View.GONE
                Log.d(activity.tag, "interstitialAd is null")
            }
        }
    }
}
