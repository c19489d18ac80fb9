/*
 * Holds a user's id, name, picture URL, email and premium flag.
 */
package com.fenteren.terracetales.data.firebase.model

data class UserData(
    val userId: String = "",
    val userName: String? = "",
    val profilePictureUrl: String? = "",
    val userEmail: String? = "",
    @JvmField var isPremiumUser: Boolean = false
)
