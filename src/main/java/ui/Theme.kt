package ui

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.sync.StoryViewModel
import theme.AppTheme
import ui.screens.AppNavigation

// MainActivity's content: the admin graph (AppNavigation mode 8) in the app theme
object Theme {
    @JvmField
    val composableLambda: @Composable () -> Unit = {
        AppTheme {
            val navController = rememberNavController()
            val viewModel: StoryViewModel = viewModel()
            NavHost(navController, "ADMIN") { AppNavigation(8, viewModel, navController).buildNavGraph(this) }
        }
    }
}
