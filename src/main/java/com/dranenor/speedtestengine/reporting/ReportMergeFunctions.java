/*
 * Creates RxJava functions that nest a JSON object at a fixed key path in a new report.
 */
package com.dranenor.speedtestengine.reporting;

import io.reactivex.functions.Function;

import org.json.JSONObject;

public class ReportMergeFunctions {
    public static Function<JSONObject, JSONObject> createMergeFunction(String... location) {
        return new MergeFunction(location);
    }

    private static class MergeFunction implements Function<JSONObject, JSONObject> {
        private final String[] names;

        public MergeFunction(String... names) {
            this.names = names;
        }

        @Override
        public JSONObject apply(JSONObject json) {
            // Each call builds a fresh root. With names a and b, input {x:1} becomes
            // {a:{b:{x:1}}}, and with no names the input is merged straight into the empty root.
            return JsonReportBuilder.buildReport(json, this.names);
        }
    }
}
