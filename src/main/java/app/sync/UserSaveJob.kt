package app.sync

import app.auth.AuthRepositoryImpl
import callbacks.ViewModelCallback
import com.fenteren.terracetales.data.firebase.model.UserData

class UserSaveJob(
    private val repository: TopicsViewModel,
    private val userData: UserData
) {
    suspend fun run() {
        // The cast needs the concrete AuthRepositoryImpl; any other authRepository type throws
        // ClassCastException here.
        val authRepository = repository.credentialManager.authRepository as AuthRepositoryImpl
        authRepository.addUserIntoDb(
            userData,
            UserSyncLambda(repository, userData),
            ViewModelCallback(repository, 11)
        )
    }
}
