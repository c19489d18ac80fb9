package app.domain

import app.auth.AuthRepository

/** What the view models sign in with. */
class AuthHandler(val authRepository: AuthRepository)
