/*
 * Turns a Throwable and the causes returned by ThrowableCauses.causeChain into a list of
 * class-name and message entries. The entries are in the reverse of that chain's order, and the
 * class also supplies the JSON adapters for the list and its entries.
 */
package com.dranenor.speedtestengine.reporting.models;

import OKL.ReportModel;
import OKL.ThrowableCauses;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ExceptionChainReport extends ReportModel {

    public static ExceptionChainReport fromError(Throwable error) {
        // A null error gives a null report rather than a report with an empty list.
        if (error == null) {
            return null;
        }
        List<Throwable> causes = ThrowableCauses.causeChain(error);
        List<ExceptionEntry> chain = new ArrayList<>(causes.size());
        for (Throwable cause : causes) {
            chain.add(ExceptionEntry.fromThrowable(cause));
        }
        Collections.reverse(chain);
        return new ExceptionsReportValue(chain);
    }

    public static TypeAdapter<ExceptionChainReport> createTypeAdapter(Gson gson) {
        return new ExceptionsReportValue.ExceptionsReportAdapter(gson);
    }

    @SerializedName("exceptions")
    public abstract List<ExceptionEntry> exceptions();

    public static abstract class ExceptionEntry extends ReportModel {

        public static ExceptionEntry fromThrowable(Throwable error) {
            // getName gives the binary class name, so a nested class appears with a $ separator.
            // The message is whatever getMessage returns, null included.
            return new ErrorDescriptionValue(error.getClass().getName(), error.getMessage());
        }

        public static TypeAdapter<ExceptionEntry> createTypeAdapter(Gson gson) {
            return new ErrorDescriptionValue.ErrorDescriptionAdapter(gson);
        }

        @SerializedName("class")
        public abstract String className();

        public abstract String message();
    }
}
