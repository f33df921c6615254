// Stand-in for Firebase Storage (com.google.firebase:firebase-storage), which is not served here
// and is a cloud service that can't be had: the bucket is a local folder,
// <java.io.tmpdir>/firebase-storage, and transfers are file copies.
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE =
            new FirebaseStorage(new File(System.getProperty("java.io.tmpdir"), "firebase-storage"));

    private final File root;

    private FirebaseStorage(File root) {
        this.root = root;
    }

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference(root);
    }
}
