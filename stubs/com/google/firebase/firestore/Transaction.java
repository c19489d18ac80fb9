// Stand-in for firebase-firestore (Transaction): not the real library. Reads at once; its updates are applied when the function returns.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;

public class Transaction {
    public interface Function<TResult> {
        TResult apply(Transaction transaction) throws FirebaseFirestoreException;
    }

    final List<Runnable> updates = new ArrayList<>();

    public DocumentSnapshot get(DocumentReference documentRef) {
        // Reads after update are allowed here; the library rejects them.
        return documentRef.get().getResult();
    }

    public Transaction update(DocumentReference documentRef, String field, Object value) {
        updates.add(() -> documentRef.update(field, value));
        return this;
    }
}
