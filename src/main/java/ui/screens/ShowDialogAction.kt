/*
 * Two-mode callback over a DialogState. Mode 0 runs as an effect that shows the dialog and returns
 * a DisposeHandler built with the state and 5. Any other mode handles a back press event.
 */
package ui.screens

import activity.BackPressEvent
import callbacks.DisposeHandler
import kotlin.jvm.internal.Lambda
import runtime.EffectScope

class ShowDialogAction(@JvmField val state: DialogState, @JvmField val mode: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (mode) {
            0 -> {
                o as EffectScope
                state.show()
                return DisposeHandler(state, 5)
            }
            else -> {
                o as BackPressEvent

                // A back press dismisses the dialog only when its properties allow dismissal on
                // back press; otherwise it is ignored.
                if (state.properties.dismissOnBackPress) {
                    state.onDismissRequest.invoke()
                }
                return Unit
            }
        }
    }
}
