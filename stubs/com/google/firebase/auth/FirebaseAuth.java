// Stand-in for firebase-auth (FirebaseAuth): not the real library. Signs in from the Google ID token the credential carries.
package com.google.firebase.auth;

import android.net.Uri;
import android.util.Base64;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;
import org.json.JSONObject;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** The user is read from the claims (sub, name, email, picture) of the ID token, a JWT. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        // The token's signature, audience and expiry are not checked here, unlike the library,
        // whose sign-in the Firebase servers verify.
        try {
            String payload = credential.idToken.split("\\.")[1];
            JSONObject claims = new JSONObject(new String(Base64.decode(payload, Base64.URL_SAFE), "UTF-8"));
            String picture = claims.optString("picture", null);
            FirebaseUser user = new FirebaseUser(claims.getString("sub"), claims.optString("name", null),
                    claims.optString("email", null), picture == null ? null : Uri.parse(picture));
            return Tasks.forResult(new AuthResult(user));
        } catch (Exception e) {
            return Tasks.forException(new FirebaseException("The supplied auth credential is malformed or has expired.", e));
        }
    }
}
