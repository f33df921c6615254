package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.annotations.SerializedName;

/**
 * The base for low level objects in telemetry reports.
 */
public interface ReportBase {
    /**
     * @return The canonical name of the object returning
     * the telemetric data.
     */
    @SerializedName("class")
    String getSourceClass();

    /**
     * Base builder for Report Objects.
     */
    public static abstract class ReportBuilder<T extends ReportBuilder> {
        /**
         * Converts the class through getCanonicalName(). Anonymous and local classes have no
         * canonical name, so that would pass null and fail in builders that reject null.
         */
        public T setSourceClass(Class<?> objectClass) {
            return setSourceClass(objectClass.getCanonicalName());
        }
        public abstract T setSourceClass(final String objectClassName);
    }
}
