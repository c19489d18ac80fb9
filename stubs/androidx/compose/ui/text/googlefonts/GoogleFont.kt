// Stand-in for androidx.compose.ui.text.googlefonts (ui-text-google-fonts): not the real library.
// No font provider is asked: a Google font is loaded from the app's res/font copy named after it
// ("Nunito Sans" -> R.font.nunito_sans).
package androidx.compose.ui.text.googlefonts

import android.content.Context
import android.graphics.Typeface
import androidx.compose.ui.text.font.AndroidFont
import androidx.compose.ui.text.font.FontLoadingStrategy
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.core.content.res.ResourcesCompat

class GoogleFont(val name: String) {
    class Provider
}

/**
 * fontProvider and bestEffort are stored but never read, unlike the library, which requests the
 * font from that provider.
 */
class GoogleFontImpl(
    val name: String,
    val fontProvider: GoogleFont.Provider,
    override val weight: FontWeight,
    styleValue: Int,
    val bestEffort: Boolean,
) : AndroidFont(FontLoadingStrategy.Blocking, ResFontLoader) {
    override val style = FontStyle(styleValue)
}

private object ResFontLoader : AndroidFont.TypefaceLoader {
    override fun loadBlocking(context: Context, font: AndroidFont): Typeface? {
        val name = (font as GoogleFontImpl).name.lowercase().replace(' ', '_')
        return ResourcesCompat.getFont(context, context.resources.getIdentifier(name, "font", context.packageName))
    }

    override suspend fun awaitLoad(context: Context, font: AndroidFont) = loadBlocking(context, font)
}
