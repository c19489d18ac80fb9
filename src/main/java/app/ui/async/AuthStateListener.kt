/*
 * Collects sign-in states from a flow and drives the login screen. Loading shows the loader.
 * Success logs an analytics event and replaces the task with the home screen. An error restores
 * the sign-in view, logs the message and code, and shows a retry snackbar. A signed-out state is
 * only logged.
 */
package app.ui.async

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.fenteren.terracetales.utils.AppUtils
import com.fenteren.terracetales.R
import com.fenteren.terracetales.domain.state.AuthState
import com.fenteren.terracetales.ui.activities.HomeActivity
import com.fenteren.terracetales.ui.activities.LoginActivity
import kotlinx.coroutines.flow.FlowCollector

class AuthStateListener(
    private val activity: LoginActivity
) : FlowCollector<AuthState> {

    override suspend fun emit(value: AuthState) {
        when (value) {
            is AuthState.Loading -> {
                activity.showLoaderView()
                Log.d(activity.logTag, "signInListener: Loading")
            }

            is AuthState.SignedIn -> {
                Log.d(activity.logTag, "signInListener: SignedIn ${value.userData}")
                val bundle = Bundle()
                bundle.putString("userSignedIn", "userSignedIn")
                activity.analyticsManager.logEvent(bundle, "userSignedIn")
                Log.d(activity.logTag, "navigateToHomeScreen: ")
                // NEW_TASK combined with CLEAR_TASK removes the login activity from the back
                // stack, so pressing back on the home screen does not return to it.
                Intent(activity, HomeActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                }.also {
                    activity.startActivity(it)
                }
            }

            is AuthState.SignedOut -> {
                Log.d(activity.logTag, "signInListener: SignedOut")
            }

            is AuthState.Error -> {
                // The sign-in view is restored first so the user is not left on the loader after a
                // failure.
                activity.showSignInView()
                "signInListener: Error message ${value.message} statusCode ${value.errorCode}".also {
                    Log.d(activity.logTag, it)
                }
                val bundle = Bundle()
                bundle.putString("errorMessage", value.message)
                // errorCode is stored as text because every value in this bundle goes in as a
                // string.
                bundle.putString("errorCode", value.errorCode.toString())
                activity.analyticsManager.logEvent(bundle, "userSignInError")
                // The retry action is LoginActionCallback id 2, which falls into its else branch
                // and calls finishAffinity.
                AppUtils.showRetrySnackbar(
                    activity.binding.root,
                    activity.getString(R.string.err_msg_common_error),
                    LoginActionCallback(activity, 2)
                )
            }
        }
    }
}
