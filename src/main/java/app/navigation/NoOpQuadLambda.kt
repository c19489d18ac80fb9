/*
 * A four-argument content callback taking a scope, entry, composer and flags; it ignores all of
 * them and emits nothing.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry

private object NoOpQuadLambda : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry, p3: Composer, p4: Int) {
        // No-op quad lambda.
    }
}
