/*
 * Converts each Android cell identity subtype (CDMA, GSM, LTE, NR, TD-SCDMA, WCDMA) into one flat
 * report value, so a serialized report carries whichever identifiers that radio type and the
 * running API level supply. Each public from* factory starts a builder through builderFor and
 * copies the fields it reads unconditionally. It then calls small add* helpers that read newer
 * getters only when AndroidVersion.sdkInt() reaches the level that gates them. Every getter below
 * pairs with the Builder setter of the same name, and which of them a value carries depends on the
 * factory and API level used.
 */
package com.dranenor.speedtestengine.reporting.models;

import android.os.Build;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityNr;
import android.telephony.CellIdentityTdscdma;
import android.telephony.CellIdentityWcdma;
import android.telephony.ClosedSubscriberGroupInfo;

import OKL.AndroidVersion;
import OKL.GsmIdentityHelper;
import OKL.ReportModel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public abstract class CellIdentity2 extends ReportModel implements ReportBase {

    /**
     * Every factory starts here, so each report records the concrete Android class it was built
     * from; whatever T is, the builder is always a CellIdentityReport.Builder.
     */
    private static <T> CellIdentity2.Builder builderFor(T source) {
        return new CellIdentityReport.Builder()
                .setSourceClass(source.getClass());
    }

    /**
     * Below API 28 (P) nothing is set, so GSM cells on older devices get no string MCC/MNC and no
     * operator name.
     */
    private static void addGsmOperatorNames(CellIdentity2.Builder builder, CellIdentityGsm cell) {
        if (AndroidVersion.sdkInt() >= Build.VERSION_CODES.P) {
            builder.setMccString(cell.getMccString())
                    .setMncString(cell.getMncString())
                    .setOperatorName(cell.getMobileNetworkOperator());
        }
    }

    /**
     * Only from API 30 (R). The set from getAdditionalPlmns has no defined order, so it is copied
     * into a list and sorted: {"310260","310120"} becomes ["310120","310260"], and two reports of
     * the same cell serialize the same way.
     */
    private static void addGsmPlmns(CellIdentity2.Builder builder, CellIdentityGsm cell) {
        if (AndroidVersion.sdkInt() >= Build.VERSION_CODES.R) {
            Set<String> plmns = cell.getAdditionalPlmns();
            List<String> sorted = new ArrayList<>(plmns);
            Collections.sort(sorted);
            builder.setAdditionalPlmns(sorted);
        }
    }

    /**
     * CDMA has no API-gated extras, so the whole builder chain runs in one expression; latitude
     * and longitude are kept as the Integer values the platform returns.
     */
    public static CellIdentity2 fromCdma(CellIdentityCdma cell) {
        return builderFor(cell)
                .setBasestationId(cell.getBasestationId())
                .setLatitude(cell.getLatitude())
                .setLongitude(cell.getLongitude())
                .setNetworkId(cell.getNetworkId())
                .setSystemId(cell.getSystemId())
                .build();
    }

    /**
     * For LTE, bandwidth shares the API 28 gate with the string MCC/MNC.
     */
    private static void addLteOperatorNames(CellIdentity2.Builder builder, CellIdentityLte cell) {
        if (AndroidVersion.sdkInt() >= Build.VERSION_CODES.P) {
            builder.setMccString(cell.getMccString()).setMncString(cell.getMncString())
                    .setBandwidth(cell.getBandwidth());
        }
    }

    /**
     * From API 30, this adds the sorted PLMNs and copies the int[] bands into a list. A null array
     * leaves bands unset, while an empty array sets an empty list. The closed subscriber group is
     * attached only when the platform returns one.
     */
    private static void addLtePlmnsAndBands(CellIdentity2.Builder builder, CellIdentityLte cell) {
        if (AndroidVersion.sdkInt() >= Build.VERSION_CODES.R) {
            Set<String> plmns = cell.getAdditionalPlmns();
            List<String> sorted = new ArrayList<>(plmns);
            Collections.sort(sorted);
            builder.setAdditionalPlmns(sorted);
            List<Integer> bandList = new ArrayList<>();
            int[] bands = cell.getBands();
            if (bands != null) {
                // The Integer loop variable boxes each int element; the platform's band order is
                // kept.
                for (Integer band : bands) {
                    bandList.add(band);
                }
                builder.setBands(bandList);
            }
            ClosedSubscriberGroupInfo closedSubscriberGroupInfo = cell.getClosedSubscriberGroupInfo();
            if (closedSubscriberGroupInfo != null) {
                builder.setOperator(ClosedSubscriberGroupModel.fromInfo(closedSubscriberGroupInfo));
            }
        }
    }

    /**
     * GSM path: bsic is taken through GsmIdentityHelper, not straight from the cell. ARFCN is then
     * added from API 24, string MCC/MNC and operator name from API 28, and PLMNs from API 30. The
     * three helpers set disjoint fields and each checks its own level, so their call order does
     * not change the result.
     */
    public static CellIdentity2 fromGsm(CellIdentityGsm cell) {
        CellIdentity2.Builder builder = builderFor(cell)
                .setBsic(GsmIdentityHelper.forIdentity(cell).bsic())
                .setCid(cell.getCid())
                .setLac(cell.getLac())
                .setMcc(cell.getMcc())
                .setMnc(cell.getMnc())
                .setPsc(cell.getPsc());
        addGsmArfcn(builder, cell);
        addGsmOperatorNames(builder, cell);
        addGsmPlmns(builder, cell);
        return builder.build();
    }

    /**
     * WCDMA gets only the string MCC/MNC at API 28; no operator name is set on this path.
     */
    private static void addWcdmaOperatorNames(CellIdentity2.Builder builder, CellIdentityWcdma cell) {
        if (AndroidVersion.sdkInt() >= Build.VERSION_CODES.P) {
            builder.setMccString(cell.getMccString()).setMncString(cell.getMncString());
        }
    }

    /**
     * getArfcn is read only from API 24 (N); on older devices the field stays unset.
     */
    private static void addGsmArfcn(CellIdentity2.Builder builder, CellIdentityGsm cell) {
        if (AndroidVersion.sdkInt() >= Build.VERSION_CODES.N) {
            builder.setArfcn(cell.getArfcn());
        }
    }

    /**
     * LTE follows the same pattern: the numeric ids are always set, EARFCN from API 24, string
     * MCC/MNC and bandwidth from API 28, and PLMNs, bands and the closed subscriber group from API
     * 30.
     */
    public static CellIdentity2 fromLte(CellIdentityLte cell) {
        CellIdentity2.Builder builder  = builderFor(cell)
                .setCi(cell.getCi())
                .setMcc(cell.getMcc())
                .setMnc(cell.getMnc())
                .setPci(cell.getPci())
                .setTac(cell.getTac());
        addLteEarfcn(builder, cell);
        addLteOperatorNames(builder, cell);
        addLtePlmnsAndBands(builder, cell);
        return builder.build();
    }

    /**
     * Unlike the GSM helper, this one also attaches the closed subscriber group at API 30 when one
     * is present.
     */
    private static void addWcdmaPlmns(CellIdentity2.Builder builder, CellIdentityWcdma cell) {
        if (AndroidVersion.sdkInt() >= Build.VERSION_CODES.R) {
            Set<String> plmns = cell.getAdditionalPlmns();
            List<String> sorted = new ArrayList<>(plmns);
            Collections.sort(sorted);
            builder.setAdditionalPlmns(sorted);
            ClosedSubscriberGroupInfo closedSubscriberGroupInfo = cell.getClosedSubscriberGroupInfo();
            if (closedSubscriberGroupInfo != null) {
                builder.setOperator(ClosedSubscriberGroupModel.fromInfo(closedSubscriberGroupInfo));
            }
        }
    }

    private static void addLteEarfcn(CellIdentity2.Builder builder, CellIdentityLte cell) {
        if (AndroidVersion.sdkInt() >= Build.VERSION_CODES.N) {
            builder.setEarfcn(cell.getEarfcn());
        }
    }

    /**
     * NR reads the string MCC/MNC, NRARFCN, NCI, PCI and TAC with no level check; only PLMNs and
     * bands wait for API 30, and no closed subscriber group is read. CellInfoModel routes NR cells
     * here only when sdkInt is at least API 29.
     */
    public static CellIdentity2 fromNr(CellIdentityNr cell) {
        CellIdentity2.Builder builder  = builderFor(cell)
                .setNrarfcn(cell.getNrarfcn())
                .setMccString(cell.getMccString()).setMncString(cell.getMncString())
                .setNci(cell.getNci())
                .setPci(cell.getPci())
                .setTac(cell.getTac());
        addNrPlmnsAndBands(builder, cell);
        return builder.build();
    }

    /**
     * Same PLMN sorting and band copying as the LTE helper, without the closed subscriber group.
     */
    private static void addNrPlmnsAndBands(CellIdentity2.Builder builder, CellIdentityNr cell) {
        if (AndroidVersion.sdkInt() >= Build.VERSION_CODES.R) {
            Set<String> plmns = cell.getAdditionalPlmns();
            List<String> sorted = new ArrayList<>(plmns);
            Collections.sort(sorted);
            builder.setAdditionalPlmns(sorted);
            List<Integer> bandList = new ArrayList<>();
            int[] bands = cell.getBands();
            if (bands != null) {
                for (Integer band : bands) {
                    bandList.add(band);
                }
                builder.setBands(bandList);
            }
        }
    }

    /**
     * TD-SCDMA sets the string MCC/MNC, operator name, CID, CPID, LAC and UARFCN with no level
     * check; only PLMNs and the closed subscriber group are gated, at API 30.
     */
    public static CellIdentity2 fromTdscdma(CellIdentityTdscdma cell) {
        CellIdentity2.Builder builder  = builderFor(cell)
                .setMccString(cell.getMccString()).setMncString(cell.getMncString())
                .setCid(cell.getCid())
                .setCpid(cell.getCpid())
                .setLac(cell.getLac())
                .setUarfcn(cell.getUarfcn())
                .setOperatorName(cell.getMobileNetworkOperator());
        addTdscdmaPlmns(builder, cell);
        return builder.build();
    }

    private static void addTdscdmaPlmns(CellIdentity2.Builder builder, CellIdentityTdscdma cell) {
        if (AndroidVersion.sdkInt() >= Build.VERSION_CODES.R) {
            Set<String> plmns = cell.getAdditionalPlmns();
            List<String> sorted = new ArrayList<>(plmns);
            Collections.sort(sorted);
            builder.setAdditionalPlmns(sorted);
            ClosedSubscriberGroupInfo closedSubscriberGroupInfo = cell.getClosedSubscriberGroupInfo();
            if (closedSubscriberGroupInfo != null) {
                builder.setOperator(ClosedSubscriberGroupModel.fromInfo(closedSubscriberGroupInfo));
            }
        }
    }

    /**
     * WCDMA: the numeric MCC/MNC/LAC/CID/PSC are always set, UARFCN from API 24, string MCC/MNC
     * from API 28, and PLMNs plus the closed subscriber group from API 30.
     */
    public static CellIdentity2 fromWcdma(CellIdentityWcdma cell) {
        CellIdentity2.Builder builder  = builderFor(cell)
                .setMcc(cell.getMcc())
                .setMnc(cell.getMnc())
                .setLac(cell.getLac())
                .setCid(cell.getCid())
                .setPsc(cell.getPsc());
        addWcdmaUarfcn(builder, cell);
        addWcdmaOperatorNames(builder, cell);
        addWcdmaPlmns(builder, cell);
        return builder.build();
    }

    /**
     * Writes the same uarfcn field that the TD-SCDMA factory fills.
     */
    private static void addWcdmaUarfcn(CellIdentity2.Builder builder, CellIdentityWcdma cell) {
        if (AndroidVersion.sdkInt() >= Build.VERSION_CODES.N) {
            builder.setUarfcn(cell.getUarfcn());
        }
    }

    /**
     * Hands Gson the adapter that serializes and deserializes this type.
     */
    public static TypeAdapter<CellIdentity2> typeAdapter(Gson gson) {
        return new CellIdentityReportImpl.CellIdentityReportTypeAdapter(gson);
    }

    public abstract Integer getArfcn();

    public abstract Integer getBandwidth();

    public abstract Integer getBasestationId();

    public abstract Integer getBsic();

    public abstract Integer getCi();

    public abstract Integer getCid();

    public abstract Integer getCpid();

    public abstract Integer getEarfcn();

    public abstract Integer getLac();

    public abstract Integer getLatitude();

    public abstract Integer getLongitude();

    public abstract Integer getMcc();

    public abstract Integer getMnc();

    public abstract Integer getNetworkId();

    public abstract Integer getNrarfcn();

    public abstract Integer getPci();

    public abstract Integer getPsc();

    public abstract Integer getSystemId();

    public abstract Integer getTac();

    public abstract Integer getUarfcn();


    /**
     * When set by the factories here, the list is sorted ascending.
     */
    public abstract List<String> getAdditionalPlmns();

    /**
     * Any applicable closed subscriber group; only set on API 30 and above.
     */
    public abstract ClosedSubscriberGroupModel getOperator();

    public abstract List<Integer> getBands();

    public abstract String getMccString();

    public abstract String getMncString();

    public abstract String getOperatorName();

    /**
     * NCI is the only Long identifier, matching the long that CellIdentityNr.getNci returns.
     */
    public abstract Long getNci();

    /**
     * The concrete subclass is CellIdentityReport.Builder (see builderFor). Each setter returns
     * the builder so that calls can be chained.
     */
    public static abstract class Builder extends ReportBase.ReportBuilder<Builder> {

        public abstract CellIdentity2.Builder setAdditionalPlmns(List<String> plmns);

        public abstract CellIdentity2.Builder setBands(List<Integer> bands);

        public abstract CellIdentity2.Builder setOperator(ClosedSubscriberGroupModel operator);

        public abstract CellIdentity2.Builder setArfcn(Integer arfcn);

        public abstract CellIdentity2.Builder setBandwidth(Integer bandwidth);

        public abstract CellIdentity2.Builder setBasestationId(Integer basestationId);

        public abstract CellIdentity2.Builder setBsic(Integer bsic);

        public abstract CellIdentity2.Builder setCi(Integer ci);

        public abstract CellIdentity2.Builder setCid(Integer cid);

        public abstract CellIdentity2.Builder setCpid(Integer cpid);

        public abstract CellIdentity2.Builder setEarfcn(Integer earfcn);

        public abstract CellIdentity2.Builder setLac(Integer lac);

        public abstract CellIdentity2.Builder setLatitude(Integer latitude);

        public abstract CellIdentity2.Builder setLongitude(Integer longitude);

        public abstract CellIdentity2.Builder setMcc(Integer mcc);

        public abstract CellIdentity2.Builder setMnc(Integer mnc);

        public abstract CellIdentity2.Builder setMccString(String mccString);

        public abstract CellIdentity2.Builder setMncString(String mncString);

        public abstract CellIdentity2.Builder setNetworkId(Integer networkId);

        public abstract CellIdentity2.Builder setNci(Long nci);

        public abstract CellIdentity2.Builder setNrarfcn(Integer nrarfcn);

        public abstract CellIdentity2.Builder setOperatorName(String operatorName);

        public abstract CellIdentity2.Builder setPci(Integer pci);

        public abstract CellIdentity2.Builder setPsc(Integer psc);

        public abstract CellIdentity2.Builder setSystemId(Integer systemId);

        public abstract CellIdentity2.Builder setTac(Integer tac);

        public abstract CellIdentity2.Builder setUarfcn(Integer uarfcn);

        public abstract CellIdentity2 build();
    }
}
