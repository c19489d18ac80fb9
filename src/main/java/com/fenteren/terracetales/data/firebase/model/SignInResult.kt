package com.fenteren.terracetales.data.firebase.model

/**
 * The outcome of a sign-in: the user, or an error message with an optional status code.
 */
data class SignInResult(
    val data: UserData?,
    val errorMessage: String?,
    val statusCode: Int?
)
