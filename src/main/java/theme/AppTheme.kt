package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.ui.theme.AppTheme.ThemeContent

/** The compiled AppTheme.ThemeContent as a composable, darkTheme and dynamicColor defaulted. */
@Suppress("UNCHECKED_CAST")
@Composable
fun AppTheme(content: @Composable () -> Unit) =
    ThemeContent(false, false, content as (Composer, Int) -> Unit, currentComposer, 0, 3)
