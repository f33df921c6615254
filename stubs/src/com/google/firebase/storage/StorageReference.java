// Stand-in for Firebase Storage's StorageReference (firebase-storage is not served): a path in the
// local bucket folder of FirebaseStorage.
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StorageReference {
    private final File file;

    StorageReference(File file) {
        this.file = file;
    }

    public StorageReference child(String path) {
        return new StorageReference(new File(file, path));
    }

    public UploadTask putFile(Uri uri) {
        return new UploadTask(new File(uri.getPath()), file);
    }

    public FileDownloadTask getFile(File destination) {
        return new FileDownloadTask(file, destination);
    }

    /**
     * Returns nothing and ignores a failed delete, unlike Firebase, which returns a Task.
     */
    public void delete() {
        file.delete();
    }

    public List<UploadTask> getActiveUploadTasks() {
        return active(UploadTask.class);
    }

    public List<FileDownloadTask> getActiveDownloadTasks() {
        return active(FileDownloadTask.class);
    }

    private <T extends StorageTask<?>> List<T> active(Class<T> type) {
        List<T> tasks = new ArrayList<>();
        synchronized (StorageTask.ACTIVE) {
            for (StorageTask<?> task : StorageTask.ACTIVE) {
                if (type.isInstance(task) && task.remote.equals(file)) {
                    tasks.add(type.cast(task));
                }
            }
        }
        return tasks;
    }
}
