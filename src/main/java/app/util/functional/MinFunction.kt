/*
 * Returns the smaller argument as Int; 3 and 7.5 give 3.
 */
package app.util.functional

import kotlin.math.min

object MinFunction : Function2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?): Any {
        return min((o as Number).toInt(), (o1 as Number).toInt())
    }
}
