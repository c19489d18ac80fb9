/*
 * Draws one piece of screen chrome, picked by an integer id: a title, a back arrow, a close icon
 * or a bottom-sheet drag handle. Each companion constant wraps a fixed id, and calling the
 * instance from composable code emits that piece. Titles use either the default text style or
 * titleMedium from AppTypography. All selection happens in one when over the id, so the id is the
 * only state and nothing needs to be called first.
 */
package app.authoring

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.ui.theme.AppTypography
import com.fenteren.terracetales.R

/**
 * Ids 0 to 24 have their own branches. Id 25, and any negative or larger id, falls to the else
 * branch and draws the web-view back arrow.
 */
internal class ScreenHeaderContent(private val screenId: Int) {
	/**
	 * The opt-in covers the experimental Material3 bottom-sheet API used by the drag-handle
	 * branches.
	 */
	@OptIn(ExperimentalMaterial3Api::class)
	@Composable
	private fun renderContent() {
		when (screenId) {
			0 -> Text(
				text = "Post Story",
				style = AppTypography.appTypography.titleMedium
			)
			// Ids 1 and 6 both use the generic "Back" description. Ids 15, 23 and the else branch
			// give accessibility services a screen-specific description instead.
			1 -> Icon(
				imageVector = Icons.AutoMirrored.Filled.ArrowBack,
				contentDescription = "Back"
			)
			// The same "Choose Topic" text in the default style is also produced by id 21.
			2 -> Text(text = "Choose Topic")
			3 -> Text(text = "Choose Sub Topic")
			4 -> Text(text = "Choose Author")
			5 -> Text(
				text = "Add Story",
				style = AppTypography.appTypography.titleMedium
			)
			6 -> Icon(
				imageVector = Icons.AutoMirrored.Filled.ArrowBack,
				contentDescription = "Back"
			)
			7 -> Text(text = "Story Title")
			8 -> Text(text = "Story Body")
			9 -> Text(
				text = "Admin",
				style = AppTypography.appTypography.titleMedium
			)
			10 -> Text(text = "Name of the sub topic")
			// Ids 11, 16 and 19 render the same BottomSheetDefaults.DragHandle() content.
			11 -> BottomSheetDefaults.DragHandle()
			// Ids 12, 17 and 20 all draw the ic_close drawable with the same description. Naming
			// the id argument here does not change the result.
			12 -> Icon(
				painter = painterResource(
					id = R.drawable.ic_close
				),
				contentDescription = "Close Button"
			)
			13 -> Text(text = "Name of the Author")
			14 -> Text(text = "About Author")
			15 -> Icon(
				imageVector = Icons.AutoMirrored.Filled.ArrowBack,
				contentDescription = "Admin Screen Back Button"
			)
			16 -> BottomSheetDefaults.DragHandle()
			17 -> Icon(
				painter = painterResource(R.drawable.ic_close),
				contentDescription = "Close Button"
			)
			18 -> Text(text = "Name of the topic")
			19 -> BottomSheetDefaults.DragHandle()
			20 -> Icon(
				painter = painterResource(R.drawable.ic_close),
				contentDescription = "Close Button"
			)
			21 -> Text(text = "Choose Topic")
			22 -> Text(
				text = "Settings",
				style = AppTypography.appTypography.titleMedium
			)
			23 -> Icon(
				imageVector = Icons.AutoMirrored.Filled.ArrowBack,
				contentDescription = "Settings Screen Back Button"
			)
			// Id 24 keeps the titleMedium style but shows no characters.
			24 -> Text(
				text = "",
				style = AppTypography.appTypography.titleMedium
			)
			else -> Icon(
				imageVector = Icons.AutoMirrored.Filled.ArrowBack,
				contentDescription = "Web view Screen Back Button"
			)
		}
	}

	/**
	 * Lets callers write a constant like a composable call, for example AdminHeader(), which runs
	 * the branch for id 9.
	 */
	@Composable
	operator fun invoke() {
		renderContent()
	}

	/**
	 * The constant names match ids 0 to 25 in declaration order. Because the else branch already
	 * serves 25, a new header needs both a new branch and a new id.
	 */
	companion object {
		val PostStoryHeader = ScreenHeaderContent(0)
		val PostStoryBackButton = ScreenHeaderContent(1)
		val ChooseTopicHeader = ScreenHeaderContent(2)
		val ChooseSubTopicHeader = ScreenHeaderContent(3)
		val ChooseAuthorHeader = ScreenHeaderContent(4)
		val AddStoryHeader = ScreenHeaderContent(5)
		val AddStoryBackButton = ScreenHeaderContent(6)
		val StoryTitleHeader = ScreenHeaderContent(7)
		val StoryBodyHeader = ScreenHeaderContent(8)
		val AdminHeader = ScreenHeaderContent(9)
		val SubTopicNameHeader = ScreenHeaderContent(10)
		val SubTopicSheetDragHandle = ScreenHeaderContent(11)
		val SubTopicSheetCloseIcon = ScreenHeaderContent(12)
		val AuthorNameHeader = ScreenHeaderContent(13)
		val AboutAuthorHeader = ScreenHeaderContent(14)
		val AdminBackButton = ScreenHeaderContent(15)
		val AuthorSheetDragHandle = ScreenHeaderContent(16)
		val AuthorSheetCloseIcon = ScreenHeaderContent(17)
		val TopicNameHeader = ScreenHeaderContent(18)
		val TopicSheetDragHandle = ScreenHeaderContent(19)
		val TopicSheetCloseIcon = ScreenHeaderContent(20)
		val SubTopicSheetTopicHeader = ScreenHeaderContent(21)
		val SettingsHeader = ScreenHeaderContent(22)
		val SettingsBackButton = ScreenHeaderContent(23)
		val EmptyHeader = ScreenHeaderContent(24)
		val WebViewBackButton = ScreenHeaderContent(25)
	}
}
