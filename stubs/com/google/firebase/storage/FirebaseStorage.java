// Stand-in for firebase-storage (FirebaseStorage): not the real library. Keeps uploads as files under the app's files dir.
package com.google.firebase.storage;

import android.content.Context;
import java.io.File;

public class FirebaseStorage {
    private static FirebaseStorage instance;
    final Context context;

    private FirebaseStorage(Context context) {
        this.context = context;
    }

    /** The storage of the running application (there is no FirebaseApp to ask in the stand-ins). */
    public static synchronized FirebaseStorage getInstance() {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (instance == null || instance.context != app) instance = new FirebaseStorage(app);
            return instance;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public StorageReference getReference() {
        return new StorageReference(this, new File(context.getFilesDir(), "storage"));
    }
}
