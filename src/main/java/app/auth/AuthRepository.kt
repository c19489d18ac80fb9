/*
 * Contract for sign-in: starting Google sign-in, turning a credential response into a
 * SignInResult, and storing the signed-in user. The store's outcome arrives through a callback
 * with a flag and optional user data, or through onFailure.
 */
package app.auth

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.credentials.GetCredentialResponse
import com.fenteren.terracetales.data.firebase.model.SignInResult
import com.fenteren.terracetales.data.firebase.model.UserData

interface AuthRepository {
    suspend fun addUserIntoDb(userData: UserData, callback: (Boolean, UserData?) -> Unit, onFailure: () -> Unit)

    suspend fun handleSignIn(result: GetCredentialResponse): SignInResult

    suspend fun signInWithGoogle(delayedNavigation: ActivityResultLauncher<Intent>?, activityContext: Context): SignInResult
}
