/*
 * Collects the total size and volume id of the root, data and external storage areas into one
 * StorageStats model. StorageStatsProvider builds each area through two shared helpers:
 * getUuidForPath2 for the id and fillTotalBytes for the size. Failures are turned into a -1 size,
 * a null id or a null external entry and reported through DevMetrics or Timber. The self-typed
 * PathStatsBuilder lets one size and id helper fill either builder kind.
 */
package com.dranenor.speedtestengine.reporting.models;

import OKL.ReportModel;
import OKL.DevMetrics;
import OKL.StringBuilders;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import timber.log.Timber;

public abstract class StorageStats extends ReportModel {

    /**
     * Contains storage characteristics of a point.
     */
    public interface PathStats {
        /**
         * B is the concrete builder type, so setters declared here return that type and calls can
         * keep chaining into its own setters.
         */
        interface PathStatsBuilder<B extends PathStatsBuilder> {
            B setTotalBytes(Long totalBytes);

            B setUuid(String uuid);
        }

        Long getTotalBytes();

        String getUuid();
    }


    /**
     * Contains the storage characteristics of the particular storage point.
     */
    public static abstract class StorageVolume extends ReportModel
            implements PathStats {

        public static StorageVolume.StorageVolumeBuilder builder() {
            return new StoragePoint.Builder();
        }

        public static TypeAdapter<StorageVolume> typeAdapter(Gson gson1) {
            return new StoragePointImpl.StoragePointTypeAdapter(gson1);
        }

        public static abstract class StorageVolumeBuilder implements PathStatsBuilder<StorageVolume.StorageVolumeBuilder> {
            public abstract StorageVolume build();
        }
    }

    /**
     * Contains the storage characteristics of the particular storage point.
     */
    public static abstract class ExternalStorage extends ReportModel
            implements PathStats {

        public static ExternalStorage.ExternalStorageBuilder builder() {
            return new ExternalStoragePoint.Builder();
        }

        public static TypeAdapter<ExternalStorage> typeAdapter(Gson gson1) {
            return new ExternalStoragePointImpl.ExternalStoragePointTypeAdapter(gson1);
        }

        public abstract boolean isEmulated();

        public abstract boolean isRemovable();

        public static abstract class ExternalStorageBuilder
                implements PathStatsBuilder<ExternalStorage.ExternalStorageBuilder> {
            public abstract ExternalStorageBuilder setRemovable(boolean removable);

            public abstract ExternalStorageBuilder setEmulated(boolean emulated);

            public abstract ExternalStorage build();
        }
    }

    /**
     * Holds the Context only to reach the StorageManager used for volume ids.
     */
    public static class StorageStatsProvider {

        private final Context context;

        public StorageStatsProvider(Context context) {
            this.context = context;
        }

        private StorageManager getStorageManager() {
            return (StorageManager) this.context.getSystemService(Context.STORAGE_SERVICE);
        }

        private boolean isExternalStorageMounted(){
            try {
                String state = Environment.getExternalStorageState();
                // Both read-write and read-only mounts count as available; any other state makes
                // the external entry null.
                return Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
            } catch (Exception e){
                // Protect ourselves in case of issues with the external storage state
                DevMetrics.logException(e);
                return false;
            }
        }



        /**
         * Reports the error and extracts the volume id from an "Invalid UUID string" message
         * of an IllegalArgumentException wrapped in an InvocationTargetException cause.
         * @param error failure from StorageManager#getUuidForPath
         * @return the extracted id, or null if the error does not match
         */
        static String parseUuidFromError(RuntimeException error) {
            // The error is logged before any checks, so it is reported even when no id can be
            // extracted.
            DevMetrics.logException(error);
            Throwable cause = error.getCause();
            // The expected chain is this RuntimeException, then an InvocationTargetException, then
            // an IllegalArgumentException; any other shape yields null.
            if (!(cause instanceof InvocationTargetException)) {
                return null;
            }
            cause = cause.getCause();
            if (!(cause instanceof IllegalArgumentException)) {
                return null;
            }
            String errorMsg = cause.getMessage();
            if (errorMsg == null) {
                return null;
            }
            if (!errorMsg.startsWith("Invalid UUID string: ")) {
                return null;
            }
            // The prefix is 21 characters, so the message must be at least 30 long; the result is
            // the 9 characters at positions 21 to 29, and anything after them is dropped.
            if (errorMsg.length() < "Invalid UUID string: ".length() + 9) {
                return null;
            }
            return errorMsg.substring("Invalid UUID string: ".length(),
                    "Invalid UUID string: ".length() + 9);
        }

