package app.authoring

import android.content.Context
import android.os.Bundle
import android.util.Log

import com.bumptech.glide.d_2
import com.google.firebase.analytics.FirebaseAnalytics

class ScreenBackClickHandler(
    val backCallback: b.J_2?,
    val context: Context,
    val screen: Int
) : kotlin.jvm.internal.Lambda<Any?>(0), l8.a_2 {
    /**
     * Every branch calls backCallback first, and does nothing when it is null. Screen 0 logs the
     * admin event, 1 the settings event, and any other value the webview event.
     */
    override fun invoke(): Any? {
        if (screen == 0) {
            backCallback?.c()
            val params = U.z_2.j("select_item", "admin_screen_back_click")
            // Only the admin branch also writes the bundle to Log.d before sending it to Firebase
            // Analytics.
            Log.d("SettingsScreen", "event: admin_screen_back_button_click, bundle: $params")
            FirebaseAnalytics.getInstance(context)
                .a.zza("admin_screen_back_button_click", params)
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
                h5.a_2.q(context, "webview_screen_back_click", bundle2)
            }
        }
        return Y7.n_2.a
    }
}
