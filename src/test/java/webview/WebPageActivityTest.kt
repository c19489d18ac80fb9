/*
 * Checks that tapping "Terms & Conditions" on the login screen opens the web page activity and
 * that its WebView loads the URL carried by that intent. The intent is captured before anything is
 * launched: the opened field is set by termsIntent, which builds LoginActivity, clicks the span
 * and takes the intent it started. The rule then launches WebViewComposeActivity with that same
 * intent, and the test finds the WebView by walking the decor view depth-first with findWebView.
 */
package webview

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.fenteren.terracetales.ui.activities.LoginActivity
import com.fenteren.terracetales.ui.activities.WebViewComposeActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebPageActivityTest {
    /**
     * Field initialisers run in declaration order when the test instance is created, so the login
     * click happens before the rule below is built and launches the activity.
     */
    private val opened: Intent = termsIntent()

    @get:Rule
    val rule = AndroidComposeTestRule(ActivityScenarioRule<WebViewComposeActivity>(opened)) { r ->
        var a: WebViewComposeActivity? = null
        // onActivity runs the action before returning, so a is set when it is read; a!! throws if
        // no activity was handed over.
        r.scenario.onActivity { a = it }
        a!!
    }

    @Test
    fun loginTermsSpanOpensTheWebPageShowingItsUrl() {
        // Lets composition settle so the WebView exists and has loaded before it is searched for.
        rule.waitForIdle()
        // Confirms the span really targeted WebViewComposeActivity, because the rule would launch
        // the intent whatever it named.
        assertEquals(WebViewComposeActivity::class.java.name, opened.component?.className)
        assertEquals(opened.getStringExtra("url"), shadowOf(findWebView(rule.activity.window.decorView)!!).lastLoadedUrl)
    }

    // The intent the login screen's "Terms & Conditions" span starts
    private fun termsIntent(): Intent {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val text = login.binding.tvTerms.text as Spanned
        // first throws NoSuchElementException when no clickable span covers exactly that text.
        text.getSpans(0, text.length, ClickableSpan::class.java)
            .first { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) == "Terms & Conditions" }
            .onClick(login.binding.tvTerms)
        return shadowOf(login).nextStartedActivity
    }
}

// The WebView somewhere under v (also used by the settings tests)
fun findWebView(v: View): WebView? = v as? WebView
    ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findWebView(g.getChildAt(it)) } }
