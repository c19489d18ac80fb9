/*
 * Holds one composable button that fills the width, has 8 dp of vertical padding and shows the
 * given text.
 */
package components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ActionButtons {
    // A full-width button of the admin screen
    @Composable
    fun ActionButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
        // The caller's modifier comes first, so fillMaxWidth and the padding are added after
        // whatever it sets.
        Button(onClick = onClick, modifier = modifier.fillMaxWidth().padding(vertical = 8.dp)) {
            Text(text = text)
        }
    }
}
