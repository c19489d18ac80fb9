/*
 * Hosts a WebView that the caller owns in a full-size padded box, and draws a centred spinner over
 * it while isLoading is true.
 */
package app.authoring

import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.foundation.layout.PaddingValues

@Composable
fun WebViewContent(
    innerPadding: PaddingValues, url: String,
    webView: WebView, isLoading: MutableState<Boolean>
) {

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding),
        contentAlignment = Alignment.Center
    ) {
        // The factory returns the passed WebView instead of creating one. The update block calls
        // loadUrl with the current url, so the page loads again whenever update runs, not only
        // once.
        AndroidView(
            factory = { webView },
            update = { view ->
                view.loadUrl(url)
            }
        )

        // The spinner is drawn after the view, so it sits on top of it.
        if (isLoading.value)
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
    }
}
