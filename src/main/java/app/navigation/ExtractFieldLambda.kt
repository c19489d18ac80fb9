/*
 * Casts its argument to NavBackStackEntry and returns its f property.
 */
package app.navigation

import androidx.navigation.NavBackStackEntry

private object ExtractFieldLambda : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        return (p1 as NavBackStackEntry).f
    }
}
