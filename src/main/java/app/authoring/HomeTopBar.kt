/*
 * Supplies the home screen's top-bar parts as separate composables: a title taken from the
 * app_name string resource in the theme's titleLarge style, a menu button that runs whatever
 * action the caller passes in, and an overflow button that hands its tap to onClick. None of them
 * keeps state, so each tap goes straight to the caller's code.
 */
package app.authoring

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import app.sync.TopicsViewModel
import app.ui.theme.AppTypography.appTypography as Typography
import com.fenteren.terracetales.R

// The pieces of HomeScreenContent's top-bar variant: title, navigation icon, actions

@Composable
internal fun HomeTopBarTitle() {
    Text(stringResource(R.string.app_name), style = Typography.titleLarge)
}

/** The icon that opens the drawer; source runs it when it is an action. */
@Composable
internal fun HomeNavigationIcon(source: Any) {
    // The safe cast turns any source that is not a no-argument function, null included, into a
    // button whose tap does nothing; a matching function runs once per tap.
    IconButton(onClick = { (source as? () -> Unit)?.invoke() }) { Icon(Icons.Filled.Menu, "Menu") }
}

/** The "more" action: onClick opens the settings. */
@Composable
@Suppress("UNUSED_PARAMETER")
internal fun HomeTopBarActions(
    context: Context,
    viewModel: TopicsViewModel,
    noBookmarks: MutableState<Boolean>,
    isLoggingOut: MutableState<Boolean>,
    state: MutableState<Boolean>,
    bookState: State<Any>,
    storyState: State<Any>,
    expandedState: MutableState<Any>,
    selectionState: MutableState<Any>,
    onClick: () -> Unit,
) {
    // The tap goes to onClick unchanged, so what it opens is decided entirely by the caller.
    IconButton(onClick) { Icon(Icons.Filled.MoreVert, "More") }
}
