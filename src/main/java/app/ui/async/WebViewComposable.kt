/*
 * Builds the web-view activity's Compose content. Mode 0 is a full-size Scaffold whose content
 * comes from scaffoldBody with selector 8. Any other mode wraps mode 0 in AppTheme.
 */
package app.ui.async

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import com.fenteren.terracetales.ui.activities.WebViewComposeActivity
import app.ui.story.scaffoldBody
import theme.AppTheme

class WebViewComposable(
    private val activity: WebViewComposeActivity,
    private val mode: Int,
) {

    @Composable
    fun content() {
        when (mode) {
            0 -> Scaffold(modifier = Modifier.fillMaxSize(), content = scaffoldBody(activity, 8))

            else -> AppTheme {
                // A new mode-0 instance is made on each composition rather than kept in a field.
                WebViewComposable(activity, 0).content()
            }
        }
    }
}
