package com.google.android.gms.ads;

/** Stand-in for play-services-ads' LoadAdError: not the real library. */
public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
