/*
 * Turns owner's d() into a no-argument function value: invoking it calls provide(), which returns
 * owner.d().
 */
package app.ui.async

import R1.b_2
import b.r_2

class OwnerSupplier(
    private val owner: r_2,
    private val mode: Int,
) : () -> b_2 {

    override fun invoke(): b_2 {
        return provide()
    }

    fun provide(): b_2 {
        return owner.d()
    }
}
