/*
 * Runs the Google sign-in flow for TopicsViewModel: it marks authState as Loading and calls the
 * repository's signInWithGoogle with the launcher and context. Returned data starts a UserSaveJob.
 * Otherwise an Error state carrying the message and status code is published.
 */
package app.sync

import android.content.Context
import android.util.Log
import app.auth.AuthRepositoryImpl
import com.fenteren.terracetales.domain.state.AuthState
import androidx.activity.result.ActivityResultLauncher
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SignInCoroutine(
    private val viewModel: TopicsViewModel,
    private val launcher: ActivityResultLauncher<Intent>,
    private val context: Context
) {
    suspend fun run() {
        Log.d(viewModel.tag, "signIn: called")
        viewModel.authState.value = AuthState.Loading
        // Requires authRepository to be an AuthRepositoryImpl; the cast throws for any other
        // implementation.
        val result = ((viewModel.authHandler.authRepository) as AuthRepositoryImpl)
            .signInWithGoogle(launcher, context)
        if (result.data != null) {
            val data = result.data
            // The save job runs on its own IO scope, so run returns without waiting for it, and
            // run itself leaves authState unchanged on this branch.
            CoroutineScope(Dispatchers.IO)
                .launch { UserSaveJob(viewModel, data).run() }
            Log.d(viewModel.tag, "signIn:signInResult.data != null  ${result.data}")
        } else {
            viewModel.authState.value = AuthState.Error(
                result.errorMessage ?: "Unknown error",
                errorCode = result.statusCode
            )
            Log.d(viewModel.tag, "signIn:signInResult.data != null else ${result.errorMessage}")
        }
    }
}
