// Stand-in for firebase-firestore (ListenerRegistration): not the real library.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
