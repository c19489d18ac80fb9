package I

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/** material3's Text under the name the header and button labels use. */
object o2_2 {
    @Composable
    fun b(text: String, style: TextStyle = LocalTextStyle.current) = Text(text, style = style)
}
