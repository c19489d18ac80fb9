package app.authoring

import W.r_2
import androidx.compose.runtime.Composable

internal class TitledScreenContent(
	private val pageState: r_2,
	private val onBack: () -> Unit,
	private val title: String,
	private val pageIndex: Int,
) {
	@Composable
	operator fun invoke() {
		// onBack is passed as the title click handler, so tapping the title triggers it.
		com.bumptech.glide.d_2.k(
			currentState = pageState,
			onTitleClick = onBack,
			title = title,
			currentPage = pageIndex,
		)
	}
}
