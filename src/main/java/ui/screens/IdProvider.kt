/*
 * Zero-argument supplier: modes 0 and 2 return a fresh random UUID on every call, and mode 1
 * always returns the fixed "DEFAULT_TEST_TAG" string. The companion exposes one shared instance
 * per mode.
 */
package ui.screens

import java.util.UUID
import kotlin.jvm.internal.Lambda

class IdProvider(@JvmField val mode: Int) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        return when (mode) {
            0 -> UUID.randomUUID()
            1 -> "DEFAULT_TEST_TAG"
            else -> UUID.randomUUID()
        }
    }

    companion object {
        @JvmField
        val uuidSource = IdProvider(0)
        @JvmField
        val testTagSource = IdProvider(1)
        @JvmField
        val defaultUuidSource = IdProvider(2)
    }
}
