/*
 * Settings-menu click handler with two actions chosen by kind. Kind 0 logs a bookmarks event and
 * loads bookmarked stories on an IO coroutine through a BookmarksLoadedCallback. Any other kind
 * logs a logout event, sets state to true and runs ClearPreferencesLauncher on the Main
 * dispatcher. The secondary constructors fix kind by parameter order, and invoking the instance
 * runs the chosen action.
 */
package app.authoring

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.compose.runtime.MutableState
import app.collectors.BookmarksLoadedCallback
import app.sync.TopicsViewModel
import com.fenteren.terracetales.utils.AppUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SettingsMenuAction(
	private val kind: Int,
	private val context: Context,
	private val state: MutableState<Boolean>,
	private val onNavigate: () -> Unit,
	private val viewModel: TopicsViewModel,
) : () -> Unit {
	/**
	 * Both secondary constructors take the same types. Putting viewModel second selects kind 0
	 * (bookmarks), so swapping arguments changes the action.
	 */
	constructor(
		context: Context,
		viewModel: TopicsViewModel,
		onNavigate: () -> Unit,
		state: MutableState<Boolean>,
	) : this(
		kind = 0,
		context = context,
		state = state,
		onNavigate = onNavigate,
		viewModel = viewModel,
	)

	/**
	 * Putting state second selects kind 1, the logout action.
	 */
	constructor(
		context: Context,
		state: MutableState<Boolean>,
		onNavigate: () -> Unit,
		viewModel: TopicsViewModel,
	) : this(
		kind = 1,
		context = context,
		state = state,
		onNavigate = onNavigate,
		viewModel = viewModel,
	)

	override operator fun invoke() {
		performAction()
	}

	private fun performAction() {
		when (kind) {
			0 -> {
				val bundle = Bundle()
				bundle.putString("select_item", "bookmarks_menu_click")
				// Unlike the logout branch, this event is logged under the name
				// "bookmarks_menu_click" rather than "select_item".
				AppUtils.logEvent(context, "bookmarks_menu_click", bundle)
				// Shared holder for the loaded stories, starts out empty
				val bookmarkedStories = Ref.ObjectRef<List<Any?>>()
				bookmarkedStories.element = emptyList()
				// Loading runs in a new coroutine, so performAction returns before the stories arrive.
				CoroutineScope(Dispatchers.IO).launch {
					viewModel.loadBookmarkedStories(
						BookmarksLoadedCallback(bookmarkedStories, onNavigate, state, 25),
					)
				}
			}
			else -> {
				val bundle = Bundle()
				bundle.putString("select_item", "logout_menu_click")
				AppUtils.logEvent(context, "select_item", bundle)
				// The flag is set on the calling thread before the coroutine is launched, so it is
				// already true when clearing starts.
				state.value = true
				// The try only covers launching the coroutine. Exceptions thrown later inside
				// ClearPreferencesLauncher are not caught here, and the debug log below runs
				// before the launcher has finished.
				try {
					CoroutineScope(Dispatchers.Main).launch {
						ClearPreferencesLauncher(onNavigate, viewModel, context).invoke()
					}
					Log.d("SettingsScreen", "SettingsScreen: logout clicked")
				} catch (exception: Exception) {
					Log.d("SettingsScreen", "SettingsScreen: ${exception.message}")
				}
			}
		}
	}
}
