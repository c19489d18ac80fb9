/*
 * Single-argument callback whose three fields take a different meaning in each mode. Modes 8 and
 * 10 receive a NavGraphBuilder and register routes on it. Mode 9 handles a failed config fetch by
 * logging it and then running a follow-up callback. Mode 11 publishes fetched topics into two
 * states. Any other mode just returns Unit.
 */
package ui.screens

import admin.AdminRouteContent
import app.sync.StoryViewModel
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.fenteren.terracetales.ui.activities.HomeActivity
import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.ui.async.WebViewRouteLambda
import appnav.RouteContent
import kotlin.jvm.internal.Lambda

class AppNavigation(
    @JvmField val mode: Int,
    @JvmField val owner: Any?,
    @JvmField val payload: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    fun buildNavGraph(builder: NavGraphBuilder) {
        // Only mode 8 reads owner as a StoryViewModel and payload as a NavHostController. Every
        // other mode, including 10, takes the else branch, which expects the controller in owner
        // and a Context in payload.
        when (mode) {
            8 -> {
                val viewModel = owner as StoryViewModel
                val controller = payload as NavHostController
                // Each admin route gets its own AdminRouteContent, built with the same view model
                // and controller and an index of 0, 1 or 2.
                val adminContent = AdminRouteContent(viewModel, controller, 0)
                builder.composable("ADMIN") { adminContent(it) }
                val addStoryContent = AdminRouteContent(viewModel, controller, 1)
                builder.composable("ADD_STORY") { addStoryContent(it) }
                val addStoryFinalContent = AdminRouteContent(viewModel, controller, 2)
                builder.composable("ADD_STORY_FINAL") { addStoryFinalContent(it) }
            }
            else -> {
                val controller = owner as NavHostController
                val context = payload as Context
                val settingsContent = RouteContent(1, controller, context)
                builder.composable("SETTINGS") { settingsContent.content() }
                // The {url} placeholder is declared as a string navigation argument named url, and
                // the route body is delegated to WebViewRouteLambda.
                builder.composable("web_view/{url}", listOf(navArgument("url") { type = NavType.StringType })) {
                    WebViewRouteLambda.content(this, it)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (mode) {
            8 -> {
                buildNavGraph(value as NavGraphBuilder)
                return Unit
            }
            9 -> {
                val message = value as String
                val bundle = Bundle()
                // The bundle holds one string entry that uses the event name as both key and
                // value, and it is logged under that same event name.
                bundle.putString("fetchConfigFailed", "fetchConfigFailed")
                val activity = owner as HomeActivity
                activity.analyticsManager.logEvent(bundle, "fetchConfigFailed")
                val logMessage = "FetchAppConfig: onFailure " + message
                Log.d(activity.logTag, logMessage)
                (payload as () -> Any?).invoke()
                return Unit
            }
            10 -> {
                buildNavGraph(value as NavGraphBuilder)
                return Unit
            }
            11 -> {
                val remoteTopics = value as List<*>
                Log.d("AdminScreen", "Add Sub Topic topics: $remoteTopics")
                (owner as MutableState<Any?>).value = remoteTopics
                (payload as MutableState<Any?>).value = true
                return Unit
            }
            else -> return Unit
        }
    }
}
