package ui.screens

import admin.AdminRouteContent
import adminstate.AdminViewModel
import android.os.Bundle
import android.util.Log
import com.fenteren.terracetales.ui.activities.HomeActivity
import navgraph.ComposeDestinations
import navigation.NavGraphBuilder
import navigation.NavHostController
import runtime.MutableState
import ui.compose.ComposableLambdaImpl
import kotlin.jvm.internal.Lambda

class AppNavigation(
    @JvmField val mode: Int,
    @JvmField val owner: Any?,
    @JvmField val payload: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Mode 8 registers the admin routes sharing one view model and controller (the settings graph,
     * once mode 10, is built at its NavHost: app/ui/story/e_2.kt).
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
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        when (mode) {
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
                activity.analytics().logEvent(bundle, "fetchConfigFailed")
                val logMessage = "FetchAppConfig: onFailure " + message
                Log.d(activity.logTag, logMessage)
                (payload as () -> Any?).invoke()
                return Unit
            }
            11 -> {
                val remoteTopics = o as List<*>
                Log.d("AdminScreen", "Add Sub Topic topics: $remoteTopics")
                (owner as MutableState<Any?>).value = remoteTopics
                (payload as MutableState<Any?>).value = true
                return Unit
            }
            else -> return Unit
        }
    }
}
