// Stand-in for firebase-firestore (DocumentSnapshot): not the real library. A copy of one document of the in-memory store.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final DocumentReference reference;
    private final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public String getId() {
        return reference.getId();
    }

    public DocumentReference getReference() {
        return reference;
    }

    public Map<String, Object> getData() {
        return data;
    }

    /** The fields mapped by name onto a model class; fields the class lacks are left out. */
    public <T> T toObject(Class<T> valueType) {
        // Mapping goes through Gson, which ignores Firestore annotations such as @PropertyName and
        // @DocumentId, unlike the library.
        return data == null ? null : FirebaseFirestore.GSON.fromJson(FirebaseFirestore.GSON.toJsonTree(data), valueType);
    }
}
