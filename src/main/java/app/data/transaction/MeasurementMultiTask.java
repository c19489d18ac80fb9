/*
 * Carries out one of three lookups chosen by sel, each casting tgt and arg to its own types. Case
 * 7 builds a g_2 from the Bundle fetched for an app id, case 8 returns w0's result for a string
 * key, and the default returns an app instance id only when analytics storage consent allows it. A
 * selector paired with the wrong objects fails with ClassCastException at the first cast.
 */
package app.data.transaction;

import r5.B1_2;
import r5.E1_2;
import r5.g_2;
import r5.i_2;
import r5.p0_2;
import r5.x0_2;
import r5.y0_2;

import android.os.Bundle;

/**
 * Library copy, kept out of the build: MultiTask's selectors 7 and up, moved here.
 * play-services-measurement internals (consent, app instance id) that R8 merged into the app's
 * Room callables.
 */
final class MeasurementMultiTask {
    public final Object call(int sel, Object tgt, Object arg) {
        switch (sel) {
            case 7:
                {
                    p0_2 source = (p0_2) tgt;
                    // Cases 7 and 8 both call source.a.W() before reading anything else from
                    // source.a.
                    source.a.W();
                    String appId = ((E1_2) arg).a;
                    Bundle bundle = source.a.b(appId);
                    return new g_2(bundle);
                }
            case 8:
                {
                    p0_2 source = (p0_2) tgt;
                    source.a.W();
                    i_2 store = source.a.c;
                    B1_2.s(store);
                    return store.w0((String) arg);
                }
            // Every selector other than 7 and 8 lands here, so this case also answers any unknown
            // value.
            default:
                {
                    B1_2 host = (B1_2) tgt;
                    E1_2 request = (E1_2) arg;
                    String appId = request.a;
                    j5.f_2.A(appId);
                    y0_2 state = host.C(appId);
                    x0_2 type = x0_2.ANALYTICS_STORAGE;
                    String instanceId;
                    // An instance id is returned only when both the stored state for appId and the
                    // state built from the request allow ANALYTICS_STORAGE; otherwise null is
                    // returned after logging.
                    if (state.i(type) && y0_2.d(100, request.S).i(type)) {
                        instanceId = host.g(request).g();
                    } else {
                        host.zzj().L.b("Analytics storage consent denied. Returning null app instance id");
                        instanceId = null;
                    }
                    // Callers receive null on the denied path and must cope with it.
                    return instanceId;
                }
        }
    }
}
