/*
 * Provides static helpers for file input and output. Text is read from raw resources and paths,
 * and written with parent folders created and the file opened to all users. Several calls also
 * come as RxJava Single or Completable wrappers, which run the blocking call only on subscribe.
 * Other helpers strip the first line of a file in place, zip a list of files, store Parcelables as
 * raw bytes and work out storage folders. The "Secure" variants catch failures and return a
 * fallback value instead of throwing.
 */
package com.jalririx.ts.core.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.jalririx.ts.core.Constants;
import com.jalririx.ts.core.Crashlytics;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Predicate;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FileUtils {
    private static final String TAG = FileUtils.class.getSimpleName();

    private FileUtils() {
        throw new IllegalStateException("Utility class");
    }

    /**
     * Sizes the buffer from available() and returns the text only when one read fills it exactly,
     * otherwise "". Any exception, such as a bad resource id, also yields "". Bytes are decoded
     * with the platform default charset.
     */
    public static String readFile(Resources resources, int resId) {
        try (InputStream is = resources.openRawResource(resId)) {
            int size = is.available();
            byte[] buffer = new byte[size];
            return (is.read(buffer) == size) ? new String(buffer) : "";
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Passes the raw resource text straight to Gson, so a failed read hands Gson an empty string
     * instead of raising an error here.
     */
    public static <T> T readFile(Resources resources, int resId, Class<T> classOfT) {
        String rawStr = readFile(resources, resId);
        return new Gson().fromJson(rawStr, classOfT);
    }

    /**
     * Copies the file through an 8 KB buffer into memory, decodes it as UTF-8 and trims
     * surrounding whitespace, so a trailing newline is dropped. I/O errors reach the caller.
     */
    public static String readFile(String filePath) throws IOException {
        FileInputStream fis = new FileInputStream(filePath);
        byte[] buffer = new byte[8 * 1024];
        ByteArrayOutputStream allContent = new ByteArrayOutputStream();
        int count;
        while ((count = fis.read(buffer)) != -1) {
            allContent.write(buffer, 0, count);
        }
        fis.close();
        return new String(allContent.toByteArray(), StandardCharsets.UTF_8).trim();
    }

    /**
     * Returns null both when the file does not exist and when reading fails, while an existing
     * empty file yields "".
     */
    public static String readFileSecure(String filePath) {
        try {
            File file = new File(filePath);
            if (file.exists()) {
                return readFile(filePath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * createFile runs first so missing parent folders exist. FileOutputStream truncates, so empty
     * content leaves an empty file. Returns the path so Rx wrappers can emit it.
     */
    public static String writeFile(String filePath, String content) throws IOException {
        createFile(filePath);
        OutputStream os = new FileOutputStream(filePath);
        byte[] data = content.getBytes();
        if (data.length > 0) {
            os.write(data, 0, data.length);
        }
        os.close();
        return filePath;
    }

    /**
     * Failures are logged and sent to Crashlytics, and the path is returned either way, so the
     * caller cannot tell success from failure.
     */
    public static String writeFileSecure(String filePath, String content) {
        try {
            writeFile(filePath, content);
        } catch (Exception ex) {
            ex.printStackTrace();
            Crashlytics.recordException(ex);
        }
        return filePath;
    }

    /**
     * Creates missing parent folders, then the file itself, then grants read and write to every
     * user (ownerOnly false). The boolean results of these calls are ignored.
     */
    public static void createFile(String filePath) throws IOException {
        File file = new File(filePath);
        File parentFile = file.getParent() != null ? new File(file.getParent()) : null;
        if (parentFile != null && !parentFile.exists()) {
            parentFile.mkdirs();
        }

        if (!file.exists()) {
            file.createNewFile();
        }

        file.setReadable(true, false);
        file.setWritable(true, false);
    }

    /**
     * Deferred: the write runs on the subscribing scheduler at subscribe time, and an IOException
     * arrives as onError.
     */
    public static Single<String> writeFileSingle(String path, String content) {
        return Single.fromCallable(() -> writeFile(path, content));
    }

    public static Single<String> writeFileSingle(String path, String content, boolean append) {
        return Single.fromCallable(() -> {
            createFile(path);
            // With append true, new bytes follow the existing content. With false, the file is
            // truncated first. try-with-resources closes the stream even when the write throws.
            try (OutputStream os = new FileOutputStream(path, append)) {
                os.write(content.getBytes());
            }
            return path;
        });
    }

    public static Single<String> readFileSingle(String path) {
        return Single.fromCallable(() -> readFile(path));
    }

    public static Single<Boolean> setFileAttribute(String attributeName, String attributeValue, String path) {
        return Single.fromCallable(() -> {
            // Stores the value as a user-defined extended attribute under the "user:" view.
            // Filesystems without that view fail, and the error reaches the subscriber.
            Files.setAttribute(new File(path).toPath(), "user:" + attributeName, attributeValue);
            return true;
        });
    }

    public static Single<String> getFileAttribute(String attributeName, String path) {
        // Looks up the attribute under the same "user:" prefix that setFileAttribute writes.
        return Single.fromCallable(() -> (String) Files.getAttribute(new File(path).toPath(), "user:" + attributeName));
    }

    /**
     * Folders are removed recursively through commons-io, and their IOException is logged and
     * reported, not thrown. For a plain or missing file, the result of delete() is ignored.
     */
    public static void delete(File file) {
        if (file.isDirectory()) {
            try {
                org.apache.commons.io.FileUtils.deleteDirectory(file);
            } catch (IOException e) {
                e.printStackTrace();
                Crashlytics.recordException(e);
            }
        } else {
            file.delete();
        }
    }

    public static Completable deleteCompletable(File file) {
        return Completable.fromAction(() -> delete(file));
    }

    /**
     * Remove first line if match the predicate
     *
     * @param filename  the file to manipulate
     * @param predicate the predicate to test against the first line
     * @return true if something is removed, otherwise false
     * @throws Exception if the file cannot be read or written, or the predicate fails
     */
    public static boolean removeFirstLine(String filename, Predicate<String> predicate) throws Exception {

        // Opens in read-write mode so the remaining bytes can be shifted toward the start of the
        // same file.
        try (RandomAccessFile appendingFile = new RandomAccessFile(filename, "rw")) {

            // The pointer starts at 0, so this marks where the kept bytes will go. On an empty
            // file readLine returns null, and the predicate receives that null.
            long writePosition = appendingFile.getFilePointer();
            if (!predicate.test(appendingFile.readLine())) {
                return false;
            }

            // After readLine the pointer sits just past the line terminator, where the kept data
            // begins.
            long readPosition = appendingFile.getFilePointer();

            byte[] buff = new byte[1024];
            int n;
            // Copies block by block, seeking back to write and forward to read again. Because the
            // write position always trails the read position, no byte is overwritten before it is
            // read. Example: "abc\nxyz" gives read 4 and write 0; the 3 bytes "xyz" move to offset
            // 0, leaving read 7 and write 3.
            while (-1 != (n = appendingFile.read(buff))) {
                appendingFile.seek(writePosition);
                appendingFile.write(buff, 0, n);
                readPosition += n;
                writePosition += n;
                appendingFile.seek(readPosition);
            }
            // Cuts off the now-duplicated tail. In the example the length becomes 3, leaving
            // "xyz".
            appendingFile.setLength(writePosition);
        }
        return true;
    }


    /**
     * Paths that do not exist are skipped silently. Any exception is logged and reported to
     * Crashlytics instead of being thrown.
     */
    public static void zip(List<String> files, String zipFile) {
        int BUFFER = 1024;
        try {
            BufferedInputStream origin;
            FileOutputStream dest = new FileOutputStream(zipFile);
            ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(dest));
            byte data[] = new byte[BUFFER];

            for (String file : files) {
                File f = new File(file);
                if (!f.exists()) {
                    continue;
                }
                FileInputStream fi = new FileInputStream(file);
                origin = new BufferedInputStream(fi, BUFFER);

                // Entries take only the name after the last "/", so folders are flattened. A path
                // without "/" gives index -1 + 1 = 0 and keeps the whole string. Two files with
                // the same name make putNextEntry throw, which ends the zip through the catch.
                ZipEntry entry = new ZipEntry(file.substring(file.lastIndexOf("/") + 1));
                out.putNextEntry(entry);
                int count;

                while ((count = origin.read(data, 0, BUFFER)) != -1) {
                    out.write(data, 0, count);
                }
                origin.close();
            }

            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.recordException(e);
        }
    }

    /**
     * Cuts the external cache path at "/Android". For example,
     * "/storage/emulated/0/Android/data/x/cache" gives "/storage/emulated/0". A path without
     * "/Android" makes indexOf return -1, and substring throws.
     */
    public static String getExternalStorageRootDirectory(Context context) {
        String path = context.getExternalCacheDir().getAbsolutePath();
        return path.substring(0, path.indexOf("/Android"));
    }

    /**
     * Flattens the object with writeToParcel and overwrites the file with the marshalled bytes.
     * The Parcel is recycled only after the write.
     */
    public static <T extends Parcelable> void writeParcelable(String fileName, T object) throws IOException {
        Parcel parcel = Parcel.obtain();
        object.writeToParcel(parcel, 0);

        createFile(fileName);
        OutputStream os = new FileOutputStream(fileName, false);
        byte[] data = parcel.marshall();
        if (data.length > 0) {
            os.write(data, 0, data.length);
        }
        os.close();
        parcel.recycle();
    }


    /**
     * Returns null when the file is missing. The bytes must come from writeParcelable for the same
     * type, because the creator reads them back in the order they were written.
     */
    public static <T extends Parcelable> T loadParcelable(String fileName, Parcelable.Creator<T> creator) throws IOException {
        if (!isFileExist(fileName)) {
            return null;
        }
        FileInputStream fin = new FileInputStream(fileName);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        while (fin.read(buf) != -1) {
            out.write(buf);
        }
        fin.close();
        Parcel parcel = Parcel.obtain();
        byte[] bytes = out.toByteArray();
        parcel.unmarshall(bytes, 0, out.size());
        // unmarshall leaves the position at the end of the data, so it is rewound before the
        // creator reads.
        parcel.setDataPosition(0);
        T object = creator.createFromParcel(parcel);
        parcel.recycle();
        return object;
    }

    public static boolean isFileExist(String fileName) {
        File file = new File(fileName);
        return file.exists();
    }

    /**
     * When Constants.LOCAL_DIR is absent, this creates the app's external files folder from
     * getExternalFilesDir(null), not LOCAL_DIR itself.
     */
    public static void createFolderIfNeeded(Context context) {
        File file = new File(Constants.LOCAL_DIR);
        if (!file.exists()) {
            file = new File(context.getExternalFilesDir(null).getPath());
            file.mkdirs();
        }
    }
}
