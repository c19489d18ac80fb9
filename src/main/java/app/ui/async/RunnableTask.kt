package app.ui.async

import android.content.Intent
import com.fenteren.terracetales.ui.activities.HomeActivity
import com.fenteren.terracetales.ui.activities.LoginActivity

/** UI-thread step of the login screen: 17 opens Home for the returning user, as a fresh sign-in does. */
class RunnableTask(
    private val activity: LoginActivity,
    private val type: Int,
) : Runnable {

    override fun run() {
        val intent = Intent(activity, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
    }
}
