package app.ui.async

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import screens.ScreenContent

/**
 * The Scaffold's innerPadding is accepted here but not passed to ScreenContent.
 */
@Composable
fun PaddedContentLambda(innerPadding: PaddingValues) {
    ScreenContent()
}
