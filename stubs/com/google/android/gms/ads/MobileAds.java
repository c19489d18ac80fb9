package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/** Stand-in for play-services-ads' MobileAds: not the real library. Initialising only records that it ran. */
public final class MobileAds {
    public static volatile boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
        Log.i("MobileAds", "initialized for " + context.getPackageName());
    }
}
