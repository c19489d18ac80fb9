/*
 * Zero-argument action whose five untyped fields take different roles by mode. Mode 0 pushes new
 * parameters into a PopupLayout. Any other mode runs a topic callback and then launches a save
 * coroutine for a sheet.
 */
package ui.screens

import app.authoring.SaveSuspendLambda
import com.fenteren.terracetales.data.firebase.model.Topic
import composables.SheetState
import coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda
import runtime.MutableState
import support.KotlinHelpers
import unit.LayoutDirection

class LaunchAction(
    @JvmField val scope: Any?,
    @JvmField val viewModel: Any?,
    @JvmField val topic: Any?,
    @JvmField val query: Any?,
    @JvmField val dialogState: Any?,
    @JvmField val mode: Int
) : Lambda<Unit>(0), () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (mode) {
            // In this mode, viewModel holds a callback, topic holds PopupProperties, query holds
            // the text and dialogState holds a LayoutDirection.
            0 -> (scope as PopupLayout).updateParameters(
                viewModel as () -> Unit,
                topic as PopupProperties,
                query as String,
                dialogState as LayoutDirection
            )
            else -> {
                val action = scope as (Topic?, String?) -> Any?
                action.invoke((topic as MutableState<*>).value as Topic?, (query as MutableState<*>).value as String?)
                KotlinHelpers.launch(viewModel as CoroutineScope, null, null, SaveSuspendLambda(dialogState as SheetState, null), 3)
            }
        }
    }
}
