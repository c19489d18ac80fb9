/*
 * Converts packed Long colour values from Java callers into Compose ColorScheme objects, either
 * through the light-scheme builder or through the ColorScheme constructor. Both methods unpack the
 * varargs the same way and then pass them by position, so the caller's order must match the
 * parameter order exactly.
 */
package composables

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Java face of material3's colour-scheme builders, whose Color parameters Java cannot pass: each
 * Long is a packed Color value, in the order AppTheme lists them.
 */
object ColorSchemes {
    /** The 35 light tokens; the trailing default mask (surfaceTint) is ignored: it defaults to primary. */
    @JvmStatic
    fun lightColorScheme(vararg packedColors: Long): ColorScheme {
        // Each Long is reinterpreted bit for bit as a ULong and wrapped as a Color; passing fewer
        // than 35 values makes c[34] throw IndexOutOfBoundsException.
        val c = packedColors.map { Color(it.toULong()) }
        // Position 20 receives c[0] a second time, so every later token reads the index one below
        // its position; for example, the 21st parameter takes c[19].
        return lightColorScheme(
            c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], c[8], c[9], c[10], c[11], c[12], c[13], c[14], c[15],
            c[16], c[17], c[18], c[0], c[19], c[20], c[21], c[22], c[23], c[24], c[25], c[26], c[27], c[28], c[29],
            c[30], c[31], c[32], c[33], c[34]
        )
    }

    /** The ColorScheme constructor's 36 tokens, surfaceTint 20th. */
    @JvmStatic
    fun colorScheme(vararg packedColors: Long): ColorScheme {
        val c = packedColors.map { Color(it.toULong()) }
        // Indices match parameter positions one to one, so 36 values are required and anything
        // after c[35] is ignored.
        return ColorScheme(
            c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], c[8], c[9], c[10], c[11], c[12], c[13], c[14], c[15],
            c[16], c[17], c[18], c[19], c[20], c[21], c[22], c[23], c[24], c[25], c[26], c[27], c[28], c[29], c[30],
            c[31], c[32], c[33], c[34], c[35]
        )
    }
}
