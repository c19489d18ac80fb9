/*
 * Packs one menu row's modifier, click action, title and icon resource into an object that draws
 * the row through AppUtils.MenuRow when invoked inside composition, so a row can be built in one
 * place and drawn in another.
 */
package app.authoring

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import com.fenteren.terracetales.utils.AppUtils

internal class MenuRowContent(
	private val modifier: Modifier,
	private val onClick: () -> Unit,
	private val title: String,
	private val iconRes: Int,
) {
	@Composable
	operator fun invoke() {
		AppUtils.MenuRow(
			modifier,
			onClick,
			title,
			iconRes,
		)
	}
}
