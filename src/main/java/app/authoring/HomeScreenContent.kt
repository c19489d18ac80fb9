/*
 * Draws one of two parts of the home screen, picked by variant: with 0 a top app bar built from
 * separate title, icon and action composables, and otherwise a scrolling drawer column with a
 * greeting, a Lottie avatar, menu rows, a version label and a logout spinner. The state holders
 * passed in are shared with the children, which read and write them. Clicks leave this code only
 * through onClick, onNavigate, onLogout and the menu action objects. bookState, storyState,
 * expandedState and selectionState are used only by the top bar actions, and the drawer branch
 * never reads them. isLoggingOut is read here to decide whether the spinner shows.
 */
package app.authoring

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.navigation.NavDrawerActionHandler
import app.sync.TopicsViewModel
import app.ui.theme.AppTypography.appTypography as Typography
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResult
import com.fenteren.terracetales.utils.AppUtils
import com.fenteren.terracetales.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreenContent(
    appContext: Context,
    isLoggingOut: MutableState<Boolean>,
    onClick: () -> Unit,
    noBookmarks: MutableState<Boolean>,
    source: Any,
    onLogout: () -> Unit,
    scrollState: ScrollState,
    bookState: State<Any>,
    state: MutableState<Boolean>,
    onNavigate: (String) -> Unit,
    storyState: State<Any>,
    expandedState: MutableState<Any>,
    selectionState: MutableState<Any>,
    composition: LottieCompositionResult,
    progress: LottieAnimationState,
    modifier: Modifier,
    viewModel: TopicsViewModel,
    variant: Int
) {
    // variant 0 draws the top app bar, any other variant the drawer sheet content
    if (variant == 0) {
        // This branch passes nearly every state holder on to HomeTopBarActions, so changes made
        // there show up wherever the drawer branch reads the same holders.
        TopAppBar(
            title = { HomeTopBarTitle() },
            navigationIcon = { HomeNavigationIcon(source) },
            actions = {
                HomeTopBarActions(
                    appContext,
                    viewModel,
                    noBookmarks,
                    isLoggingOut,
                    state,
                    bookState,
                    storyState,
                    expandedState,
                    selectionState,
                    onClick
                )
            }
        )
    } else {
        // The caller's modifier is chained here and again on the inner containers below, so
        // anything it carries applies at each of those levels. The scroll position lives in
        // scrollState, which the caller owns.
        Column(modifier = modifier.fillMaxSize().verticalScroll(scrollState)) {
            // Weights are relative, so 0.15 against the box's 0.88 gives the header about 15 of
            // every 103 parts of the height they share.
            Column(modifier = modifier.weight(0.15f)) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the greeting whatever row width is left after the 16dp
                    // spacer and the 64dp animation.
                    Column(modifier = Modifier.weight(1f)) {
                        Text("Hello User", style = Typography.displaySmall)
                    }
                    Spacer(Modifier.width(16.dp))
                    // Reading composition.value and progress.value here redraws the avatar
                    // whenever either changes. Clipping before the border keeps both the animation
                    // and its grey ring inside the same circle.
                    LottieAnimation(
                        composition = composition.value,
                        progress = progress.value,
                        modifier = Modifier
                            .size(64.dp)
                            .clip(CircleShape)
                            .border(2.dp, Color.Gray, CircleShape)
                    )
                }
            }
            Box(modifier = modifier.weight(0.88f)) {
                Column(modifier = modifier.fillMaxSize()) {
                    // Rows appear in call order. Each one pairs an action with a label and an icon.
                    AppUtils.MenuRow(Modifier, SettingsMenuAction(appContext, viewModel, onClick, noBookmarks), "Bookmarks", R.drawable.ic_bookmarks)
                    // The NavDrawerActionHandler index picks which action runs, so it must stay paired
                    // with its label.
                    AppUtils.MenuRow(Modifier, NavDrawerActionHandler(appContext, 3), "Give us feedback", R.drawable.ic_feedback)
                    // The indices 3, 4 and 5 are passed to NavDrawerActionHandler as they stand.
                    // Their order matches the labels beside them.
                    AppUtils.MenuRow(Modifier, NavDrawerActionHandler(appContext, 4), "Rate us on Play Store", R.drawable.ic_rate)
                    AppUtils.MenuRow(Modifier, NavDrawerActionHandler(appContext, 5), "Invite friends", R.drawable.ic_invite)
                    // PolicyLinkAction index 0 is privacy and 1 is terms. Both navigate through
                    // onNavigate.
                    AppUtils.MenuRow(Modifier, PolicyLinkAction(appContext, onNavigate, 0), "Privacy policy", R.drawable.ic_privacy_policy)
                    AppUtils.MenuRow(Modifier, PolicyLinkAction(appContext, onNavigate, 1), "Terms & conditions", R.drawable.ic_terms)
                    // This SettingsMenuAction takes isLoggingOut and onLogout, the same flag the
                    // spinner below watches, instead of the bookmark arguments used in the first
                    // row.
                    AppUtils.MenuRow(Modifier, SettingsMenuAction(appContext, isLoggingOut, onLogout, viewModel), "Logout", R.drawable.ic_logout)
                    // A weighted spacer takes up the leftover height, which pushes the version
                    // text to the bottom of the column.
                    Spacer(Modifier.weight(1f))
                    // The version shown is a fixed string in this code and is not read from the
                    // build.
                    Text(
                        "App version: 1.9.0",
                        modifier = Modifier.align(Alignment.CenterHorizontally).padding(bottom = 8.dp),
                        color = MaterialTheme.colorScheme.secondary,
                        textAlign = TextAlign.Center,
                        style = Typography.bodyMedium
                    )
                }
                // Box draws later children on top, so while isLoggingOut is true the spinner covers
                // the middle of the list.
                if (isLoggingOut.value) {
                    // Centered in the Box, so it sits over the middle of the menu list, not over
                    // the header.
                    CircularProgressIndicator(Modifier.align(Alignment.Center))
                }
            }
        }
    }
}
