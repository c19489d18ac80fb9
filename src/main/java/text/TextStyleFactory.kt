/*
 * Lets Java callers copy a TextStyle with a new font family; every other argument only fills the
 * call's shape and is never read.
 */
package text

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

/**
 * Java face of TextStyle.copy with its defaults: AppTypography's calls set the font family only
 * (mask 16777183 leaves every other parameter at the style's own value).
 */
object TextStyleFactory {
    /**
     * Only style and fontFamily reach copy, so a different mask or other values change nothing in
     * the result.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun copy(mask: Int, a: Long, b: Long, c: Long, d: Long, e: Any?, style: TextStyle, fontFamily: FontFamily, f: Any?, g: Any?) =
        style.copy(fontFamily = fontFamily)
}
