/*
 * Takes each Configuration passed in and publishes it through the given state holder.
 */
package app.story

import android.content.res.Configuration
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import K.o0_2 as MutableState

// AddStoryLambda index 0, moved here: compose-ui's configuration observer, not the app's.
private class AddStoryLambdaConfiguration(private val state: MutableState<Any?>) {
    /**
     * Any argument that is not a Configuration, null included, makes the cast throw before
     * anything is stored.
     */
    fun invoke(p: Any?) {
        // 0 -> Configuration case
        onConfiguration(p as Configuration)
    }

    private fun onConfiguration(cfg: Configuration) {
        // Stores a copy, so later changes to the passed Configuration do not alter the stored
        // value.
        val copy = Configuration(cfg)
        // Touches the static composition-local field before the copy is stored
        AndroidCompositionLocals_androidKt.a
        // Assigned last, so the state never holds the caller's own instance.
        state.value = copy
    }

}
