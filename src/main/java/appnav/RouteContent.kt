/*
 * Draws the settings route as a Scaffold. Its top bar is ScreenTopBar with the back dispatcher.
 * Its body is HomeScreenContent, fed the activity's TopicsViewModel, two NavDrawerActionHandler
 * instances and a looping Lottie avatar. All state lives in this composition; the noBookmarks flag
 * is how HomeScreenContent asks for a Toast.
 */
package appnav

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.authoring.HomeScreenContent
import app.authoring.ScreenTopBar
import app.navigation.NavDrawerActionHandler
import app.sync.TopicsViewModel
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.fenteren.terracetales.R

/**
 * Route contents of the settings graph. Mode 1: SETTINGS, the settings top bar (back) over the
 * drawer rows of HomeScreenContent; a policy row opens web_view/{url}.
 */
class RouteContent(private val mode: Int, private val navController: NavHostController, private val context: Context) {
    @Composable
    fun content() {
        // This is null when no owner is provided, and ScreenTopBar receives that null as is.
        val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        // The view model is scoped to the activity, so every route of that activity shares one
        // TopicsViewModel. The cast throws if context is not a ComponentActivity.
        val viewModel: TopicsViewModel = viewModel(context as ComponentActivity)
        // The same holder fills two slots of HomeScreenContent below, and unused fills four, so
        // each group of slots shares one value.
        val isLoggingOut = remember { mutableStateOf(false) }
        val noBookmarks = remember { mutableStateOf(false) }
        val unused = remember { mutableStateOf<Any>(false) }
        val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.avatar))
        // IterateForever keeps progress looping for as long as this composable stays in the
        // composition.
        val progress = animateLottieCompositionAsState(composition.value, iterations = LottieConstants.IterateForever)
        // The effect is keyed on the flag, so it restarts on every change. Resetting the flag to
        // false after the Toast lets the next true show the Toast again, and the restart caused by
        // the reset takes no action.
        LaunchedEffect(noBookmarks.value) {
            if (noBookmarks.value) {
                Toast.makeText(context, R.string.no_bookmarked_stories, Toast.LENGTH_SHORT).show()
                noBookmarks.value = false
            }
        }
        // Uri.encode keeps slashes and other reserved characters of the url inside the single
        // {url} segment of the route.
        Scaffold(topBar = { ScreenTopBar(dispatcher, context, 3).render() }) { innerPadding ->
            HomeScreenContent(
                context, isLoggingOut, NavDrawerActionHandler(context, 1), noBookmarks, navController,
                NavDrawerActionHandler(context, 2), rememberScrollState(), unused, isLoggingOut,
                { url -> navController.navigate("web_view/" + Uri.encode(url)) }, unused, unused, unused,
                composition, progress, Modifier.padding(innerPadding), viewModel, mode
            )
        }
    }
}
