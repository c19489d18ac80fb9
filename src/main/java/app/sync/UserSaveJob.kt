/*
 * Saves userData through the auth repository's addUserIntoDb, which reports the outcome to a
 * UserSyncLambda and to a ViewModelCallback tagged 11.
 */
package app.sync

import app.auth.AuthRepositoryImpl
import callbacks.ViewModelCallback
import com.fenteren.terracetales.data.firebase.model.UserData

class UserSaveJob(
    private val viewModel: TopicsViewModel,
    private val userData: UserData
) {
    suspend fun run() {
        // This cast throws ClassCastException if authRepository is any other implementation.
        val authRepository = viewModel.authHandler.authRepository as AuthRepositoryImpl
        authRepository.addUserIntoDb(
            userData,
            UserSyncLambda(viewModel, userData),
            ViewModelCallback(viewModel, 11)
        )
    }
}
