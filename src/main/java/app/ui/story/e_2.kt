package app.ui.story

import android.app.Activity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.ui.async.WebViewRouteLambda
import appnav.RouteContent
import webview.WebViewScreen

/**
 * Scaffold bodies of the Compose activities. Mode 7: the settings graph on the given
 * NavHostController, SETTINGS then web_view/{url} (once AppNavigation mode 10). Mode 8: the web page
 * named by the activity's "url" extra. Both screens draw their own top bars.
 */
fun e_2(owner: Any, mode: Int): @Composable (PaddingValues) -> Unit = {
    if (mode == 7) {
        val controller = owner as NavHostController
        val context = LocalContext.current
        NavHost(controller, "SETTINGS") {
            val settingsContent = RouteContent(1, controller, context)
            composable("SETTINGS") { settingsContent.content() }
            // The {url} placeholder is declared with the string argument type.
            composable("web_view/{url}", listOf(navArgument("url") { type = NavType.StringType })) {
                WebViewRouteLambda.content(this, it)
            }
        }
    } else {
        WebViewScreen((owner as Activity).intent.getStringExtra("url") ?: "")
    }
}
