/*
 * A lazy controller lookup: mode 0 returns the navigation controller built from the context, and
 * any other mode returns Unit.
 */
package app.navigation

import android.content.Context
import navhost.BundleUtils

// NavDrawerActionHandler mode 0: navigation-compose's rememberNavController() initializer
private class NavDrawerActionHandler(
    private val mode: Int,
    private val context: Context
) : Function0<Any> {
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                return BundleUtils.navController(context)
            }
        }
        return Unit
    }
}
