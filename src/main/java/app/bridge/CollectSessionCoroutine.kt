/*
 * Casts state to Q_2, which throws if it is anything else, wraps the flow taken from it in a
 * ClickCounter, and runs loadPages with that counter under d_2.C.
 */
package app.bridge

import A.o0_2
import com.bumptech.glide.d_2
import p0.B_2
import p0.Q_2
import u0.g_2

suspend fun collectSession(
    state: B_2,
    source: MouseObserver,
    repository: o0_2,
) {
    val marker = state as Q_2

    val flow = g_2.t(marker).Q
    val clickCounter = ClickCounter(flow)

    d_2.C(state) {
        loadPages(source, clickCounter, repository)
    }
}
