package ui.screens

import admin.AdminRouteContent
import adminstate.AdminViewModel
import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import appnav.NavigatorState
import appnav.RouteContent
import com.fenteren.terracetales.ui.activities.HomeActivity
import completion.CompletionHandler
import coroutines.Deferred
import coroutines.Job
import dispatchers.HandlerDispatcher
import disposables.DisposeAction
import disposables.NoOpDisposeResult
import futures.Completer
import graphs.NavGraphs
import hierarchy.DestinationHierarchy
import navgraph.ComposeDestinations
import navigation.AnimBuilder
import navigation.NamedNavArgument
import navigation.NavArgument
import navigation.NavBackStackEntry
import navigation.NavController
import navigation.NavDestination
import navigation.NavGraph
import navigation.NavGraphBuilder
import navigation.NavHostController
import navigation.NavOptionsBuilder
import navigation.NavTypes
import navigation.OptionLambdas
import navigation.PopUpToBuilder
import runtime.EffectResult
import runtime.EffectScope
import runtime.MutableState
import runtime.State
import ui.compose.ComposableLambdaImpl
import webview.WebViewRoutes
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

class AppNavigation(
    @JvmField val mode: Int,
    @JvmField val owner: Any?,
    @JvmField val payload: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Effect body for modes 0, 2 and 3; mode 3 and any other mode reaching here take the else
     * branch.
     */
    fun effectResult(): EffectResult {
        when (mode) {
            0 -> {
                val layout = owner as PopupLayout
                // The new position provider is set before the position is updated, so the update
                // already uses it.
                layout.setPositionProvider(payload as PositionProvider)
                layout.updatePosition()
                return PopupEffectResult()
            }
            2 -> {
                val controller: NavController = owner as NavHostController
                val lifecycleOwner = payload as LifecycleOwner
                // Moves the controller's lifecycle observer to the new owner
                if (lifecycleOwner != controller.lifecycleOwner) {
                    val previousOwner = controller.lifecycleOwner
                    val observer = controller.lifecycleObserver
                    if (previousOwner != null) {
                        // The observer is removed from the previous owner before it is added to
                        // the new one, so it is never registered with both.
                        previousOwner.lifecycle?.removeObserver(observer)
                    }
                    controller.lifecycleOwner = lifecycleOwner
                    lifecycleOwner.lifecycle.addObserver(observer)
                }
                return NoOpDisposeResult()
            }
            else -> {
                val state = owner as State<*>
                val navigatorState = payload as NavigatorState
                return DisposeAction(9, state, navigatorState)
            }
        }
    }

    /**
     * Mode 8 registers the admin routes sharing one view model and controller; mode 10 takes the
     * else branch.
     */
    fun buildNavGraph(builder: NavGraphBuilder) {
        when (mode) {
            8 -> {
                val viewModel = owner as AdminViewModel
                val controller = payload as NavHostController
                val adminContent = AdminRouteContent(viewModel, controller, 0)
                ComposeDestinations.composable(builder, "ADMIN", null, ComposableLambdaImpl(-1460395505, adminContent, true), 126)
                val addStoryContent = AdminRouteContent(viewModel, controller, 1)
                ComposeDestinations.composable(builder, "ADD_STORY", null, ComposableLambdaImpl(2030025414, addStoryContent, true), 126)
                val addStoryFinalContent = AdminRouteContent(viewModel, controller, 2)
                ComposeDestinations.composable(builder, "ADD_STORY_FINAL", null, ComposableLambdaImpl(1327429575, addStoryFinalContent, true), 126)
            }
            else -> {
                val controller = owner as NavHostController
                val context = payload as Context
                val settingsContent = RouteContent(1, controller, context)
                ComposeDestinations.composable(builder, "SETTINGS", null, ComposableLambdaImpl(2038850123, settingsContent, true), 126)
                val stringType = NavTypes.stringType
                val urlArgument = NavArgument(stringType, false, null, false)
                // The {url} placeholder is declared with the string argument type.
                ComposeDestinations.composable(builder, "web_view/{url}", listOf(NamedNavArgument(urlArgument)), WebViewRoutes.content, 124)
            }
        }
    }

    /**
     * Completion callback: for modes 4, 7 and 12 the argument is the failure cause, or null on
     * success.
     */
    fun onError(e: Throwable?) {
        when (mode) {
            4 -> if (e != null) {
                // A cancellation cancels the future; any other failure completes it exceptionally.
                if (e is CancellationException) {
                    val completer = owner as Completer
                    // attemptedSetting is set before the outcome is delivered, whether or not the
                    // future accepts it.
                    completer.attemptedSetting = true
                    val future = completer.future
                    if (future != null && future.delegate.cancel(true)) {
                        // The references are cleared only when the future accepted the outcome.
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }
                } else {
                    val completer = owner as Completer
                    completer.attemptedSetting = true
                    val future = completer.future
                    if (future != null && future.delegate.setException(e)) {
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }
                }
            } else {
                val completer = owner as Completer
                // A null cause means success, so the result is read from the completed Deferred.
                val completed = (payload as Deferred<*>).getCompleted()
                completer.attemptedSetting = true
                val future = completer.future
                if (future != null && future.delegate.set(completed)) {
                    completer.tag = null
                    completer.future = null
                    completer.cancellationFuture = null
                }
            }
            7 -> {
                // The signal may be null; the job is cancelled either way.
                val signal = owner as CancellationSignal?
                signal?.cancel()
                (payload as Job).cancel(null)
            }
            // Removes the pending runnable so it never runs after completion.
            12 -> (owner as HandlerDispatcher).handler.removeCallbacks(payload as Runnable)
            else -> (owner as CompletionHandler).onResult(payload)
        }
    }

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
            8 -> {
                buildNavGraph(o as NavGraphBuilder)
                return Unit
            }
            9 -> {
                val message = o as String
                val bundle = Bundle()
                // The failure is logged to analytics and the debug log before the fallback
                // callback runs.
                bundle.putString("fetchConfigFailed", "fetchConfigFailed")
                val activity = owner as HomeActivity
                activity.analyticsManager.logEvent(bundle, "fetchConfigFailed")
                val logMessage = "FetchAppConfig: onFailure " + message
                Log.d(activity.logTag, logMessage)
                (payload as () -> Any?).invoke()
                return Unit
            }
            10 -> {
                buildNavGraph(o as NavGraphBuilder)
                return Unit
            }
            11 -> {
                val remoteTopics = o as List<*>
                Log.d("AdminScreen", "Add Sub Topic topics: $remoteTopics")
                (owner as MutableState<Any?>).value = remoteTopics
                (payload as MutableState<Any?>).value = true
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
