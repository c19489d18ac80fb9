// Stand-in for firebase-storage (StorageReference): not the real library. A file under the app's files dir.
package com.google.firebase.storage;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class StorageReference {
    private final FirebaseStorage storage;
    private final File file;

    StorageReference(FirebaseStorage storage, File file) {
        this.storage = storage;
        this.file = file;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(storage, new File(file, pathString));
    }

    /** Copies the content behind the uri into this reference's file. */
    public Task<Void> putFile(Uri uri) {
        file.getParentFile().mkdirs();
        try (InputStream in = storage.context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            // Completes at once with null, unlike the library's UploadTask, which finishes later
            // with a TaskSnapshot.
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(new StorageException("Upload failed: " + e.getMessage()));
        }
    }

    public Task<Uri> getDownloadUrl() {
        // Gives a file uri, not an https download URL.
        return file.exists() ? Tasks.forResult(Uri.fromFile(file)) : Tasks.forException(new StorageException("Object does not exist at location."));
    }
}
