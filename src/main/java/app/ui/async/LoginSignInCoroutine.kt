/*
 * Handles a sign-in request from the login screen. When no connection is found, it shows a message
 * dialog at most once, logs an analytics event and stops. Otherwise it starts the sign-in work in
 * the view model's scope and collects signInState into an AuthStateListener, suspending this
 * coroutine for as long as that collection lasts.
 */
package app.ui.async

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.sync.SignInCoroutine
import dialogs.MessageDialogFragment
import com.fenteren.terracetales.utils.NetworkUtils
import com.fenteren.terracetales.R
import com.fenteren.terracetales.ui.activities.LoginActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Starts the sign-in, or shows the no-internet dialog when offline. */
class LoginSignInCoroutine(
    private val activity: LoginActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!NetworkUtils.isInternetAvailable(activity)) {
            val fragmentManager = activity.supportFragmentManager
            val tag = activity.noInternetDialogTag
            // Looking up the tag first stops repeated taps from stacking a second dialog while one
            // is already attached.
            if (fragmentManager.findFragmentByTag(tag) == null) {
                val content = activity.getString(R.string.no_internet_connected_message)
                val title = activity.getString(R.string.no_internet_connected_title)
                val fragment = MessageDialogFragment.newInstance(title, content, activity.getString(R.string.no_internet_dialog_button), true) { }
                // The dialog is not shown while the activity is finishing, but the analytics event
                // below is still logged.
                if (!activity.isFinishing) {
                    fragment.show(activity.supportFragmentManager, tag)
                }
            }
            val bundle = Bundle()
            bundle.putString("noInternetOnSignInButtonClick", "noInternetOnSignInButtonClick")
            activity.analyticsManager.logEvent(bundle, "noInternetOnSignInButtonClick")
            return
        }
        val viewModel = activity.viewModel
        // This is launched as its own job, so the sign-in proceeds while this coroutine suspends
        // in the collect on the next line.
        viewModel.viewModelScope.launch { SignInCoroutine(viewModel, activity.activityResultLauncher, activity).run() }
        activity.viewModel.signInState.collect(AuthStateListener(activity))
    }
}
