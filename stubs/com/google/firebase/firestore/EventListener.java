// Stand-in for firebase-firestore (EventListener): not the real library.
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
