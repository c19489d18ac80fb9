/*
 * Shows a URL in one WebView that outlives recomposition, with a loading flag shared between the
 * WebView's client and WebViewContent. The client sets the flag to false when a page finishes;
 * nothing here sets it back to true.
 */
package webview

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.authoring.ScreenTopBar
import app.authoring.WebViewContent

/** A web page under the web-view top bar (back); the spinner shows until the page has loaded. */
@Composable
fun WebViewScreen(url: String) {
    val context = LocalContext.current
    // Null when no OnBackPressedDispatcherOwner is in the composition; the null is passed to the
    // top bar as is.
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val isLoading = remember { mutableStateOf(true) }
    // remember keeps one WebView for the life of this composition, so recomposition neither builds
    // a new view nor loses the loaded page.
    val webView = remember {
        WebView(context).apply {
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    // Called for every finished load, including later navigations inside the view,
                    // and writing the state triggers recomposition.
                    isLoading.value = false
                }
            }
        }
    }
    Scaffold(topBar = { ScreenTopBar(dispatcher, context, 5).render() }) { innerPadding ->
        WebViewContent(innerPadding, url, webView, isLoading)
    }
}
