package I

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

/** material3's Icon under the name the screen headers use: a from a painter, b from a vector. */
object r0_2 {
    @Composable
    fun a(painter: Painter, contentDescription: String?) = Icon(painter, contentDescription)

    @Composable
    fun b(imageVector: ImageVector, contentDescription: String?) = Icon(imageVector, contentDescription)
}
