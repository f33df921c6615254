package com.jalririx.call_test;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageTask;
import com.google.firebase.storage.UploadTask;
import com.jalririx.ts.core.logging.Log;

import java.io.File;

import org.apache.commons.lang3.StringUtils;

/**
 * Runs one Firebase Storage upload or download with retries, where a timeout posted on the main
 * looper counts as a failed try, and reports one result through the callback.
 */
public class FileTaskUtils implements Runnable,
        OnProgressListener, OnSuccessListener, OnFailureListener {

    private static final String TAG = FileTaskUtils.class.getSimpleName();

    private StorageReference reference = null;
    private Handler handler = new Handler(Looper.getMainLooper());

    public enum TaskType {NONE, UPLOAD, DOWNLOAD};
    public enum TaskResult {SUCCESS, FAIL, TIMEOUT, ERROR};
    public interface Callback {
        public abstract void onFileTaskResult(TaskType taskType, TaskResult result);
    }

    private FileTaskUtils.Callback callback = null;
    private TaskType taskType = TaskType.NONE;
    private String srcPath = null;
    private String destPath = null;
    private int timeout = 0;
    private int maxRetry = 0;
    private int retry = 0;

    public FileTaskUtils() {

    }

    public FileTaskUtils registerCallback(FileTaskUtils.Callback callback) {
        this.callback = callback;
        Log.d(TAG, "registerCallback(): " + this.callback);
        return this;
    }

    public void unregisterCallback() {
        callback = null;
        Log.d(TAG, "unregisterCallback(): " + callback);
    }

    public FileTaskUtils setTaskType(TaskType taskType) {
        this.taskType = taskType;
        Log.d(TAG, "setTaskType(): " + taskType.name());
        return this;
    }

    public FileTaskUtils setSrcPath(String srcPath) {
        this.srcPath = srcPath;
        Log.d(TAG, "setSrcPath(): " + this.srcPath);
        return this;
    }

    public FileTaskUtils setDestPath(String destPath) {
        this.destPath = destPath;
        Log.d(TAG, "setDestPath(): " + this.destPath);
        return this;
    }

    public FileTaskUtils setTimeout(int timeout) {
        this.timeout = timeout;
        Log.d(TAG, "setTimeout(): " + this.timeout);
        return this;
    }

    public FileTaskUtils setMaxRetry(int maxRetry) {
        this.maxRetry = maxRetry;
        Log.d(TAG, "setMaxRetry(): " + this.maxRetry);
        return this;
    }

    public void start() {
        // Both paths are required; with either empty, nothing runs and no callback fires.
        if(StringUtils.isEmpty(srcPath) || StringUtils.isEmpty(destPath)) {
            Log.e(TAG, "start(): invalid configuration!");
            return;
        }
        Log.d(TAG, "start(): " + taskType.name() + " " + destPath);
        if(taskType == TaskType.UPLOAD) {
            // The try count starts at 1, so with maxRetry of 3 the second failure or timeout
            // reaches 3 and ends the task; maxRetry of 0 or 1 ends it on the first failure.
            retry = 1;
            upload();
        } else if(taskType == TaskType.DOWNLOAD) {
            retry = 1;
            download();
        }
    }

    private void upload() {
        Log.d(TAG, "upload(): try " + retry + "/" + maxRetry + " timeout " + timeout);
        // For both directions destPath names the storage object and srcPath the local file; a
        // download writes into srcPath.
        reference = FirebaseStorage.getInstance().getReference().child(destPath);
        reference.putFile(Uri.fromFile(new File(srcPath)))
                .addOnProgressListener(this)
                .addOnSuccessListener(this)
                .addOnFailureListener(this);

        // A timeout of 0 or less posts nothing, so a stalled transfer never retries or reports.
        if(timeout > 0) {
            handler.postDelayed(this, timeout);
        }
    }

    private void download() {
        Log.d(TAG, "download(): try " + retry + "/" + maxRetry + " timeout " + timeout);
        reference = FirebaseStorage.getInstance().getReference().child(destPath);
        reference.getFile(new File(srcPath))
                .addOnProgressListener(this)
                .addOnSuccessListener(this)
                .addOnFailureListener(this);

        if(timeout > 0) {
            handler.postDelayed(this, timeout);
        }
    }

    private void onTimeout() {
        Log.d(TAG, "onTimeout(): " + taskType.name());
        // Timeouts and failures share one counter, so together they use up maxRetry.
        retry++;
        // Cancels active transfers on this reference, so neither giving up nor a new try leaves
        // the old one running.
        if(taskType == TaskType.UPLOAD) {
            for(UploadTask task : reference.getActiveUploadTasks()) {
                cancelTask(task);
            }
        } else if(taskType == TaskType.DOWNLOAD) {
            for(FileDownloadTask task : reference.getActiveDownloadTasks()) {
                cancelTask(task);
            }
        }
        if(retry >= maxRetry) {
            if(callback != null) {
                callback.onFileTaskResult(taskType, TaskResult.TIMEOUT);
            } else {
                // With no callback registered, giving up deletes the remote object instead of
                // reporting.
                reference.delete();
            }
        } else {
            if(taskType == TaskType.UPLOAD) {
                upload();
            } else if(taskType == TaskType.DOWNLOAD) {
                download();
            }
        }
    }

    @Override
    public void run() {
        onTimeout();
    }

    @SuppressWarnings("unchecked")
    private void cancelTask(StorageTask task) {
        task.removeOnProgressListener(this);
        task.removeOnSuccessListener(this);
        task.removeOnFailureListener(this);
        task.cancel();
    }

    @Override
    public void onFailure(Exception e) {
        Log.d(TAG, "onFailure(): " + taskType.name());
        Log.e(TAG, e);
        // Drops the pending timeout so it cannot count this try a second time.
        handler.removeCallbacks(this);

        retry++;
        if(retry >= maxRetry) {
            if(callback != null) {
                callback.onFileTaskResult(taskType, TaskResult.FAIL);
            } else {
                reference.delete();
            }
        } else {
            if(taskType == TaskType.UPLOAD) {
                upload();
            } else if(taskType == TaskType.DOWNLOAD) {
                download();
            }
        }
    }

    @Override
    public void onSuccess(Object o) {
        Log.d(TAG, "onSuccess(): " + taskType.name());
        handler.removeCallbacks(this);

        if(taskType == TaskType.DOWNLOAD) {
            // After a download the remote object is deleted; an upload leaves it in place.
            reference.delete();
        }

        if(callback != null) {
            callback.onFileTaskResult(taskType, TaskResult.SUCCESS);
        }
    }

    @Override
    public void onProgress(Object o) {
        if(taskType == TaskType.UPLOAD) {
            // The snapshot type follows taskType, so taskType must not change while a transfer is
            // running.
            UploadTask.TaskSnapshot uploadTaskSnapshot = (UploadTask.TaskSnapshot) o;
            Log.d(TAG, "onProgress(): " + taskType.name() + " " +
                    uploadTaskSnapshot.getBytesTransferred() + "/" + uploadTaskSnapshot.getTotalByteCount());
        } else if(taskType == TaskType.DOWNLOAD) {
            FileDownloadTask.TaskSnapshot downloadTaskSnapshot = (FileDownloadTask.TaskSnapshot) o;
            Log.d(TAG, "onProgress(): " + taskType.name() + " " +
                    downloadTaskSnapshot.getBytesTransferred() + "/" + downloadTaskSnapshot.getTotalByteCount());
        }
    }
}
