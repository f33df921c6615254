/*
 * Captures a closed subscriber group description from Android telephony as a report model.
 * fromInfo copies the CSG identity, the indicator flag and the home NodeB name, together with the
 * source object's class, into the concrete report builder and builds it. typeAdapter supplies the
 * Gson adapter that serializes these models.
 */
package com.dranenor.speedtestengine.reporting.models;

import android.telephony.ClosedSubscriberGroupInfo;

import OKL.ReportModel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class ClosedSubscriberGroupModel extends ReportModel implements ReportBase {

    public abstract int getCsgIdentity();

    public abstract boolean isCsgIndicator();

    public abstract String getHomeNodebName();

    public abstract static class Builder extends ReportBuilder<Builder> {
        public abstract Builder setCsgIdentity(int csgIdentity);

        public abstract Builder setCsgIndicator(boolean csgIndicator);

        public abstract Builder setHomeNodebName(String homeNodebName);

        public abstract ClosedSubscriberGroupModel build();
    }

    /**
     * Returns the builder before build, so further setters could be chained before building, as
     * fromInfo does by calling build straight away.
     */
    private static Builder builderFrom(ClosedSubscriberGroupInfo info) {
        return new ClosedSubscriberGroupInfoReport.ClosedSubscriberGroupInfoReportBuilder()
                .setSourceClass(info.getClass())
                .setCsgIdentity(info.getCsgIdentity())
                .setCsgIndicator(info.getCsgIndicator())
                .setHomeNodebName(info.getHomeNodebName());
    }

    public static ClosedSubscriberGroupModel fromInfo(ClosedSubscriberGroupInfo info) {
        return builderFrom(info).build();
    }

    public static TypeAdapter<ClosedSubscriberGroupModel> typeAdapter(Gson gson) {
        return new ClosedSubscriberGroupInfoData.ClosedSubscriberGroupInfoReportAdapter(gson);
    }
}
