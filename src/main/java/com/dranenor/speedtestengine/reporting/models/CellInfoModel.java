/*
 * Wraps an Android CellInfo as a report value that holds the converted identity and signal
 * strength plus shared metadata, and turns it into a JSONObject. CellInfoFactory.toJsonObject
 * picks a converter tier by API level: below 18 only CDMA, GSM and LTE; below 29 WCDMA as well;
 * from 29 also NR and TD-SCDMA. Each tier falls back to the one before it. Every from* factory
 * first runs newBuilder for the common fields, then delegates to CellIdentity2 and
 * CellSignalStrengthModel for the subtype-specific parts.
 */
package com.dranenor.speedtestengine.reporting.models;

import android.os.Build;
import android.telephony.CellIdentityNr;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoTdscdma;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthNr;

import OKL.AndroidVersion;
import OKL.DevMetrics;
import OKL.ReportModel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import org.json.JSONObject;

public abstract class CellInfoModel extends ReportModel implements ReportBase {

    public static CellInfoModel fromCdma(CellInfoCdma cell) {
        return newBuilder(cell)
                .setCellIdentity(CellIdentity2.fromCdma(cell.getCellIdentity()))
                .setCellSignalStrength(CellSignalStrengthModel.fromCdma(cell.getCellSignalStrength()))
                .build();
    }

    /**
     * getTimestampMillis is read only from API 30 (R); below that the field is left unset.
     */
    private static void addTimestampMillis(CellInfoModel.Builder builder, CellInfo cell) {
        if (AndroidVersion.sdkInt() >= Build.VERSION_CODES.R) {
            builder.setTimestampMillis(cell.getTimestampMillis());
        }
    }

    public static CellInfoModel fromGsm(CellInfoGsm cell) {
        return newBuilder(cell)
                .setCellIdentity(CellIdentity2.fromGsm(cell.getCellIdentity()))
                .setCellSignalStrength(CellSignalStrengthModel.fromGsm(cell.getCellSignalStrength()))
                .build();
    }

    public static CellInfoModel fromLte(CellInfoLte cell) {
        return newBuilder(cell)
                .setCellIdentity(CellIdentity2.fromLte(cell.getCellIdentity()))
                .setCellSignalStrength(CellSignalStrengthModel.fromLte(cell.getCellSignalStrength()))
                .build();
    }

    public static CellInfoModel fromWcdma(CellInfoWcdma cell) {
        return newBuilder(cell)
                .setCellIdentity(CellIdentity2.fromWcdma(cell.getCellIdentity()))
                .setCellSignalStrength(CellSignalStrengthModel.fromWcdma(cell.getCellSignalStrength()))
                .build();
    }

    public static CellInfoModel fromTdscdma(CellInfoTdscdma cell) {
        return newBuilder(cell)
                .setCellIdentity(CellIdentity2.fromTdscdma(cell.getCellIdentity()))
                .setCellSignalStrength(CellSignalStrengthModel.fromTdscdma(cell.getCellSignalStrength()))
                .build();
    }

    /**
     * CellInfoNr declares these getters with the base types, hence the casts to the NR subtypes.
     */
    public static CellInfoModel fromNr(CellInfoNr cell) {
        return newBuilder(cell)
                .setCellIdentity(CellIdentity2.fromNr((CellIdentityNr) cell.getCellIdentity()))
                .setCellSignalStrength(CellSignalStrengthModel.fromNr((CellSignalStrengthNr) cell.getCellSignalStrength()))
                .build();
    }

    public static TypeAdapter<CellInfoModel> typeAdapter(Gson gson) {
        return new CellInfoReportValue.CellInfoReportTypeAdapter(gson);
    }

    public abstract Integer getCellConnectionStatus();

    public abstract CellIdentity2 getCellIdentity();

    public abstract boolean isRegistered();

    public abstract CellSignalStrengthModel getCellSignalStrength();

    public abstract long getTimestamp();

    /**
     * The epoch timestamp in milliseconds since January 1, 1970 00:00:00 UTC. This is only
     * available on API 30 and above.
     */
    public abstract Long getTimestampMillis();

    public static abstract class Builder extends ReportBase.ReportBuilder<Builder> {

        public abstract Builder setCellConnectionStatus(Integer status);

        public abstract Builder setCellIdentity(CellIdentity2 identity);

        public abstract Builder setCellSignalStrength(CellSignalStrengthModel signalStrength);

