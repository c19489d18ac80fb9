/*
 * Closes login screens by id: 0 finishes only this activity, while 1 and any other id finish the
 * whole task.
 */
package app.ui.async

import com.fenteren.terracetales.ui.activities.LoginActivity

class LoginActionCallback(
    private val activity: LoginActivity,
    private val actionId: Int
) : () -> Unit {

    override fun invoke() {
        when (actionId) {
            0 -> activity.finish()
            1 -> activity.finishAffinity()
            else -> activity.finishAffinity()
        }
    }
}
