/*
 * Resolves the enter or exit animation for a navigation change. It reads the pop flag from
 * stateHolder on every call, so each transition uses the current value. It then asks the relevant
 * destination, through its hierarchy, for a matching transition lambda. It calls one of the two
 * supplied resolvers only when nothing in the hierarchy answers.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.ComposeNavigator.Destination

/**
 * Selects the first transition defined in the destination hierarchy.
 *
 * [selector] 0 resolves enter transitions for the target destination, any other value
 * resolves exit transitions for the initial destination. [stateHolder] tells whether the
 * navigation is a pop; [primaryResolver] is the fallback for pops, [fallbackResolver] the
 * fallback otherwise.
 */
private class DestinationTransitionResolver(
    private val selector: Int,
    private val stateHolder: State<Boolean>,
    private val primaryResolver: (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any?,
    private val fallbackResolver: (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any?
) : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, Any?> {

    override fun invoke(entry: AnimatedContentTransitionScope<NavBackStackEntry>): Any? {
        return when (selector) {
            0 -> {
                // The target must be a ComposeNavigator.Destination; any other destination type
                // throws ClassCastException here.
                val destination = entry.targetState.destination as Destination
                if (stateHolder.value) {
                    // The hierarchy starts at the destination itself and then walks outward. Nodes
                    // that are not ComposeNavigator.Destination, such as enclosing graphs, yield
                    // null and are passed over. The first non-null transition ends the search.
                    val hierarchyResult = destination.hierarchy.firstNotNullOfOrNull { d ->
                        if (d is Destination) d.popEnterTransition?.invoke(entry) else null
                    }
                    // The resolver's result is cast, so it must return an EnterTransition;
                    // anything else throws ClassCastException.
                    hierarchyResult ?: (primaryResolver(entry) as EnterTransition)
                } else {
                    // A forward navigation uses enterTransition instead of popEnterTransition,
                    // with the same nearest-first search.
                    val hierarchyResult = destination.hierarchy.firstNotNullOfOrNull { d ->
                        if (d is Destination) d.enterTransition?.invoke(entry) else null
                    }
                    hierarchyResult ?: (fallbackResolver(entry) as EnterTransition)
                }
            }
            else -> {
                // Exit transitions belong to the screen being left, so the initial state is read
                // instead of the target state.
                val destination = entry.initialState.destination as Destination
                if (stateHolder.value) {
                    // This is the pop case, so popExitTransition is looked up.
                    val hierarchyResult = destination.hierarchy.firstNotNullOfOrNull { d ->
                        if (d is Destination) d.popExitTransition?.invoke(entry) else null
                    }
                    // As with enter, the pop resolver's result must be an ExitTransition or the
                    // cast throws.
                    hierarchyResult ?: (primaryResolver(entry) as ExitTransition)
                } else {
                    val hierarchyResult = destination.hierarchy.firstNotNullOfOrNull { d ->
                        if (d is Destination) d.exitTransition?.invoke(entry) else null
                    }
                    // A forward navigation falls back to fallbackResolver when no destination
                    // defines exitTransition.
                    hierarchyResult ?: (fallbackResolver(entry) as ExitTransition)
                }
            }
        }
    }
}