        public abstract Builder setRegistered(boolean registered);

        public abstract Builder setTimestamp(long timestamp);

        public abstract Builder setTimestampMillis(Long millis);

        public abstract CellInfoModel build();
    }

    /**
     * Shared first step of every factory. It records the concrete class, the getTimeStamp value
     * and the registration flag, then adds the connection status (API 28) and the epoch millis
     * (API 30). The caller then sets identity and signal strength and builds.
     */
    private static Builder newBuilder(CellInfo cell) {
        Builder builder = new CellInfoReport.Builder()
                .setSourceClass(cell.getClass())
                .setTimestamp(cell.getTimeStamp())
                .setRegistered(cell.isRegistered());
        addCellConnectionStatus(builder, cell);
        addTimestampMillis(builder, cell);
        return builder;

    }

    /**
     * getCellConnectionStatus is read only from API 28 (P).
     */
    private static void addCellConnectionStatus(Builder builder, CellInfo cell) {
        if (AndroidVersion.sdkInt() >= Build.VERSION_CODES.P) {
            builder.setCellConnectionStatus(cell.getCellConnectionStatus());
        }
    }

    public static class CellInfoFactory {

        /**
         * The tier is chosen from the running SDK, not from the cell's class. For example, a
         * CellInfoWcdma on API 17 goes straight to legacyModel and comes back as null without a
         * log entry.
         */
        private static CellInfoModel modelFor(CellInfo cell) {
            if (AndroidVersion.sdkInt() < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                return legacyModel(cell);
            } else if (AndroidVersion.sdkInt() < Build.VERSION_CODES.Q) {
                return umtsModel(cell);
            } else {
                return nrModel(cell);
            }
        }

        /**
         * Returns null when no converter matched, which includes a null cellInfo falling through
         * every tier. It also returns null when a VerifyError was logged below API 21; from API 21
         * up the VerifyError propagates to the caller.
         */
        public static JSONObject toJsonObject(CellInfo cellInfo) {
            CellInfoModel cellInfoModel = modelFor(cellInfo);
            if (cellInfoModel != null) {
                try {
                    return ReportingJson.toJsonObject(cellInfoModel);
                } catch (VerifyError e) {
                    // Verification failures are only tolerated below API 21; they are reported instead.
                    if (AndroidVersion.sdkInt() >= Build.VERSION_CODES.LOLLIPOP) {
                        throw e;
                    } else {
                        DevMetrics.logException(e);
                    }
                }
            }
            return null;
        }

        /**
         * Used directly below API 18 and as the last fallback of the newer tiers. A null cell
         * returns null without logging, and an unknown non-null class is reported to DevMetrics
         * before null is returned.
         */
        private static CellInfoModel legacyModel(CellInfo cell) {
            if (cell instanceof CellInfoCdma) {
                return CellInfoModel.fromCdma((CellInfoCdma) cell);
            } else if (cell instanceof CellInfoGsm) {
                return CellInfoModel.fromGsm((CellInfoGsm) cell);
            } else if (cell instanceof CellInfoLte) {
                return CellInfoModel.fromLte((CellInfoLte) cell);
            } else if (cell != null) {
                String name = cell.getClass().getName();
                // A WCDMA cell reaches this point only when umtsModel was skipped, so it is
                // dropped without a log entry.
                if (!"android.telephony.CellInfoWcdma".equals(name)) {
                    DevMetrics.logException(new IllegalArgumentException("Unkonwn class: " + name));
                }
            }
            return null;
        }

        /**
         * Tier for API 18 through 28: WCDMA is handled here, and everything else goes to
         * legacyModel.
         */
        private static CellInfoModel umtsModel(CellInfo cell) {
            if (cell instanceof CellInfoWcdma) {
                return CellInfoModel.fromWcdma((CellInfoWcdma)cell);
            } else {
                return legacyModel(cell);
            }
        }

        /**
         * Tier for API 29 and up: NR and TD-SCDMA are handled here, and everything else goes down
         * to umtsModel.
         */
        private static CellInfoModel nrModel(CellInfo cell) {
            if (cell instanceof CellInfoNr) {
                return CellInfoModel.fromNr((CellInfoNr) cell);
            } else if (cell instanceof CellInfoTdscdma) {
                return CellInfoModel.fromTdscdma((CellInfoTdscdma) cell);
            } else {
                return umtsModel(cell);
            }
        }
    }
}
