/*
 * Click handler that records an analytics event through AppUtils.logEvent and then opens a policy
 * page through the injected openUrl callback. Kind 0 chooses the privacy policy, and every other
 * value chooses the terms page.
 */
package app.authoring

import android.content.Context
import android.os.Bundle
import com.fenteren.terracetales.utils.AppUtils

/**
 * Implementing () -> Unit lets an instance be passed wherever a plain click lambda is expected.
 */
internal class PolicyLinkAction(
	private val context: Context,
	private val openUrl: (String) -> Unit,
	private val kind: Int,
) : () -> Unit {
	override operator fun invoke() {
		performAction()
	}

	private fun performAction() {
		when (kind) {
			0 -> {
				val bundle = Bundle()
				bundle.putString("select_item", "privacy_policy_menu_click")
				AppUtils.logEvent(context, "select_item", bundle)
				openUrl("https://app.example/privacy-policy")
			}
			else -> {
				val bundle = Bundle()
				bundle.putString("select_item", "t_and_c_menu_click")
				AppUtils.logEvent(context, "select_item", bundle)
				openUrl("https://app.example/terms")
			}
		}
	}
}
