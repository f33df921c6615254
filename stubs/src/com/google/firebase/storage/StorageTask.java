// Stand-in for Firebase Storage's StorageTask (firebase-storage is not served): copies one file on
// its own thread and reports progress, success or failure to the listeners on the main looper.
// A cancelled task stops without reporting.
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class StorageTask<S> {
    static final List<StorageTask<?>> ACTIVE = new ArrayList<>();

    final File remote;
    private final File from;
    private final File to;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnProgressListener<? super S>> progressListeners = new ArrayList<>();
    private final List<OnSuccessListener<? super S>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private volatile boolean cancelled;
    long bytesTransferred;
    long totalByteCount;

    StorageTask(File remote, File from, File to) {
        this.remote = remote;
        this.from = from;
        this.to = to;
        synchronized (ACTIVE) {
            ACTIVE.add(this);
        }
        new Thread(this::copy).start();
    }

    abstract S snapshot();

    /** What both kinds of task snapshot report: the bytes copied so far of the whole file. */
    public static class SnapshotBase {
        private final long bytesTransferred;
        private final long totalByteCount;

        SnapshotBase(long bytesTransferred, long totalByteCount) {
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }
    }

    public StorageTask<S> addOnProgressListener(OnProgressListener<? super S> listener) {
        progressListeners.add(listener);
        return this;
    }

    public StorageTask<S> addOnSuccessListener(OnSuccessListener<? super S> listener) {
        successListeners.add(listener);
        return this;
    }

    public StorageTask<S> addOnFailureListener(OnFailureListener listener) {
        failureListeners.add(listener);
        return this;
    }

    public StorageTask<S> removeOnProgressListener(OnProgressListener<? super S> listener) {
        progressListeners.remove(listener);
        return this;
    }

    public StorageTask<S> removeOnSuccessListener(OnSuccessListener<? super S> listener) {
        successListeners.remove(listener);
        return this;
    }

    public StorageTask<S> removeOnFailureListener(OnFailureListener listener) {
        failureListeners.remove(listener);
        return this;
    }

    /**
     * Always true, even once the copy has finished; Firebase returns false for a task that can no
     * longer be cancelled.
     */
    public boolean cancel() {
        cancelled = true;
        return true;
    }

    private void copy() {
        try {
            totalByteCount = from.length();
            to.getParentFile().mkdirs();
            try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
                byte[] buffer = new byte[8192];
                int n;
                while (!cancelled && (n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    bytesTransferred += n;
                }
            }
            if (cancelled) {
                done();
                return;
            }
            S snapshot = snapshot();
            handler.post(() -> {
                done();
                // Progress is reported only once, at the end, unlike Firebase, which reports it
                // repeatedly during the transfer.
                for (OnProgressListener<? super S> listener : progressListeners) listener.onProgress(snapshot);
                for (OnSuccessListener<? super S> listener : successListeners) listener.onSuccess(snapshot);
            });
        } catch (IOException e) {
            handler.post(() -> {
                done();
                if (!cancelled) {
                    for (OnFailureListener listener : failureListeners) listener.onFailure(e);
                }
            });
        }
    }

    private void done() {
        synchronized (ACTIVE) {
            ACTIVE.remove(this);
        }
    }
}
