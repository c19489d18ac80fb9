/*
 * Sign-in status in four cases: only the signed-in case carries user data, and errors carry a
 * message and an optional code.
 */
package com.fenteren.terracetales.domain.state

import com.fenteren.terracetales.data.firebase.model.UserData

sealed class AuthState {
    data object Loading : AuthState()
    data object SignedOut : AuthState()
    data class SignedIn(val userData: UserData) : AuthState()
    data class Error(val message: String, val errorCode: Int? = null) : AuthState()
}
