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
	private val store: TopicsViewModel,
) : () -> Unit {
	/**
	 * Both secondary constructors take the same types. Putting store second selects kind 0
	 * (bookmarks), so swapping arguments changes the action.
	 */
	constructor(
		context: Context,
		store: TopicsViewModel,
		onNavigate: () -> Unit,
		state: MutableState<Boolean>,
	) : this(
		kind = 0,
		context = context,
		state = state,
		onNavigate = onNavigate,
		store = store,
	)

	/**
	 * Putting state second selects kind 1 (logout).
	 */
	constructor(
		context: Context,
		state: MutableState<Boolean>,
		onNavigate: () -> Unit,
		store: TopicsViewModel,
	) : this(
		kind = 1,
		context = context,
		state = state,
		onNavigate = onNavigate,
		store = store,
	)

	override operator fun invoke() {
		performAction()
	}

	private fun performAction() {
		when (kind) {
			0 -> {
				val bundle = Bundle()
				bundle.putString("select_item", "bookmarks_menu_click")
				AppUtils.logEvent(context, "bookmarks_menu_click", bundle)
				// Shared holder for the loaded stories, starts out empty
				val storiesViewModel = Ref.ObjectRef<List<Any?>>()
				storiesViewModel.element = emptyList()
				// Loading runs in a new coroutine, so performAction returns before topics arrive.
				CoroutineScope(Dispatchers.IO).launch {
					store.loadBookmarkedStories(
						BookmarksLoadedCallback(storiesViewModel, onNavigate, state, 25),
					)
				}
			}
			else -> {
				val bundle = Bundle()
				bundle.putString("select_item", "logout_menu_click")
				AppUtils.logEvent(context, "select_item", bundle)
				// Set before clearing is launched, so the flag is already true while preferences
				// are cleared.
				state.value = true
				// Only a failure to start the coroutine reaches this catch. Exceptions thrown
				// inside ClearPreferencesLauncher are not rethrown here.
				try {
					CoroutineScope(Dispatchers.Main).launch {
						ClearPreferencesLauncher(onNavigate, store, context).invoke()
					}
					// Logged right after scheduling, not after logout finishes.
					Log.d("SettingsScreen", "SettingsScreen: logout clicked")
				} catch (exception: Exception) {
					Log.d("SettingsScreen", "SettingsScreen: ${exception.message}")
				}
			}
		}
	}
}
