// Stand-in for Firebase Storage's UploadTask (firebase-storage is not served): copies a local file
// into the local bucket folder.
package com.google.firebase.storage;

import java.io.File;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
    UploadTask(File local, File remote) {
        super(remote, local, remote);
    }

    @Override
    TaskSnapshot snapshot() {
        return new TaskSnapshot(bytesTransferred, totalByteCount);
    }

    public static class TaskSnapshot extends SnapshotBase {
        TaskSnapshot(long bytesTransferred, long totalByteCount) {
            super(bytesTransferred, totalByteCount);
        }
    }
}
