/*
 * Returns the composable content for a scaffold's body; mode decides whether owner is read as a
 * NavHostController or as an Activity.
 */
package app.ui.story

import android.app.Activity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import ui.screens.AppNavigation
import webview.WebViewScreen

/**
 * Scaffold bodies of the Compose activities. Mode 7: the settings graph on the given
 * NavHostController, SETTINGS then web_view/{url} (AppNavigation mode 10). Mode 8: the web page
 * named by the activity's "url" extra. Both screens draw their own top bars.
 */
fun scaffoldBody(owner: Any, mode: Int): @Composable (PaddingValues) -> Unit = {
    if (mode == 7) {
        val controller = owner as NavHostController
        val context = LocalContext.current
        // Starts at the SETTINGS route, and AppNavigation adds the destinations to this builder.
        NavHost(controller, "SETTINGS") { AppNavigation(10, controller, context).buildNavGraph(this) }
    } else {
        // Every mode other than 7 takes this branch, so owner must be an Activity here. A missing
        // url extra becomes "".
        WebViewScreen((owner as Activity).intent.getStringExtra("url") ?: "")
    }
}
