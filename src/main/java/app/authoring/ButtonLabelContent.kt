package app.authoring

import I.o2_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.theme.AppTypography

internal class ButtonLabelContent(private val variant: Int) {
	@Composable
	private fun renderButton(buttonScope: RowScope) {
		// Variants 0 and 1 use the default text style. Variants 2, 3 and every other value show
		// "Confirm" in AppTypography.n.
		when (variant) {
			0 -> o2_2.b(text = "Submit")
			1 -> o2_2.b(text = "Next")
			2 -> o2_2.b(
				text = "Confirm",
				style = AppTypography.n
			)
			3 -> o2_2.b(
				text = "Confirm",
				style = AppTypography.n
			)
			else -> o2_2.b(
				text = "Confirm",
				style = AppTypography.n
			)
		}
	}

	@Composable
	operator fun invoke(buttonScope: RowScope) {
		renderButton(buttonScope)
	}

	companion object {
		val Submit = ButtonLabelContent(0)
		val Next = ButtonLabelContent(1)
		val ConfirmButtonLabel = ButtonLabelContent(2)
		val ConfirmButtonLabelAlt = ButtonLabelContent(3)
		val ConfirmButtonLabelDefault = ButtonLabelContent(4)
	}
}
