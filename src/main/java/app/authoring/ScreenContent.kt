/*
 * Shows an icon button that forwards each click to the back-press dispatcher, so the current back
 * handling runs.
 */
package app.authoring

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

// Back button; index selects one of two icon variants
@Composable
fun ScreenContent(index: Int, backDispatcher: OnBackPressedDispatcher) {
    // Index 0 and every other value produce the same ArrowBack button with no content description.
    when (index) {
        0 -> IconButton(onClick = { backDispatcher.onBackPressed() }) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
        else -> IconButton(onClick = { backDispatcher.onBackPressed() }) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
    }
}
