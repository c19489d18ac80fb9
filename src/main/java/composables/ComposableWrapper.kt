/*
 * Wraps a content lambda with a minimum width and colours, and on each call hands them, the
 * composer and an adjusted change mask to ComposableProviderImpl.
 */
package composables

import C0.J_2
import provider.ComposableProviderImpl

class ComposableWrapper(
    private val minWidth: Long,
    private val colors: J_2,
    private val content: Function2<K.o_2, Int, Unit>,
    private val changed: Int
) : Function2<K.o_2, Int, Unit> {

    override fun invoke(composer: K.o_2, p1: Int) {
        // Setting the low bit means changed 0 becomes 1 and 6 becomes 7 before K.u_2.o receives
        // it.
        val updatedChanged = K.u_2.o(changed or 1)
        ComposableProviderImpl(minWidth, colors, content, composer, updatedChanged)
    }
}
