/*
 * Holds the composable lambda that delegates to the admin screen's content.
 */
package ui

import androidx.compose.runtime.Composable
import app.ui.async.ScreenContentLambda

// MainActivity's content: the admin screen in the app theme
object MainContent {
    /**
     * JvmField exposes the value to Java as a static field on the object, without a getter.
     */
    @JvmField
    val content: @Composable () -> Unit = { ScreenContentLambda.adminScreen.content() }
}
