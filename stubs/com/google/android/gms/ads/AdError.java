// Stand-in for play-services-ads (AdError): not the real library.
package com.google.android.gms.ads;

public class AdError {
    /**
     * The arguments are dropped; the library exposes them through getters.
     */
    public AdError(int code, String message, String domain) {
    }
}
