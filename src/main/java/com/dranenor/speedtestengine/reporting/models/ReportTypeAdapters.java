/*
 * Acts as a Gson adapter factory for the report model types. Given a requested type, it walks a
 * fixed sequence of checks and returns the adapter that the first matching model class builds from
 * the same Gson. Types not covered get null, which under Gson's factory contract tells Gson to try
 * its other factories. Each adapter receives the Gson so it can look up adapters for nested fields
 * when needed, as the ActivityManagerReport adapter does for memoryInfo.
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.dranenor.speedtestengine.reporting.models.telephony.DefaultSubscriptionRecord;
import com.dranenor.speedtestengine.reporting.models.telephony.GlobalTelephonyManagerReport2;
import com.dranenor.speedtestengine.reporting.models.telephony.NetworkRecord;
import com.dranenor.speedtestengine.reporting.models.telephony.ServiceStateRecord;
import com.dranenor.speedtestengine.reporting.models.telephony.SignalStrengthRecord;
import com.dranenor.speedtestengine.reporting.models.telephony.SimInstanceReport;
import com.dranenor.speedtestengine.reporting.models.telephony.SimSlotRecord;
import com.dranenor.speedtestengine.reporting.models.telephony.SimSubscriptionRecord;

final class ReportTypeAdapters extends ReportingJson {

    /**
     * The cast to TypeAdapter<T> is unchecked. It relies on the chosen adapter handling values of
     * the requested class, which the isAssignableFrom check ties to the model type.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Only the raw class is checked, so generic arguments play no part. A request for a List
        // of reports has the raw type List, matches nothing here and gets null.
        final Class<? super T> correctedType = type.getRawType();
        // isAssignableFrom matches the listed class and any subclass, so a request for a concrete
        // implementation class gets the adapter of its abstract base. When one listed type extends
        // another, the earlier check wins, so the order of these checks matters.
        if (ActivityManagerReport.class.isAssignableFrom(correctedType)) {
            return (TypeAdapter<T>) ActivityManagerReport.createTypeAdapter(gson);
        }
        if (SimInstanceReport.class.isAssignableFrom(correctedType)) {
            return (TypeAdapter<T>) SimInstanceReport.createTypeAdapter(gson);
        }
        if (CellIdentity2.class.isAssignableFrom(correctedType)) {
            return (TypeAdapter<T>) CellIdentity2.typeAdapter(gson);
        }
        if (CellInfoModel.class.isAssignableFrom(correctedType)) {
            return (TypeAdapter<T>) CellInfoModel.typeAdapter(gson);
        }
        if (CellSignalStrengthModel.class.isAssignableFrom(correctedType)) {
            return (TypeAdapter<T>) CellSignalStrengthModel.typeAdapter(gson);
        }
        if (ClosedSubscriberGroupModel.class.isAssignableFrom(correctedType)) {
            return (TypeAdapter<T>) ClosedSubscriberGroupModel.typeAdapter(gson);
        }
        if (TextValue.class.isAssignableFrom(correctedType)) {
            return (TypeAdapter<T>) TextValue.typeAdapter(gson);
        }
        if (DeviceInfo.class.isAssignableFrom(correctedType)) {
            return (TypeAdapter<T>) DeviceInfo.createTypeAdapter(gson);
        }
        if (DisplayInfoList.class.isAssignableFrom(correctedType)) {
            return (TypeAdapter<T>) DisplayInfoList.createTypeAdapter(gson);
        }
        if (DisplayInfo.class.isAssignableFrom(correctedType)) {
            return (TypeAdapter<T>) DisplayInfo.createTypeAdapter(gson);
        }
        if (GlobalTelephonyManagerReport2.class.isAssignableFrom(correctedType)) {
            return (TypeAdapter<T>) GlobalTelephonyManagerReport2.createTypeAdapter(gson);
        }
        if (TrafficStatsInfo.class.isAssignableFrom(correctedType)) {
            return (TypeAdapter<T>) TrafficStatsInfo.createTypeAdapter(gson);
        }
        if (KeyguardReport.class.isAssignableFrom(correctedType)) {
            return (TypeAdapter<T>) KeyguardReport.createTypeAdapter(gson);
        }
        if (LocaleReport.class.isAssignableFrom(correctedType)) {
            return (TypeAdapter<T>) LocaleReport.createTypeAdapter(gson);
        }
        // Reached both for top-level MemoryInfoReport values and for the memoryInfo field that the
        // ActivityManagerReport adapter resolves through gson.getAdapter, when this factory is
        // registered with that Gson.
        if (MemoryInfoReport.class.isAssignableFrom(correctedType)) {
            return (TypeAdapter<T>) MemoryInfoReport.createTypeAdapter(gson);
        }
        if (ServiceStateRecord.class.isAssignableFrom(correctedType)) {
            return (TypeAdapter<T>) ServiceStateRecord.createTypeAdapter(gson);
        }
        if (ExceptionChainReport.class.isAssignableFrom(correctedType)) {
            return (TypeAdapter<T>) ExceptionChainReport.createTypeAdapter(gson);
        }
        // ExceptionEntry needs its own check because it extends ReportModel directly, not
        // ExceptionChainReport.
        if (ExceptionChainReport.ExceptionEntry.class.isAssignableFrom(correctedType)) {
            return (TypeAdapter<T>) ExceptionChainReport.ExceptionEntry.createTypeAdapter(gson);
        }
        if (StringListReport.class.isAssignableFrom(correctedType)) {
            return (TypeAdapter<T>) StringListReport.createTypeAdapter(gson);
        }
        if (CellReportModel.class.isAssignableFrom(correctedType)) {
            return (TypeAdapter<T>) CellReportModel.createTypeAdapter(gson);
        }
        // Each sensor sample type is checked on its own and uses its own typeAdapter method.
        if (SensorSamples.VectorSample.class.isAssignableFrom(correctedType)) {
            return (TypeAdapter<T>) SensorSamples.VectorSample.typeAdapter(gson);
        }
        if (SensorSamples.HumiditySample.class.isAssignableFrom(correctedType)) {
            return (TypeAdapter<T>) SensorSamples.HumiditySample.typeAdapter(gson);
        }
        if (SensorSamples.LightSample.class.isAssignableFrom(correctedType)) {
            return (TypeAdapter<T>) SensorSamples.LightSample.typeAdapter(gson);
        }
        if (SensorSamples.LabelledVectorSample.class.isAssignableFrom(correctedType)) {
            return (TypeAdapter<T>) SensorSamples.LabelledVectorSample.typeAdapter(gson);
        }
        if (SensorSamples.PressureSample.class.isAssignableFrom(correctedType)) {
            return (TypeAdapter<T>) SensorSamples.PressureSample.typeAdapter(gson);
        }
        if (SensorSamples.TemperatureSample.class.isAssignableFrom(correctedType)) {
            return (TypeAdapter<T>) SensorSamples.TemperatureSample.typeAdapter(gson);
        }
        if (NetworkRecord.class.isAssignableFrom(correctedType)) {
            return (TypeAdapter<T>) NetworkRecord.createTypeAdapter(gson);
        }
        if (SignalStrengthRecord.class.isAssignableFrom(correctedType)) {
            return (TypeAdapter<T>) SignalStrengthRecord.createTypeAdapter(gson);
        }
        if (GeocodeModels.Geocode.GeocodedAddress.class.isAssignableFrom(correctedType)) {
            return (TypeAdapter<T>) GeocodeModels.Geocode.GeocodedAddress.typeAdapter(gson);
        }
        if (StorageStats.class.isAssignableFrom(correctedType)) {
            return (TypeAdapter<T>) StorageStats.typeAdapter(gson);
        }
        // StorageStats and its nested ExternalStorage and StorageVolume are three separate checks,
        // each with its own adapter.
        if (StorageStats.ExternalStorage.class.isAssignableFrom(correctedType)) {
            return (TypeAdapter<T>) StorageStats.ExternalStorage.typeAdapter(gson);
        }
        if (StorageStats.StorageVolume.class.isAssignableFrom(correctedType)) {
            return (TypeAdapter<T>) StorageStats.StorageVolume.typeAdapter(gson);
        }
        if (SimSubscriptionRecord.class.isAssignableFrom(correctedType)) {
            return (TypeAdapter<T>) SimSubscriptionRecord.createTypeAdapter(gson);
        }
        if (DefaultSubscriptionRecord.class.isAssignableFrom(correctedType)) {
            return (TypeAdapter<T>) DefaultSubscriptionRecord.createTypeAdapter(gson);
        }
        if (ResponseRecord.class.isAssignableFrom(correctedType)) {
            return (TypeAdapter<T>) ResponseRecord.typeAdapter(gson);
        }
        if (SurveyResponseReport2.class.isAssignableFrom(correctedType)) {
            return (TypeAdapter<T>) SurveyResponseReport2.typeAdapter(gson);
        }
        if (SimSlotRecord.class.isAssignableFrom(correctedType)) {
            return (TypeAdapter<T>) SimSlotRecord.createTypeAdapter(gson);
        }
        if (RecordKey.class.isAssignableFrom(correctedType)) {
            return (TypeAdapter<T>) RecordKey.createTypeAdapter(gson);
        }
        if (TraceTags.class.isAssignableFrom(correctedType)) {
            return (TypeAdapter<T>) TraceTags.typeAdapter(gson);
        }
        // TrafficStatsReport is the base of AbstractTrafficStatsReport, so requests for its
        // subclasses match here.
        if (TrafficStatsReport.class.isAssignableFrom(correctedType)) {
            return (TypeAdapter<T>) TrafficStatsReport.typeAdapter(gson);
        }
        if (UsageStatsReport.class.isAssignableFrom(correctedType)) {
            return (TypeAdapter<T>) UsageStatsReport.typeAdapter(gson);
        }
        // UserInfo, the base of AbstractUserReport, uses a method named createAdapter, so the
        // factory method name differs from one model class to another.
        if (UserInfo.class.isAssignableFrom(correctedType)) {
            return (TypeAdapter<T>) UserInfo.createAdapter(gson);
        }
        // Returning null rather than throwing leaves the type to Gson's other factories, such as
        // its built-in ones for strings and collections.
        return null;
    }
}
