package ui.screens

// AppNavigation's merged library lambdas, continued: the invoke side (see AppNavigationLibrary.kt)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        when (mode) {
            0 -> {
                o as EffectScope
                return effectResult()
            }
            1 -> {
                val options = o as NavOptionsBuilder
                // Enter and exit default to -1 unless the shared animation options set them; pop
                // animations are always -1.
                val animations = OptionLambdas.animations
                val animBuilder = AnimBuilder()
                animBuilder.enter = -1
                animBuilder.exit = -1
                animations.invoke(animBuilder)
                val enter = animBuilder.enter
                val values = options.options
                values.enterAnim = enter
                values.exitAnim = animBuilder.exit
                values.popEnterAnim = -1
                values.popExitAnim = -1
                val destination = owner as NavDestination
                // Only a graph destination can trigger popping.
                if (destination is NavGraph) {
                    val hierarchy = DestinationHierarchy.hierarchy(destination)
                    val controller = payload as NavController
                    // Walks the destination's hierarchy; if any member is the parent of the top
                    // back-stack entry, the options are left without popUpTo.
                    val iterator = hierarchy.iterator()
                    var current: NavDestination
                    var currentGraph: NavGraph?
                    // Pops up to the start destination unless the graph is already on the back stack
                    do {
                        if (!iterator.hasNext()) {
                            val graph = controller.graph
                            // Without a graph there is no start destination to pop to, so this
                            // throws instead.
                            if (graph == null) {
                                throw IllegalStateException("You must call setGraph() before calling getGraph()")
                            }
                            val startId = NavGraphs.findStartDestination(graph).id
                            val popUpTo = OptionLambdas.popUpToOptions
                            // Pops back to the start destination, with inclusiveness taken from
                            // the shared popUpTo options.
                            options.popUpToId = startId
                            val popUpToBuilder = PopUpToBuilder()
                            popUpTo.invoke(popUpToBuilder)
                            options.inclusive = popUpToBuilder.inclusive
                            return Unit
                        }
                        current = iterator.next() as NavDestination
                        val entry = controller.backQueue.lastOrNull() as NavBackStackEntry?
                        currentGraph = null
                        val entryDestination: NavDestination?
                        if (entry != null) {
                            entryDestination = entry.destination
                        } else {
                            entryDestination = null
                        }
                        if (entryDestination != null) {
                            currentGraph = entryDestination.parent
                        }
                    } while (current != currentGraph)
                }
                return Unit
            }
            2 -> {
                o as EffectScope
                return effectResult()
            }
            3 -> {
                o as EffectScope
                return effectResult()
            }
            4 -> {
                onError(o as Throwable?)
                return Unit
            }
            7 -> {
                onError(o as Throwable?)
                return Unit
            }
            12 -> {
                onError(o as Throwable?)
                return Unit
            }
            else -> {
                onError(o as Throwable?)
                return Unit
            }
        }
    }
}
