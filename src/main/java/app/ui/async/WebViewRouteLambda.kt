/*
 * A navigation destination that takes the "url" argument from the back-stack entry and shows it in
 * WebViewScreen.
 */
package app.ui.async

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import webview.WebViewScreen

object WebViewRouteLambda {

    @Composable
    fun content(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val args = backStackEntry.arguments
        // When there are no arguments or no "url" key, the screen loads a fixed default address.
        val url = args?.getString("url") ?: "https://google.com"
        WebViewScreen(url = url)
    }
}
