/*
 * Chooses one of two calls by kind. 0 goes to c_2.i with a no-argument content lambda, and any
 * other value goes to G.e with HandleState content. Both calls get originalChanged with its lowest
 * bit set, passed through u_2.o.
 */
package app.bridge

import K.o_2
import K.u_2
import O0.h_2
import W.r_2
import com.bumptech.glide.c_2
import v8.G

class ComposeContentLambda(
    private val kind: Int,
    private val flag: Boolean,
    private val originalChanged: Int,
    private val receiver: Any,
    private val content: Any,
) : (o_2, Int) -> Unit {
    override fun invoke(recomposer: o_2, changed: Int) {
        when (kind) {
            0 -> c_2.i(receiver as r_2, content as () -> Unit, flag, recomposer, u_2.o(originalChanged or 1))
            else -> G.e(flag, receiver as h_2, content as HandleState, recomposer, u_2.o(originalChanged or 1))
        }
    }
}
