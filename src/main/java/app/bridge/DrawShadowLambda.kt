/*
 * Takes a diameter from the scope's size via f_2.d and builds a shape from half of it. It returns
 * scope.b applied to an A_2 holding the callback, enabled and h_2.c(5, elapsed).
 */
package app.bridge

import T.h_2
import a0.d_2
import c0.f_2
import com.bumptech.glide.c_2
import t.A_2

class DrawShadowLambda(
    private val elapsed: Long,
    private val callback: () -> Unit,
    private val enabled: Boolean,
) : (d_2) -> Any {
    override fun invoke(scope: d_2): Any {
        val diameter = f_2.d(scope.a.f())
        val shape = c_2.C(scope, diameter / 2.0f)
        val border = h_2.c(5, elapsed)

        val shadowModifier = A_2(callback, enabled, shape, border)

        return scope.b(shadowModifier)
    }
}