        /**
         * The method returns UUID of a path. If API level is 26 or less, it returns null.
         *
         * @param path A file path.
         * @return A string containing a UUID if the API is greater than 26, null if the API is 26
         * or less or the UUID cannot be read, or the id parsed from a runtime error.
         */
        private String getUuidForPath2(File path) {
            // getUuidForPath is used only above API 26; API 26 and lower take the null return
            // below.
            if (Build.VERSION.SDK_INT > 26) {
                try {
                    return getStorageManager().getUuidForPath(path).toString();
                } catch (IOException e) {
                    Timber.e(e);
                    return null;
                } catch (RuntimeException e) {
                    // A RuntimeException may still yield an id when its message matches the
                    // pattern parseUuidFromError looks for.
                    return parseUuidFromError(e);
                }
            }
            return null;
        }

        /**
         * Takes the raw PathStatsBuilder so the same code fills both StorageVolume and
         * ExternalStorage builders.
         */
        private void fillTotalBytes(PathStats.PathStatsBuilder builder, File file) {
            try {
                builder.setTotalBytes(new StatFs(file.getAbsolutePath()).getTotalBytes());
            } catch (Exception e){
                // A null file makes getAbsolutePath throw inside the try and lands here, so the
                // extra details are skipped and the message reads "Cannot get stats of path:
                // null".
                String details = file == null ? "" :
                        StringBuilders.create("; exists = ").append(file.exists())
                                .append("; canRead = ").append(file.canRead())
                                .append("; canWrite = ").append(file.canWrite())
                                .toString();
                Exception report = new Exception(
                        "Cannot get stats of path: " + file + details,
                        e
                );
                DevMetrics.logException(report);
                // -1 marks a size that could not be read, keeping the model buildable after the
                // failure.
                builder.setTotalBytes(-1L);
            }
        }

        private StorageVolume buildRootStorage() {
            // The root entry gets only a size; setUuid is never called for it.
            File file = new File("/");
            StorageVolume.StorageVolumeBuilder b = StorageVolume.builder();
            fillTotalBytes(b, file);
            return b.build();
        }

        private StorageVolume buildDataStorage() {
            File file = Environment.getDataDirectory();
            StorageVolume.StorageVolumeBuilder b = StorageVolume.builder();
            b.setUuid(getUuidForPath2(file));
            fillTotalBytes(b, file);
            return b.build();
        }

        private ExternalStorage buildExternalStorage() {
            // When external storage is not mounted, no builder is created and the null result is
            // stored as the external entry.
            if (!isExternalStorageMounted()) {
                return null;
            }
            File file = Environment.getExternalStorageDirectory();
            ExternalStorage.ExternalStorageBuilder b = ExternalStorage.builder();
            b.setUuid(getUuidForPath2(file));
            fillTotalBytes(b, file);
            // These flags come from Environment and describe the primary external storage, the
            // same one whose directory was measured above.
            b.setEmulated(Environment.isExternalStorageEmulated());
            b.setRemovable(Environment.isExternalStorageRemovable());
            return b.build();
        }

        public StorageStats createStorageStats() {
            // Builds data, then root, then external storage; the helpers absorb their own lookup
            // failures, so a failed lookup shows up as -1, null or a missing entry instead of an
            // exception from this call.
            return StorageStats.builder()
                    .setDataStorage(buildDataStorage())
                    .setRootStorage(buildRootStorage())
                    .setExternalStorage(buildExternalStorage())
                    .build();
        }
    }

    public static TypeAdapter<StorageStats> typeAdapter(Gson gson1) {
        return new AutoValueStorageReport.StorageReportTypeAdapter(gson1);
    }

    public static StorageStats.StorageStatsBuilder builder() {
        return new StorageReport.Builder();
    }

    public abstract StorageVolume getRootStorage();

    public abstract StorageVolume getDataStorage();

    public abstract ExternalStorage getExternalStorage();

    public static abstract class StorageStatsBuilder {
        public abstract StorageStatsBuilder setRootStorage(StorageVolume rootStorage);

        public abstract StorageStatsBuilder setDataStorage(StorageVolume dataStorage);

        public abstract StorageStatsBuilder setExternalStorage(ExternalStorage externalStorage);

        public abstract StorageStats build();
    }

}
