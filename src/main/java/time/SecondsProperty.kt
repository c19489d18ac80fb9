/*
 * Property reference that reads the Long seconds field of a DurationParts receiver.
 */
package time

import kotlin.jvm.internal.PropertyReference1Impl

object SecondsProperty : PropertyReference1Impl(DurationParts::class.java, "seconds", "getSeconds()J", 0) {
    override fun get(receiver: Any?): Any = (receiver as DurationParts).seconds
}
