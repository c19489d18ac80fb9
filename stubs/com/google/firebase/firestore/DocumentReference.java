// Stand-in for firebase-firestore (DocumentReference): not the real library. Reads and writes one document of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    final String collection;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collection, String id) {
        this.firestore = firestore;
        this.collection = collection;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return collection + "/" + id;
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(this, firestore.read(collection, id)));
    }

    /** Replaces the document with a map or the fields of a model object. */
    public Task<Void> set(Object data) {
        firestore.write(collection, id, (Map<String, Object>) FirebaseFirestore.copy(data));
        return Tasks.forResult(null);
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        synchronized (firestore) {
            Map<String, Object> data = firestore.read(collection, id);
            if (data == null) {
                return Tasks.forException(new FirebaseFirestoreException("No document to update: " + getPath(),
                        FirebaseFirestoreException.Code.NOT_FOUND));
            }
            // A dotted field name is stored as one literal key here, whereas Firestore's update
            // treats it as a path into nested maps.
            put(data, field, value);
            // A trailing unpaired argument is skipped here, whereas Firestore rejects an odd count
            // of fields and values.
            for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) {
                put(data, (String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
            }
            firestore.write(collection, id, data);
        }
        return Tasks.forResult(null);
    }

    private static void put(Map<String, Object> data, String field, Object value) {
        if (value instanceof FieldValue && ((FieldValue) value).elements != null) {
            List<Object> list = data.get(field) instanceof List ? (List<Object>) data.get(field) : new ArrayList<>();
            for (Object element : ((FieldValue) value).elements) {
                Object copy = FirebaseFirestore.copy(element);
                if (!list.contains(copy)) list.add(copy);
            }
            value = list;
        }
        data.put(field, FirebaseFirestore.copy(value));
    }

    /** The listener gets the document now and after every write to it, on the main thread. */
    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        synchronized (firestore) {
            List<EventListener<DocumentSnapshot>> list = firestore.listeners.get(getPath());
            if (list == null) firestore.listeners.put(getPath(), list = new ArrayList<>());
            list.add(listener);
            firestore.notify(this, listener);
            List<EventListener<DocumentSnapshot>> registered = list;
            return () -> {
                synchronized (firestore) {
                    registered.remove(listener);
                }
            };
        }
    }
}
