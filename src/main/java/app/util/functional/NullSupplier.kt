/*
 * Supplies null on every call; INSTANCE and ALT_INSTANCE are two separate objects that behave the
 * same.
 */
package app.util.functional

internal class NullSupplier : () -> Any? {
    override fun invoke(): Any? {
        return null
    }

    companion object {
        val INSTANCE: NullSupplier
        val ALT_INSTANCE: NullSupplier

        init {
            INSTANCE = NullSupplier()
            ALT_INSTANCE = NullSupplier()
        }
    }
}
