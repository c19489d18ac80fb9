package app.ui.async

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import app.ui.story.scaffoldBody
import theme.AppTheme

/**
 * Modes 1 and 3 wrap another instance in AppTheme. Mode 1 wraps first, which is mode 0, and mode 3
 * wraps third, which is mode 2.
 */
class ScreenContentLambda(private val mode: Int) {

    @Composable
    fun content() {
        when (mode) {
            0 -> Scaffold(modifier = Modifier.fillMaxSize()) { innerPadding -> PaddedContentLambda(innerPadding) }
            1 -> AppTheme { first.content() }
            2 -> {
                // Remembered so the navigation state survives recomposition.
                val navController = rememberNavController()
                Scaffold(modifier = Modifier.fillMaxSize(), content = scaffoldBody(navController, 7))
            }
            else -> AppTheme { third.content() }
        }
    }

    companion object {
        val first = ScreenContentLambda(0)
        val second = ScreenContentLambda(1)
        val third = ScreenContentLambda(2)
        val fourth = ScreenContentLambda(3)
    }
}
