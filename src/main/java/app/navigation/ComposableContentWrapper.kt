/*
 * Runs a composable content lambda inside a saveable-state provider backed by the given holder.
 * invoke hands its composer and flags to composeContent. There, mode 0 may skip composition
 * entirely, and both modes otherwise pass the holder, content and composer to
 * StateProviders.saveableStateProvider with flags derived from the stored changed value.
 */
package app.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.updateChangedFlags
import provider.StateProviders

/**
 * Provides the saveable state of [stateHolder] around [content].
 *
 * [mode] selects the branch; [changed] holds the change flags of the caller.
 */
private class ComposableContentWrapper(
    private val mode: Int,
    private val stateHolder: SaveableStateHolder,
    private val content: (Composer, Int) -> Unit,
    private val changed: Int
) : Function2<Composer, Int, Unit> {

    private fun composeContent(composer: Composer, changedFlags: Int) {
        when (mode) {
            0 -> {
                // Only masked flags equal to 2 allow a skip. For example, flags 2 give 2 and 0xb =
                // 2, and the group ends early if the composer is skipping; flags 3 give 3, so it
                // composes.
                if ((changedFlags and 0xb) == 2) {
                    val c = composer as Composer
                    if (c.skipping) { c.skipToGroupEnd(); return }
                }
                // The stored flags are shifted and masked, then bit 3 is set: for example, changed
                // 0x380 becomes 0x70, which yields 0x78.
                StateProviders.saveableStateProvider(stateHolder, content, composer, ((changed shr 3) and 0x70) or 8)
            }
            else -> {
                // Bit 0 of the stored flags is set before updateChangedFlags adjusts them.
                StateProviders.saveableStateProvider(stateHolder, content, composer, updateChangedFlags(changed or 1))
            }
        }
    }

    override fun invoke(p1: Composer, p2: Int) {
        when (mode) {
            0 -> composeContent(p1, p2)
            else -> composeContent(p1, p2)
        }
    }
}
