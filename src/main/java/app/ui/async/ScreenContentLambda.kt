/*
 * Chooses the Compose body for a screen by mode. The companion object keeps one shared instance
 * for each of the four modes. Mode values above 2 all take the themed settings branch.
 */
package app.ui.async

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import app.ui.story.scaffoldBody
import theme.AppTheme

/**
 * Modes 1 and 3 wrap another instance in AppTheme: mode 1 wraps adminScaffold (mode 0), and mode 3
 * wraps settingsScaffold (mode 2).
 */
class ScreenContentLambda(private val mode: Int) {

    @Composable
    fun content() {
        when (mode) {
            // The Scaffold's inner padding is passed to AdminScaffoldContent so the content stays
            // clear of the scaffold's bars.
            0 -> Scaffold(modifier = Modifier.fillMaxSize()) { innerPadding -> AdminScaffoldContent(innerPadding) }
            1 -> AppTheme { adminScaffold.content() }
            2 -> {
                // rememberNavController keeps the same controller across recompositions.
                // scaffoldBody gets that controller with selector 7 and builds the Scaffold's
                // content from it.
                val navController = rememberNavController()
                Scaffold(modifier = Modifier.fillMaxSize(), content = scaffoldBody(navController, 7))
            }
            else -> AppTheme { settingsScaffold.content() }
        }
    }

    /**
     * Modes 1 and 3 read these shared instances inside content(), so no new wrapper objects are
     * made on each composition.
     */
    companion object {
        val adminScaffold = ScreenContentLambda(0)
        val adminScreen = ScreenContentLambda(1)
        val settingsScaffold = ScreenContentLambda(2)
        val settingsScreen = ScreenContentLambda(3)
    }
}
