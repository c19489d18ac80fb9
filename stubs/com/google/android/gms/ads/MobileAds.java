// Stand-in for play-services-ads (MobileAds): not the real library. Initialising only logs that it ran.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class MobileAds {
    public static void initialize(Context context) {
        Log.i("MobileAds", "initialized for " + context.getPackageName());
    }
}
