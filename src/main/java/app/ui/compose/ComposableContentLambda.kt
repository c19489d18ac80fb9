/*
 * Restart lambda for a constrained box. Each invoke takes the Composer, ignores the second
 * argument, and calls the box composable again with the modifier, alignment, min-constraint flag,
 * content and defaults captured at construction.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/** Composes the constrained box again with the captured arguments. */
class ComposableContentLambda(
    private val modifier: Modifier,
    private val alignment: Alignment,
    private val propagateMinConstraints: Boolean,
    private val content: Function3<*, *, *, *>,
    private val changed: Int,
    private val defaults: Int,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // The low bit is set on the captured flags before updateChangedFlags adjusts them, so the
        // repeated call is not treated as a skip.
        val changedFlags = updateChangedFlags(changed or 1)
        androidx.compose.foundation.layout.b_2.a(modifier, alignment, propagateMinConstraints, content, composer, changedFlags, defaults)
        return Unit
    }
}
