/*
 * Hosts the admin navigation graph by creating a nav controller and a StoryViewModel and letting
 * AppNavigation build the destinations into the NavHost.
 */
package screens

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.sync.StoryViewModel
import ui.screens.AppNavigation

// The admin graph (AppNavigation mode 8), starting on ADMIN
@Composable
fun AdminNavHost() {
    val navController = rememberNavController()
    // viewModel() scopes the instance to the nearest ViewModelStoreOwner, so it survives
    // recomposition.
    val viewModel: StoryViewModel = viewModel()
    NavHost(navController, "ADMIN") { AppNavigation(8, viewModel, navController).buildNavGraph(this) }
}
