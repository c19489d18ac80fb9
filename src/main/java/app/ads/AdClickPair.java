/*
 * Final fields pair an ad data object with its configuration, both stored by the constructor as
 * given, without checks.
 */
package app.ads;

import com.google.android.gms.internal.ads.zzcbq;
import com.google.android.gms.internal.ads.zzccb;
import com.google.android.gms.internal.ads.zzcdg;

public final class AdClickPair {
    public final zzcbq config;
    public final zzcdg data;

    public AdClickPair(zzcdg data, zzccb config) {
        this.data = data;
        this.config = config;
    }
}
