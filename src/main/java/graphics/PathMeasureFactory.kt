/*
 * Zero-argument factories: kind 0 builds a fresh wrapped Android PathMeasure on each call, and any
 * other kind returns Unit.
 */
package graphics

import canvas.PathMeasureWrapper
import kotlin.jvm.internal.Lambda

class PathMeasureFactory(private val kind: Int) : Lambda<Any?>(0), () -> Any? {
    companion object {
        val PathMeasure = PathMeasureFactory(0)
        val NoOp = PathMeasureFactory(1)
    }

    override fun invoke(): Any? = when (kind) {
        0 -> PathMeasureWrapper(android.graphics.PathMeasure())
        else -> Unit
    }
}
