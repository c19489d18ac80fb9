/*
 * Compose screen that logs its screen view and then sets its content to
 * ScreenContentLambda.settingsScreen's content.
 */
package com.fenteren.terracetales.ui.activities

import com.fenteren.terracetales.analytics.AnalyticsManager
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import app.ui.async.InjectedComposeActivityBase
import app.ui.async.ScreenContentLambda
import javax.inject.Inject

class MoreComposeActivity : InjectedComposeActivityBase(1) {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        analyticsManager.logScreenView(
            MoreComposeActivity::class.simpleName.toString(),
            MoreComposeActivity::class.simpleName.toString()
        )
        // setContent comes after super.onCreate and the analytics call, so analyticsManager is
        // already usable.
        setContent {
            ScreenContentLambda.settingsScreen.content()
        }
    }

}
