/*
 * Picks a button label from an integer variant: each companion constant fixes one variant, and
 * calling the instance inside a button's RowScope emits the matching Text composable.
 */
package app.authoring

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.theme.AppTypography

/**
 * The variant only selects a branch in renderButton; the companion constants use 0 through 4.
 */
internal class ButtonLabelContent(private val variant: Int) {
	@Composable
	private fun renderButton(buttonScope: RowScope) {
		// Variants 0 and 1 use the default text style. Variants 2, 3 and every other value show
		// "Confirm" in AppTypography.appTypography.labelMedium.
		when (variant) {
			0 -> Text(text = "Submit")
			1 -> Text(text = "Next")
			2 -> Text(
				text = "Confirm",
				style = AppTypography.appTypography.labelMedium
			)
			3 -> Text(
				text = "Confirm",
				style = AppTypography.appTypography.labelMedium
			)
			else -> Text(
				text = "Confirm",
				style = AppTypography.appTypography.labelMedium
			)
		}
	}

	@Composable
	operator fun invoke(buttonScope: RowScope) {
		renderButton(buttonScope)
	}

	companion object {
		/**
		 * These five constants are created once with the companion object and shared by every
		 * caller. The three Confirm constants render identical output.
		 */
		val Submit = ButtonLabelContent(0)
		val Next = ButtonLabelContent(1)
		val AddSubTopicConfirm = ButtonLabelContent(2)
		val AddAuthorConfirm = ButtonLabelContent(3)
		val PostStoryConfirm = ButtonLabelContent(4)
	}
}
