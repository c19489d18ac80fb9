package app.authoring

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable

internal class TitledScreenContent(
	private val pageState: Modifier,
	private val onBack: () -> Unit,
	private val title: String,
	private val pageIndex: Int,
) {
	@Composable
	operator fun invoke() {
		// onBack is passed as the title click handler, so tapping the title triggers it.
		com.bumptech.glide.d_2.k(
			pageState,
			onBack,
			title,
			pageIndex,
		)
	}
}
