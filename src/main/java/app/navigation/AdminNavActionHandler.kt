package app.navigation

import androidx.navigation.NavHostController

internal class AdminNavActionHandler(
    private val mode: Int,
    private val navController: NavHostController
) : Function0<Unit> {
    /**
     * Mode 0 pops the top screen. The last mode pops back to ADMIN.
     */
    override fun invoke() {
        when (mode) {
            0 -> navController.popBackStack()
            1 -> navController.navigate("ADD_STORY")
            2 -> navController.navigate("ADD_STORY_FINAL")
            else -> {
                // Pops back to the ADMIN route, keeping it on the stack and not saving state.
                navController.popBackStack("ADMIN", false, false)
            }
        }
    }
}
