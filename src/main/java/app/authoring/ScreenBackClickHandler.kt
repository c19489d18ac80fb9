package app.authoring

import android.content.Context
import android.os.Bundle
import android.util.Log
import b.c
import androidx.core.os.bundleOf

import com.bumptech.glide.d_2
import com.google.firebase.analytics.FirebaseAnalytics

class ScreenBackClickHandler(
    val backCallback: b.J_2?,
    val context: Context,
    val screen: Int
) : () -> Unit {
    /**
     * Every branch calls backCallback first, and does nothing when it is null. Screen 0 logs the
     * admin event, 1 the settings event, and any other value the webview event.
     */
    override fun invoke() {
        if (screen == 0) {
            backCallback?.c()
            val params = bundleOf("select_item" to "admin_screen_back_click")
            // Only the admin branch also writes the bundle to Log.d before sending it to Firebase
            // Analytics.
            Log.d("SettingsScreen", "event: admin_screen_back_button_click, bundle: $params")
            FirebaseAnalytics.getInstance(context)
                .logEvent("admin_screen_back_button_click", params)
        } else {
            if (screen == 1) {
                backCallback?.c()
                val bundle1 = Bundle()
                bundle1.putString("select_item", "settings_screen_back_click")
                d_2.s(context, "settings_screen_back_button_click", bundle1)
            } else {
                backCallback?.c()
                val bundle2 = Bundle()
                bundle2.putString("select_item", "webview_screen_back_click")
                d_2.s(context, "webview_screen_back_click", bundle2)
            }
        }
    }
}
