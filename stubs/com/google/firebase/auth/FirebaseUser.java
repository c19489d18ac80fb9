// Stand-in for firebase-auth (FirebaseUser): not the real library.
package com.google.firebase.auth;

import android.net.Uri;
import androidx.annotation.Nullable;

public class FirebaseUser {
    private final String uid;
    private final String displayName;
    private final String email;
    private final Uri photoUrl;

    /**
     * FirebaseUser is abstract in firebase-auth; this stub is built directly from given values.
     */
    FirebaseUser(String uid, String displayName, String email, Uri photoUrl) {
        this.uid = uid;
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
    }

    public String getUid() {
        return uid;
    }

    @Nullable
    public String getDisplayName() {
        return displayName;
    }

    @Nullable
    public String getEmail() {
        return email;
    }

    @Nullable
    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
