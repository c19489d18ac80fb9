// Stand-in for firebase-firestore (FieldValue): not the real library. Sentinels the in-memory store resolves on write.
package com.google.firebase.firestore;

import java.util.Arrays;
import java.util.List;

public class FieldValue {
    static final FieldValue SERVER_TIMESTAMP = new FieldValue(null);
    final List<Object> elements;

    private FieldValue(List<Object> elements) {
        this.elements = elements;
    }

    public static FieldValue serverTimestamp() {
        return SERVER_TIMESTAMP;
    }

    public static FieldValue arrayUnion(Object... elements) {
        return new FieldValue(Arrays.asList(elements));
    }
}
