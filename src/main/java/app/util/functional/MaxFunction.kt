/*
 * Returns the larger argument as Int; 2.9 and 2 give 2.
 */
package app.util.functional

import kotlin.math.max

object MaxFunction : Function2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?): Any {
        return max((o as Number).toInt(), (o1 as Number).toInt())
    }
}
