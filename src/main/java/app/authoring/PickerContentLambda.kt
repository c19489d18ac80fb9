/*
 * Holds the arguments of a composable call so Compose can call it again as a two-argument
 * (Composer, Int) function. The changedFlags passed to invoke is ignored; the captured flags with
 * bit 0 set go through updateChangedFlags and are forwarded with defaultMask, modifier, state and
 * content.
 */
package app.authoring

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.bumptech.glide.c_2
import composables.PickerComposables
import kotlin.jvm.internal.Lambda
import screen.ScreenState
import time.DelayUtils

// Restarts one of three composables with the captured arguments; kind picks which one.
class PickerContentLambda(
    val modifier: Modifier,
    val state: ScreenState,
    val content: () -> Unit,
    val changedFlags: Int,
    val defaultMask: Int,
    val kind: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /**
     * The secondary constructor takes content before state and always sets kind to 1, so objects
     * built through it call c_2.a.
     */
    constructor(modifier: Modifier, content: () -> Unit, state: ScreenState, changedFlags: Int, defaultMask: Int) : this(modifier, state, content, changedFlags, defaultMask, 1)
    
    override fun invoke(composer: Composer, changedFlags: Int) {
        when (kind) {
            0 -> PickerComposables.render(updateChangedFlags(this.changedFlags or 1), defaultMask, composer, modifier, state, content)
            1 -> c_2.a(updateChangedFlags(this.changedFlags or 1), defaultMask, composer, modifier, state, content)
            else -> DelayUtils.render(updateChangedFlags(this.changedFlags or 1), defaultMask, composer, modifier, state, content)
        }
    }
}
