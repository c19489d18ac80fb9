// Stand-in for firebase-firestore (FirebaseFirestoreException): not the real library.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {
    public enum Code { NOT_FOUND }

    public FirebaseFirestoreException(String detailMessage, Code code) {
        // Drops the code, which the library keeps for getCode().
        super(detailMessage);
    }
}
