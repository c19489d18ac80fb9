// Stand-in for play-services-ads (not the real library): see the comment on the class.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for play-services-ads' InterstitialAd: not the real library. No ad is served and nothing is
 * paid: a load answers on the main thread with an ad that closes as soon as it is shown, or, when
 * {@link #fill} is false, with a "no fill" error. {@link #loads} counts the load requests.
 */
public final class InterstitialAd {
    public static volatile boolean fill = true;
    public static volatile int loads;

    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        loads++;
        boolean served = fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (served) callback.onAdLoaded(new InterstitialAd(adUnitId));
            else callback.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
        });
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        // With no callback nothing happens, and with one only the dismissal is reported; the
        // library displays the ad first.
        if (fullScreenContentCallback == null) return;
        fullScreenContentCallback.onAdDismissedFullScreenContent();
    }
}
