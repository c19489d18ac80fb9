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
    private val repository: TopicsViewModel,
    private val request: ActivityResultLauncher<Intent>,
    private val context: Context
) {
    suspend fun run() {
        Log.d(repository.tag, "signIn: called")
        repository.authState.value = AuthState.Loading
        // The cast throws ClassCastException unless authRepository is an AuthRepositoryImpl.
        val result = ((repository.credentialManager.authRepository) as AuthRepositoryImpl)
            .signInWithGoogle(request, context)
        if (result.data != null) {
            val data = result.data
            // The save runs in its own IO scope and is not awaited, so run can return before it
            // ends; this method sets no success state itself, leaving authState at Loading.
            CoroutineScope(Dispatchers.IO)
                .launch { UserSaveJob(repository, data).run() }
            Log.d(repository.tag, "signIn:signInResult.data != null  ${result.data}")
        } else {
            repository.authState.value = AuthState.Error(
                result.errorMessage ?: "Unknown error",
                errorCode = result.statusCode
            )
            Log.d(repository.tag, "signIn:signInResult.data != null else ${result.errorMessage}")
        }
    }
}
