/*
 * Draws the top bar for the admin, settings or web-view screen from one integer code. A title-bar
 * code draws a transparent TopAppBar and builds a second ScreenTopBar with the back-icon code
 * inside its navigation slot. That code draws an IconButton whose click goes to a
 * ScreenBackClickHandler. backDispatcher and context pass unchanged into the nested instance and
 * on to the handler, and render keeps nothing between calls.
 */
package app.authoring

import android.content.Context
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Codes 0, 2 and 4 draw a back icon. Codes 1, 3 and any other value draw a title bar whose nested
 * content is a ScreenTopBar with the paired even code.
 */
class ScreenTopBar(
    val backDispatcher: OnBackPressedDispatcher?,
    val context: Context,
    val screen: Int
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun render() {
        // Example: screen 3 draws the settings title, its navigation slot renders
        // ScreenTopBar(backDispatcher, context, 2), and that instance builds
        // ScreenBackClickHandler(backDispatcher, context, 1) for the settings back icon.
        when (screen) {
            0 -> {
                // Handler codes differ from screen codes: screen 0 uses handler 0, 2 uses handler
                // 1 and 4 uses handler 2.
                val onBackClicked = ScreenBackClickHandler(backDispatcher, context, 0)
                // The handler object itself is passed as onClick, so every recomposition builds a
                // fresh handler with the same three arguments.
                IconButton(onBackClicked, content = AdminScreenSingletons.backIcon)
            }
            1 -> {
                // A transparent container lets whatever is drawn behind the bar show through in
                // place of the default bar colour.
                val colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
                TopAppBar(
                    AdminScreenSingletons.title,
                    navigationIcon = { ScreenTopBar(backDispatcher, context, 0).render() },
                    colors = colors
                )
            }
            2 -> {
                val onBackClicked = ScreenBackClickHandler(backDispatcher, context, 1)
                IconButton(onBackClicked, content = SettingsScreenSingletons.backIcon)
            }
            3 -> {
                val colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
                TopAppBar(
                    SettingsScreenSingletons.title,
                    navigationIcon = { ScreenTopBar(backDispatcher, context, 2).render() },
                    colors = colors
                )
            }
            4 -> {
                val onBackClicked = ScreenBackClickHandler(backDispatcher, context, 2)
                IconButton(onBackClicked, content = WebViewScreenSingletons.backIcon)
            }
            else -> {
                // Any code outside 0 to 4, such as 5 or -1, lands here and draws the web-view bar,
                // whose nested back button uses handler 2.
                val colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
                TopAppBar(
                    WebViewScreenSingletons.title,
                    navigationIcon = { ScreenTopBar(backDispatcher, context, 4).render() },
                    colors = colors
                )
            }
        }
    }
}
