/*
 * Carries out one of three tasks chosen by sel: reading a user agent string from SharedPreferences
 * with WebSettings as the fallback, applying a fixed set of WebSettings options, or requesting
 * click signals for a string. tgt and arg mean something different in each case and are cast to
 * that case's types, so a selector paired with the wrong objects fails with ClassCastException.
 */
package app.data.transaction;

import C4.K_2;
import C4.L_2;
import C4.Q_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.google.android.gms.internal.ads.zzbcm;
import com.google.android.gms.internal.ads.zzbcv;

import z4.t_2;

/**
 * Library copy, kept out of the build: MultiTask's selectors 4 to 6, moved here.
 * play-services-ads internals (user agent, WebView settings, click signals) that R8 merged into the
 * app's Room callables. Selectors 7 and up are in MeasurementMultiTask.
 */
final class AdsMultiTask {
    public final Object call(int sel, Object tgt, Object arg) {
        // usedCache is an int flag. It stays 0 while the argument context supplies the
        // preferences, becomes 1 once the target context does, and starts again at 0 on every
        // call.
        int usedCache = 0;
        switch (sel) {
            case 4:
                {
                    Context primary = (Context) arg;
                    Context fallback = (Context) tgt;
                    SharedPreferences sharedPreferences;
                    // A non-null argument context is read first. The target context is used only
                    // when the argument is null, and only that path sets usedCache.
                    if (primary != null) {
                        K_2.k("Attempting to read user agent from Google Play Services.");
                        // Both paths open a preferences file of the same name in private mode (0),
                        // so they differ only in whose data directory holds it.
                        sharedPreferences = primary.getSharedPreferences("admob_user_agent", 0);
                    } else {
                        K_2.k("Attempting to read user agent from local cache.");
                        sharedPreferences = fallback.getSharedPreferences("admob_user_agent", 0);
                        usedCache = 1;
                    }
                    String userAgent = sharedPreferences.getString("user_agent", "");
                    // A missing key and an empty stored value both fall through to WebSettings,
                    // which is always asked with the target context.
                    if (TextUtils.isEmpty(userAgent)) {
                        K_2.k("Reading user agent from WebSettings");
                        userAgent = WebSettings.getDefaultUserAgent(fallback);
                        // Only the target-context preferences are written back. With a non-null
                        // argument context, the WebSettings value is read again on every call.
                        if (usedCache != 0) {
                            // apply writes in the background, so this call returns the user agent
                            // without waiting for the write to reach disk.
                            sharedPreferences.edit().putString("user_agent", userAgent).apply();
                            K_2.k("Persisting user agent.");
                        }
                    }
                    // Example: with arg null and nothing stored, the WebSettings value is saved to
                    // the target's preferences and returned. A second call with arg null then
                    // finds that value and skips WebSettings.
                    return userAgent;
                }
            case 5:
                {
                    L_2 flags = Q_2.l;
                    // The WebView database is placed at this name inside the target context's
                    // database directory.
                    String absolutePath = ((Context) tgt).getDatabasePath("com.google.android.gms.ads.db")
                            .getAbsolutePath();
                    WebSettings settings = (WebSettings) arg;
                    settings.setDatabasePath(absolutePath);
                    // DOM storage and the database are switched on, and pinch zoom is allowed
                    // while the on-screen zoom buttons stay hidden.
                    settings.setDatabaseEnabled(true);
                    settings.setDomStorageEnabled(true);
                    settings.setDisplayZoomControls(false);
                    settings.setBuiltInZoomControls(true);
                    settings.setSupportZoom(true);
                    zzbcm textZoomFlag = zzbcv.zzaP;
                    // Text zoom is pinned to 100 only when this flag is on. Otherwise the
                    // WebView's own setting is left as it was.
                    if ((Boolean) t_2.d.c.zza(textZoomFlag)) {
                        settings.setTextZoom(100);
                    }
                    // Content URL access is turned off whether or not the text-zoom flag is set.
                    settings.setAllowContentAccess(false);
                    // The result is Boolean.TRUE on every path, so it carries no information about
                    // which settings changed.
                    return Boolean.TRUE;
                }
            case 6:
                // Here arg is the object called and tgt is its String parameter. This is the
                // opposite of case 5, where tgt is the Context and arg the settings being changed.
                return ((J4.a_2) arg).getClickSignals((String) tgt);
        }
    }
}
