package ui

import androidx.compose.runtime.Composable
import app.ui.async.ScreenContentLambda

// MainActivity's content: the admin screen in the app theme
object Theme {
    @JvmField
    val composableLambda: @Composable () -> Unit = { ScreenContentLambda.second.content() }
}
