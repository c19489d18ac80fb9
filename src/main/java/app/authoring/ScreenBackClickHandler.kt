/*
 * Handles a back press on a screen selected by the screen number. It forwards the press to the
 * dispatcher, then records an analytics event named for that screen.
 */
package app.authoring

import android.content.Context
import androidx.activity.OnBackPressedDispatcher
import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf

import com.fenteren.terracetales.utils.AppUtils
import com.google.firebase.analytics.FirebaseAnalytics

class ScreenBackClickHandler(
    val backDispatcher: OnBackPressedDispatcher?,
    val context: Context,
    val screen: Int
) : () -> Unit {
    /**
     * Every branch calls backDispatcher first, and does nothing when it is null. Screen 0 logs the
     * admin event, 1 the settings event, and any other value the webview event.
     */
    override fun invoke() {
        // Dispatching the back press comes before logging in each branch, so navigation has
        // already been requested when the event is sent.
        if (screen == 0) {
            backDispatcher?.onBackPressed()
            // Only screen 0 builds its bundle with bundleOf, writes a debug log line and logs
            // directly through FirebaseAnalytics. The other two branches go through
            // AppUtils.logEvent.
            val params = bundleOf("select_item" to "admin_screen_back_click")
            Log.d("SettingsScreen", "event: admin_screen_back_button_click, bundle: $params")
            FirebaseAnalytics.getInstance(context)
                .logEvent("admin_screen_back_button_click", params)
        } else {
            if (screen == 1) {
                backDispatcher?.onBackPressed()
                val bundle = Bundle()
                bundle.putString("select_item", "settings_screen_back_click")
                AppUtils.logEvent(context, "settings_screen_back_button_click", bundle)
            } else {
                // Any screen value other than 0 and 1, negatives included, reaches this branch.
                backDispatcher?.onBackPressed()
                val bundle = Bundle()
                bundle.putString("select_item", "webview_screen_back_click")
                AppUtils.logEvent(context, "webview_screen_back_click", bundle)
            }
        }
    }
}
