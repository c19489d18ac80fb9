/*
 * Settles the signed-in user. It logs the outcome, saves one UserData to preferences and sets
 * authState to SignedIn with that same object.
 */
package app.sync

import android.util.Log
import com.fenteren.terracetales.data.firebase.model.UserData
import com.fenteren.terracetales.domain.state.AuthState

class UserSyncLambda(
    private val owner: TopicsViewModel,
    private val userData: UserData,
) : (Boolean, UserData?) -> Unit {
    override fun invoke(userAlreadyExists: Boolean, data: UserData?) {
        val vm = owner
        Log.d(vm.tag, "addUserIntoDb: userAlreadyExists $userAlreadyExists")
        val state = vm.authState
        val preferences = vm.preferences
        val tag = vm.tag
        // The server copy is used only when the user already exists and data is non-null. A true
        // flag with null data falls back to the locally built userData.
        if (userAlreadyExists && data != null) {
            Log.d(tag, "addUserIntoDb: userAlreadyExists $userAlreadyExists serverUserData $data")
            preferences.saveUserData(data)
            state.value = AuthState.SignedIn(data)
        } else {
            val user = userData
            Log.d(tag, "addUserIntoDb: new user adding signInData $user")
            preferences.saveUserData(user)
            state.value = AuthState.SignedIn(user)
        }
    }
}
