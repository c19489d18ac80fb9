/*
 * Returns a_2.e applied to modifier and a draw lambda, between composer.S(-196777734) and
 * composer.q(false). The lambda captures handleColor from the current LocalSelectionColors
 * together with callback and enabled. It is replaced only when dirty is true or the composer
 * yields n_2.a.
 */
package app.bridge

import K.n_2
import K.o_2
import K.s_2
import W.r_2
import a0.d_2
import androidx.compose.ui.draw.a_2

class ModifierFactoryLambda(
    private val callback: () -> Unit,
    private val enabled: Boolean,
) : (r_2, o_2, Int) -> r_2 {

    override fun invoke(
        modifier: r_2,
        recomposer: o_2,
        flags: Int,
    ): r_2 {
        val composer = recomposer as s_2
        composer.S(-196777734)

        val elapsed = (composer.l(LocalSelectionColors) as SelectionColors).handleColor
        // The infix or does not short-circuit, so all three composer checks run on every call.
        val dirty = composer.f(elapsed) or composer.g(callback) or composer.h(enabled)

        // rebuild the draw lambda only when one of its inputs changed
        var drawShadowFn = composer.I()
        if (dirty || drawShadowFn == n_2.a) {
            drawShadowFn = DrawShadowLambda(elapsed, callback, enabled)
            composer.c0(drawShadowFn)
        }

        val composed = a_2.e(
            modifier,
            drawShadowFn as (d_2) -> Any
        )

        composer.q(false)
        return composed
    }
}
