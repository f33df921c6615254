package com.dranenor.speedtestengine.reporting.models;

import OKL.AppReportFactory;

/**
 * Value state of CellReportModel (the root report): the report guid, schema revision, app, user,
 * device, config and survey parts, with value equality over all of them. RootReport is the
 * concrete class with the Gson adapter.
 */
abstract class BaseReport extends CellReportModel {
    private final String carrier;
    private final int type;
    private final AppReportFactory network;
    private final UserInfo cellInfo;
    private final DeviceInfo location;
    private final TextValue signal;
    private final ResponseRecord timing;

    BaseReport(String carrier, int type, AppReportFactory network, UserInfo cellInfo,
               DeviceInfo location, TextValue signal, ResponseRecord timing) {
        this.carrier = carrier;
        this.type = type;
        this.network = network;
        this.cellInfo = cellInfo;
        this.location = location;
        this.signal = signal;
        this.timing = timing;
    }

    @Override
    public String getCarrier() {
        return carrier;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public AppReportFactory getNetwork() {
        return network;
    }

    @Override
    public UserInfo getCellInfo() {
        return cellInfo;
    }

    @Override
    public DeviceInfo getLocation() {
        return location;
    }

    @Override
    public TextValue getSignal() {
        return signal;
    }

    @Override
    public ResponseRecord getTiming() {
        return timing;
    }

    /**
     * Compares through the other object's getters, so any CellReportModel with equal values
     * matches, not only another BaseReport. A null field matches only null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CellReportModel)) {
            return false;
        }
        CellReportModel that = (CellReportModel) o;
        return (carrier == null ? that.getCarrier() == null : carrier.equals(that.getCarrier()))
                && type == that.getType()
                && (network == null ? that.getNetwork() == null : network.equals(that.getNetwork()))
                && (cellInfo == null ? that.getCellInfo() == null : cellInfo.equals(that.getCellInfo()))
                && (location == null ? that.getLocation() == null : location.equals(that.getLocation()))
                && (signal == null ? that.getSignal() == null : signal.equals(that.getSignal()))
                && (timing == null ? that.getTiming() == null : timing.equals(that.getTiming()));
    }

    /**
     * Hashes the same seven values equals compares, in field order. Each step multiplies by
     * 1000003, then XORs in the value, with null as 0. Keep this list and the one in equals in
     * step, or equal reports can hash apart.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= carrier == null ? 0 : carrier.hashCode();
        h *= 1000003;
        h ^= type;
        h *= 1000003;
        h ^= network == null ? 0 : network.hashCode();
        h *= 1000003;
        h ^= cellInfo == null ? 0 : cellInfo.hashCode();
        h *= 1000003;
        h ^= location == null ? 0 : location.hashCode();
        h *= 1000003;
        h ^= signal == null ? 0 : signal.hashCode();
        h *= 1000003;
        h ^= timing == null ? 0 : timing.hashCode();
        return h;
    }

    /**
     * Labels name the report parts, not the fields: carrier prints as guid, type as
     * schemaRevision, network as app, cellInfo as user, location as device, signal as config and
     * timing as survey.
     */
    @Override
    public String toString() {
        return "RootReport{guid=" + carrier
                + ", schemaRevision=" + type
                + ", app=" + network
                + ", user=" + cellInfo
                + ", device=" + location
                + ", config=" + signal
                + ", survey=" + timing
                + "}";
    }
}
