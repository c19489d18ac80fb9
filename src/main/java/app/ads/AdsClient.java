/*
 * An abstract base class whose constructor passes the context, looper, int and two listener
 * objects unchanged to the superclass constructor.
 */
package app.ads;

import android.content.Context;
import android.os.Looper;

public abstract class AdsClient extends com.google.android.gms.common.internal.f_2 {
    public AdsClient(
            Context context, Looper looper, int i, com.google.android.gms.common.internal.b_2 callbacks,
            com.google.android.gms.common.internal.c_2 failedListener) {
        super(context, looper, i, callbacks, failedListener);
    }
}
