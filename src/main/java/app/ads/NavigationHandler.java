/*
 * Sends a navigation URL to the listener. When there is no listener, it sends the URL to a list of
 * fallback URL templates, each opened through Q_2.j. isReady tells callers whether navigation is
 * gated.
 */
package app.ads;

import C4.Q_2;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzbvd;
import com.google.android.gms.internal.ads.zzbyk;

import java.util.Collections;
import java.util.List;

import app.ads.k_2;

public final class NavigationHandler {
    public final Context context;
    public boolean enabled;
    public final zzbvd fallbackUrls;
    public final zzbyk listener;

    public NavigationHandler(Context context, zzbyk listener) {
        this.context = context;
        this.listener = listener;
        fallbackUrls = new zzbvd(false, Collections.emptyList());
    }

    public final void navigate(String str) {
        // The method returns at once unless the listener's zza().zzf is true or fallbackUrls.zza
        // is true.
        if (!((listener != null && listener.zza().zzf) || fallbackUrls.zza)) {
            return;
        }
        if (str == null) {
            // A null URL becomes an empty string, so both the listener and Uri.encode receive a
            // non-null value.
            str = "";
        }
        zzbyk zzbyk = listener;
        // The listener takes priority. The fallback list is used only when no listener was
        // supplied.
        if (zzbyk != null) {
            zzbyk.zzd(str, null, 3);
        } else if (fallbackUrls.zza) {
            // Open each fallback URL with the navigation URL filled in
            List<String> list = fallbackUrls.zzb;
            if (list != null) {
                for (String url : list) {
                    if (!TextUtils.isEmpty(url)) {
                        // Example: with the template "x?u={NAVIGATION_URL}" and str "a b", the
                        // target becomes "x?u=a%20b". Empty templates are skipped.
                        String target = url.replace("{NAVIGATION_URL}", Uri.encode(str));
                        Q_2 utils = k_2.B.c;
                        Q_2.j(context, "", target);
                    }
                }
            }
        }
    }

    public final boolean isReady() {
        // The result is true when neither source is active, or when enabled is set. enabled starts
        // false and is not set in this class.
        return ((listener == null || !listener.zza().zzf) && !fallbackUrls.zza) || enabled;
    }
}
