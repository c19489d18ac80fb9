/*
 * Emits one layout node that hosts the content lambda. After an optional early exit, it picks a
 * modifier by variant and builds a measure policy. It then calls m or f0 depending on O, writes
 * the policy, local map and key hash, and runs the modifier content before the caller's content.
 * The calls on boxComposer follow a fixed order, ending with four q calls.
 */
package composables

/**
 * Lays [content] out in a box; [variant] picks the box modifier and measure policy.
 */
class ContainerContentLambda(
    private val variant: Int,
    private val content: Function2<K.o_2, Int, Unit>,
) : Function2<K.o_2, Int, Unit> {

    fun renderContent(composer: K.o_2, changed: Int) {
        // The low two bits equal 2 for values such as 2 or 6 (6 and 3 = 2); only then is y()
        // checked, and if it returns true, N() runs and nothing is laid out.
        if ((changed and 3) == 2) {
            val skipComposer = composer as K.s_2
            if (skipComposer.y()) {
                skipComposer.N()
                return
            }
        }
        // Variants 0 and 1 pass the same arguments except for the J.h_2 value; every other variant
        // tags W.o_2.b with the string "Container".
        val modifier: W.r_2 = when (variant) {
            0 -> androidx.compose.foundation.layout.c_2.a(W.o_2.b, J.h_2.i, Float.NaN)
            1 -> androidx.compose.foundation.layout.c_2.a(W.o_2.b, J.h_2.l, Float.NaN)
            else -> androidx.compose.ui.layout.a_2.h(W.o_2.b, "Container")
        }
        // Only the "Container" variant propagates the minimum constraints to its child.
        val propagateMinConstraints = variant != 0 && variant != 1
        val boxComposer = composer as K.s_2
        boxComposer.T(733328855)
        // The last argument is 48 when minimum constraints propagate and 0 otherwise, so the flag
        // and this number must change together.
        val measurePolicy = x.n_2.f(W.b_2.a, propagateMinConstraints, boxComposer, if (propagateMinConstraints) 48 else 0)
        boxComposer.T(-1323940314)
        val compositeKeyHash = boxComposer.P
        val localMap = boxComposer.n()
        val nodeConstructor = u0.k_2.b
        val skippableContent = androidx.compose.ui.layout.a_2.i(modifier)
        if (boxComposer.a !is K.f_2) {
            h5.a_2.d0()
        }
        boxComposer.W()
        if (boxComposer.O) {
            boxComposer.m(nodeConstructor)
        } else {
            boxComposer.f0()
        }
        h5.a_2.w0(boxComposer, measurePolicy, u0.k_2.e)
        h5.a_2.w0(boxComposer, localMap, u0.k_2.d)
        val setCompositeKeyHash = u0.k_2.f
        // The key hash is written when O is set or when I() differs from the hash read into
        // compositeKeyHash above.
        if (boxComposer.O || boxComposer.I() != compositeKeyHash) {
            h.c_2.q(compositeKeyHash, boxComposer, compositeKeyHash, setCompositeKeyHash)
        }
        skippableContent.e(K.U0_2(boxComposer), boxComposer, 0)
        boxComposer.T(2058660585)
        // Caller content runs after the modifier content, always with 0 as its change mask.
        content.invoke(boxComposer, 0)
        boxComposer.q(false)
        boxComposer.q(true)
        boxComposer.q(false)
        boxComposer.q(false)
    }

    override fun invoke(composer: K.o_2, changed: Int) {
        renderContent(composer, changed)
    }
}
