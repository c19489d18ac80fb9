package app.navigation

import androidx.navigation.NavHostController

private class AdminNavActionHandler(
    private val mode: Int,
    private val navController: NavHostController
) : Function0<Unit> {
    /**
     * Mode 0 calls j with no route. The last mode calls b only when l returns true.
     */
    override fun invoke() {
        when (mode) {
            0 -> navController.j()
            1 -> navController.navigate("ADD_STORY")
            2 -> navController.navigate("ADD_STORY_FINAL")
            else -> {
                // Pops back to the ADMIN route, keeping it on the stack and not saving state.
                if (navController.l("ADMIN", false, false)) navController.b()
            }
        }
    }
}
