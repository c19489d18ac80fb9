// Stand-in for firebase-firestore (FirebaseFirestore): not the real library. An in-memory document store.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** collection path -> document id -> fields */
    final Map<String, Map<String, Map<String, Object>>> collections = new LinkedHashMap<>();
    final Map<String, List<EventListener<DocumentSnapshot>>> listeners = new LinkedHashMap<>();
    private FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder().build();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public FirebaseFirestoreSettings getFirestoreSettings() {
        return settings;
    }

    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
        // Accepted at any time here, unlike the library, which throws IllegalStateException once
        // the instance has already been used.
        this.settings = settings;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    /** The function reads and updates under the store's lock, so no other write comes between; a throw writes nothing. */
    public synchronized <TResult> Task<TResult> runTransaction(Transaction.Function<TResult> updateFunction) {
        Transaction transaction = new Transaction();
        try {
            TResult result = updateFunction.apply(transaction);
            for (Runnable update : transaction.updates) update.run();
            // The task comes back already complete from the calling thread, unlike the library,
            // whose transaction runs asynchronously and may retry the function.
            return Tasks.forResult(result);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    synchronized Map<String, Object> read(String collection, String id) {
        Map<String, Map<String, Object>> docs = collections.get(collection);
        Map<String, Object> data = docs == null ? null : docs.get(id);
        return data == null ? null : (Map<String, Object>) copy(data);
    }

    synchronized void write(String collection, String id, Map<String, Object> data) {
        Map<String, Map<String, Object>> docs = collections.get(collection);
        if (docs == null) collections.put(collection, docs = new LinkedHashMap<>());
        docs.put(id, data);
        List<EventListener<DocumentSnapshot>> list = listeners.get(collection + "/" + id);
        if (list != null) {
            for (EventListener<DocumentSnapshot> listener : new ArrayList<>(list)) {
                notify(new DocumentReference(this, collection, id), listener);
            }
        }
    }

    void notify(DocumentReference ref, EventListener<DocumentSnapshot> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onEvent(new DocumentSnapshot(ref, read(ref.collection, ref.getId())), null));
    }

    /** Firestore's value types: maps, lists, Long, Double, String, Boolean, Timestamp, null; other objects as their fields. */
    static Object copy(Object value) {
        // Resolved to the device clock at write time, unlike Firestore, where the server sets the
        // timestamp.
        if (value == FieldValue.SERVER_TIMESTAMP) return Timestamp.now();
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Long
                || value instanceof Double || value instanceof Timestamp || value instanceof FieldValue) return value;
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) return ((Number) value).longValue();
        if (value instanceof Float) return ((Float) value).doubleValue();
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) out.put(String.valueOf(e.getKey()), copy(e.getValue()));
            return out;
        }
        if (value instanceof Collection) {
            List<Object> out = new ArrayList<>();
            for (Object o : (Collection<?>) value) out.add(copy(o));
            return out;
        }
        return fromJson(GSON.toJsonTree(value));
    }

    private static Object fromJson(JsonElement json) {
        if (json.isJsonNull()) return null;
        if (json.isJsonObject()) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : ((JsonObject) json).entrySet()) out.put(e.getKey(), fromJson(e.getValue()));
            return out;
        }
        if (json.isJsonArray()) {
            List<Object> out = new ArrayList<>();
            for (JsonElement e : json.getAsJsonArray()) out.add(fromJson(e));
            return out;
        }
        JsonPrimitive p = json.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isString()) return p.getAsString();
        String n = p.getAsString();
        return n.contains(".") || n.contains("e") || n.contains("E") ? (Object) p.getAsDouble() : (Object) p.getAsLong();
    }
}
