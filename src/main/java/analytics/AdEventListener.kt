/*
 * Bridges an interstitial ad load to the caller's flow. When an ad arrives, a full-screen callback
 * is attached and then the ad is passed on. Dismissal, a show failure and a load failure all end
 * in the same onClose continuation.
 */
package analytics

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Interstitial load callback of the read screen: a loaded ad goes to onLoaded and calls onClose
 * once it closes or cannot be shown; a failed load calls onClose at once.
 */
class AdEventListener(
    private val onClose: () -> Unit,
    private val onLoaded: (InterstitialAd) -> Unit,
) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        // The callback is attached before onLoaded runs, so it is already in place whenever the
        // receiver shows the ad.
        interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() = onClose()
            override fun onAdFailedToShowFullScreenContent(adError: AdError) = onClose()
        }
        onLoaded(interstitialAd)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) = onClose()
}
