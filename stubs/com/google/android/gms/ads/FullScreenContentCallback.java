package com.google.android.gms.ads;

/** Stand-in for play-services-ads' FullScreenContentCallback: not the real library. */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
