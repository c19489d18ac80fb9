/*
 * Waits three seconds inside the calling coroutine, then opens the home screen on the UI thread in
 * a cleared task. run must be called from a coroutine, and cancelling it during the delay skips
 * the navigation.
 */
package app.ui.async

import android.content.Intent
import android.util.Log
import com.fenteren.terracetales.ui.activities.HomeActivity
import com.fenteren.terracetales.ui.activities.LoginActivity
import kotlinx.coroutines.delay

class LoginSessionCheck(
    private val activity: LoginActivity
) {
    suspend fun run() {
        Log.d(activity.logTag, "onCreate: userData is not null and internet is available 2")
        delay(3000L)
        Log.d(activity.logTag, "onCreate: userData is not null and internet is available 3")
        activity.runOnUiThread {
            activity.startActivity(Intent(activity, HomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
    }
}
