/*
 * Shows a clickable icon that toggles a shared Boolean state, with a content description picked
 * from the same index.
 */
package app.authoring

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material3.Icon

@Composable
fun TopicDropdown(
    icon: ImageVector,
    state: MutableState<Boolean>,
    index: Int
) {
    // remember is keyed only on state, so a new index alone keeps the old action. Every mapped
    // index (0, 2, 4, 6) flips the value in AdminStateToggle.
    val onClick = remember(state) {
        AdminStateToggle(
            index = when(index) {
                0 -> 0  // Choose topic dropdown
                1 -> 2  // Choose sub topic dropdown
                2 -> 4  // Choose author dropdown
                else -> 6  // Choose topic dropdown
            },
            state = state
        )
    }

    Icon(
        imageVector = icon,
        contentDescription =
        when(index) {
            0 -> "Choose topic dropdown"
            1 -> "Choose sub topic dropdown"
            2 -> "Choose author dropdown"
            else -> "Choose topic dropdown"
        },
        modifier = Modifier.clickable(onClick = onClick)
    )
}
