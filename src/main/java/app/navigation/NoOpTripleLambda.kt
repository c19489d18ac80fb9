/*
 * An empty content callback over entry, composer and flags that renders nothing.
 */
package app.navigation

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry

private object NoOpTripleLambda : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(p1: NavBackStackEntry, p2: Composer, p3: Int) {
        // No-op triple lambda.
    }
}
