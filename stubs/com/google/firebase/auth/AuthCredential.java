// Stand-in for firebase-auth (AuthCredential): not the real library. Carries a Google ID token.
package com.google.firebase.auth;

public class AuthCredential {
    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
