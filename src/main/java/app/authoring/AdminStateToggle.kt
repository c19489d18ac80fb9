/*
 * Holds one action that changes a shared Compose Boolean state each time it is invoked, chosen by
 * the index fixed at construction. Indices 0, 2, 4 and 6 flip the value. Indices 8 and 9 log and
 * then set it true. Indices 1, 3, 5, 7, 10 and any other value set it false.
 */
package app.authoring

import android.util.Log
import androidx.compose.runtime.MutableState

class AdminStateToggle(private val state: MutableState<Boolean>, private val index: Int) : () -> Unit {
    override fun invoke() = when (this.index) {
        0 -> {
            state.value = !state.value
            Unit
        }
        1 -> {
            state.value = false
            Unit
        }
        2 -> {
            state.value = !state.value
            Unit
        }
        3 -> {
            state.value = false
            Unit
        }
        4 -> {
            state.value = !state.value
            Unit
        }
        5 -> {
            state.value = false
            Unit
        }
        6 -> {
            state.value = !state.value
            Unit
        }
        7 -> {
            state.value = false
            Unit
        }
        8 -> {
            // The log runs before the next line, so it prints the value the state had before this
            // call forced it to true.
            Log.d("AdminScreen", "AdminScreen: Add Topic showAddTopicBottomSheet ${state.value}")
            state.value = true
            Unit
        }
        9 -> {
            Log.d("AdminScreen", "AdminScreen: Add Author")
            state.value = true
            Unit
        }
        10 -> {
            state.value = false
            Unit
        }
        else -> {
            state.value = false
            Unit
        }
    }
}
