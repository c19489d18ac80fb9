package app.authoring

import I.o2_2
import I.r0_2
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.theme.AppTypography

/**
 * Renders one fixed piece of top-bar content chosen by screenId. Instances come from the
 * companion, one per id.
 */
internal class ScreenHeaderContent(private val screenId: Int) {
	@OptIn(ExperimentalMaterial3Api::class)
	@Composable
	private fun renderContent() {
		// Ids 0 to 24 each have a branch. 25 and any other id, including negatives, fall to else
		// and show the web view back button.
		when (screenId) {
			0 -> o2_2.b(
				text = "Post Story",
				style = AppTypography.h
			)
			1 -> r0_2.b(
				imageVector = com.bumptech.glide.c_2.Y(),
				contentDescription = "Back"
			)
			2 -> o2_2.b(text = "Choose Topic")
			3 -> o2_2.b(text = "Choose Sub Topic")
			4 -> o2_2.b(text = "Choose Author")
			5 -> o2_2.b(
				text = "Add Story",
				style = AppTypography.h
			)
			6 -> r0_2.b(
				imageVector = com.bumptech.glide.c_2.Y(),
				contentDescription = "Back"
			)
			7 -> o2_2.b(text = "Story Title")
			8 -> o2_2.b(text = "Story Body")
			9 -> o2_2.b(
				text = "Admin",
				style = AppTypography.h
			)
			10 -> o2_2.b(text = "Name of the sub topic")
			// Ids 11, 16 and 19 render the same BottomSheetDefaults.DragHandle() content.
			11 -> BottomSheetDefaults.DragHandle()
			// Ids 12, 17 and 20 all load the same drawable id with the same description.
			12 -> r0_2.a(
				painter = painterResource(
					id = 2131230854
				),
				contentDescription = "Close Button"
			)
			13 -> o2_2.b(text = "Name of the Author")
			14 -> o2_2.b(text = "About Author")
			15 -> r0_2.b(
				imageVector = com.bumptech.glide.c_2.Y(),
				contentDescription = "Admin Screen Back Button"
			)
			16 -> BottomSheetDefaults.DragHandle()
			17 -> r0_2.a(
				painter = painterResource(2131230854),
				contentDescription = "Close Button"
			)
			18 -> o2_2.b(text = "Name of the topic")
			19 -> BottomSheetDefaults.DragHandle()
			20 -> r0_2.a(
				painter = painterResource(2131230854),
				contentDescription = "Close Button"
			)
			21 -> o2_2.b(text = "Choose Topic")
			22 -> o2_2.b(
				text = "Settings",
				style = AppTypography.h
			)
			23 -> r0_2.b(
				imageVector = com.bumptech.glide.c_2.Y(),
				contentDescription = "Settings Screen Back Button"
			)
			24 -> o2_2.b(
				text = "",
				style = AppTypography.h
			)
			else -> r0_2.b(
				imageVector = com.bumptech.glide.c_2.Y(),
				contentDescription = "Web view Screen Back Button"
			)
		}
	}

	@Composable
	operator fun invoke() {
		renderContent()
	}

	/**
	 * Each constant's argument must match its branch above. A new id above 24 without its own
	 * branch renders as the web view back button.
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
		val TopBarIcon = ScreenHeaderContent(11)
		val CloseButton = ScreenHeaderContent(12)
		val AuthorNameHeader = ScreenHeaderContent(13)
		val AboutAuthorHeader = ScreenHeaderContent(14)
		val AdminBackButton = ScreenHeaderContent(15)
		val TopBarIconAlt = ScreenHeaderContent(16)
		val CloseButtonAlt = ScreenHeaderContent(17)
		val TopicNameHeader = ScreenHeaderContent(18)
		val TopBarIconThird = ScreenHeaderContent(19)
		val CloseButtonSecond = ScreenHeaderContent(20)
		val ChooseTopicHeaderAlt = ScreenHeaderContent(21)
		val SettingsHeader = ScreenHeaderContent(22)
		val SettingsBackButton = ScreenHeaderContent(23)
		val EmptyHeader = ScreenHeaderContent(24)
		val WebViewBackButton = ScreenHeaderContent(25)
	}
}
