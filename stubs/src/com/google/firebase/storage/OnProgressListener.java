// Stand-in for Firebase Storage's OnProgressListener (firebase-storage is not served).
package com.google.firebase.storage;

public interface OnProgressListener<T> {
    void onProgress(T snapshot);
}
