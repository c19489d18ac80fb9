/*
 * Property reference that reads the Int nanoseconds field of a DurationParts receiver.
 */
package time

import kotlin.jvm.internal.PropertyReference1Impl

object NanoSecondsProperty : PropertyReference1Impl(DurationParts::class.java, "nanoseconds", "getNanoseconds()I", 0) {
    override fun get(receiver: Any?): Any = (receiver as DurationParts).nanoseconds
}
