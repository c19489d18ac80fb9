package webview

import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import app.ui.async.WebViewRouteLambda
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun webRouteLoadsItsUrlAndBackIsLogged() {
        val url = "https://app.example/privacy-policy"
        rule.setContent {
            val nav = rememberNavController()
            NavHost(nav, "web_view/" + Uri.encode(url)) {
                composable("web_view/{url}", listOf(navArgument("url") { type = NavType.StringType })) {
                    WebViewRouteLambda.content(this, it)
                }
            }
        }
        rule.waitForIdle()
        assertEquals(url, shadowOf(findWebView(rule.activity.window.decorView)!!).lastLoadedUrl)
        rule.onNodeWithContentDescription("Web view Screen Back Button").performClick()
        val events = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events
        assertTrue(events.contains("webview_screen_back_click"))
    }

    private fun findWebView(v: View): WebView? = v as? WebView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findWebView(g.getChildAt(it)) } }
}
