/*
 * Hosts a Compose screen: after the base setup it logs a screen view and sets its content to
 * WebViewComposable(this, 1).
 */
package com.fenteren.terracetales.ui.activities

import com.fenteren.terracetales.analytics.AnalyticsManager
import android.os.Bundle
import app.ui.async.InjectedComposeActivityBase
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.ui.async.WebViewComposable

@AndroidEntryPoint
class WebViewComposeActivity : InjectedComposeActivityBase(2) {

    @Inject
    public lateinit var analyticsManager: AnalyticsManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        analyticsManager.logScreenView(screenName = WebViewComposeActivity::class.simpleName.toString(), screenClass = WebViewComposeActivity::class.simpleName.toString())

        // The composable receives this activity as its first argument, and its content() is
        // invoked inside the setContent composition.
        setContent {
            WebViewComposable(this, 1).content()
        }

    }

}
