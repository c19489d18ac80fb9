package ui.screens

import kotlin.jvm.internal.Lambda
import layout.LayoutScope
import semantics.SemanticsConfig
import semantics.SemanticsKeys
import semantics.SemanticsReceiver

/**
 * Single-argument callback chosen by mode. Modes 0 and 3 mark a semantics receiver as a dialog or
 * a popup, and mode 5 repositions a PopupLayout. Modes 1, 2 and 4 only cast their argument and
 * return Unit. The companion holds one shared instance per mode.
 */
class ValueLambda(@JvmField val mode: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (mode) {
            0 -> {
                val receiver = o as SemanticsReceiver
                // The inner when tests the same mode, so mode 0 always sets isDialog.
                when (mode) {
                    0 -> (receiver as SemanticsConfig).set(SemanticsKeys.isDialog, Unit)
                    else -> (receiver as SemanticsConfig).set(SemanticsKeys.isPopup, Unit)
                }
                return Unit
            }
            1 -> {
                (o as Number).toLong()
                return Unit
            }
            2 -> {
                o as LayoutScope
                return Unit
            }
            3 -> {
                val receiver = o as SemanticsReceiver
                // Here mode is 3, so the else branch runs and sets the popup flag, not the dialog
                // flag.
                when (mode) {
                    0 -> (receiver as SemanticsConfig).set(SemanticsKeys.isDialog, Unit)
                    else -> (receiver as SemanticsConfig).set(SemanticsKeys.isPopup, Unit)
                }
                return Unit
            }
            4 -> {
                o as LayoutScope
                return Unit
            }
            else -> {
                val u = o as PopupLayout
                // The position is updated only while the layout is attached to a window; a
                // detached layout is left as it is.
                if (u.isAttachedToWindow()) u.updatePosition()
                return Unit
            }
        }
    }

    companion object {
        @JvmField
        val zeroValue = ValueLambda(0)
        @JvmField
        val oneValue = ValueLambda(1)
        @JvmField
        val twoValue = ValueLambda(2)
        @JvmField
        val threeValue = ValueLambda(3)
        @JvmField
        val fourValue = ValueLambda(4)
        @JvmField
        val fiveValue = ValueLambda(5)
    }
}
