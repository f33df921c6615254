/*
 * Builds one background report: sendReportWithData starts the report data with the field filter,
 * merges the trigger, start IP address and config tag, then runs the async builder from the main
 * thread. When that builder calls back, or at once if the configured async threshold is negative,
 * its JSON is merged under start, the report is ended on the executor and the callback receives
 * this instance. The inProgress flag spans from sendReportWithData to just before the callback,
 * and close refuses to complete the report while it is set.
 */
package com.dranenor.speedtestengine.reporting.bgreports.builder;

import OKL.ConfigResolver;
import OKL.DevMetrics;
import OKL.Reporter;
import OKL.ReportCallback;
import OKL.ReportLogger;

import com.dranenor.speedtestengine.reporting.FieldFilter;
import com.dranenor.speedtestengine.reporting.JsonReportBuilder;
import com.dranenor.speedtestengine.reporting.ReportBuilder;
import com.dranenor.speedtestengine.reporting.models.TraceTags;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class BGReportBuilderImpl implements Reporter {
    private final Executor executor;
    private final ReportBuilder reportData;
    private final OKL.ReportBuilder asyncBuilder;
    private final ReportLogger tracer;
    private final ConfigResolver configProvider;
    /**
     * Set at the start of sendReportWithData and cleared just before the completion callback.
     */
    private boolean inProgress = false;

    public BGReportBuilderImpl(Executor executor, ReportBuilder reportData,
                               OKL.ReportBuilder asyncBuilder, ReportLogger tracer,
                               ConfigResolver configProvider) {
        this.executor = executor;
        this.reportData = reportData;
        this.asyncBuilder = asyncBuilder;
        this.tracer = tracer;
        this.configProvider = configProvider;
    }

    @Override
    public String getName() {
        // The report data's guid serves as the builder's name.
        return reportData.getGuid();
    }

    @Override
    public void close() {
        // Throws while a send is pending, so close belongs after the completion callback.
        if (inProgress) {
            throw new IllegalArgumentException("In progress");
        }

        reportData.completeReport();
    }

    boolean isInProgress() {
        return inProgress;
    }

    @Override
    public void sendReport(String trigger, String configTag, ReportCallback callback) {
        // Delegates with an empty field filter.
        sendReportWithData(trigger, configTag, FieldFilter.empty(), callback);
    }

    @Override
    public void sendReportWithData(String trigger, String configTag, FieldFilter fieldFilter, ReportCallback callback) {
        Timber.d("SlowReports - BGReportBuilderImpl#createReport");
        inProgress = true;

        Timber.d("SlowReports - BGReportBuilderImpl#createReport initiation");
        // The report data is started first; the trigger, IP address and tag are merged after it.
        reportData.startReportWithFilter("background", fieldFilter);

        Timber.d("SlowReports - BGReportBuilderImpl#createReport after trigger");
        addConfigTrigger(trigger);
        Timber.d("SlowReports - BGReportBuilderImpl#createReport Legacy Ip Address");
        reportData.addStartDeviceIpAddress(fieldFilter);
        // A null tag adds no config entry.
        if (configTag != null) {
            Timber.d("SlowReports - BGReportBuilderImpl#createReport add config value");
            reportData.addConfig("tag", configTag);
        }
        startAsyncBuilder(callback);
    }

    private void startAsyncBuilder(ReportCallback callback) {
        tracer.addEntry("BGReportBuilderImpl#startAsyncBuilder", TraceTags.current());
        // The body runs on the Android main thread and the result is delivered on the executor, so
        // onAsyncBuildDone runs on the executor.
        Single.<OKL.ReportBuilder>create(
                emitter -> {
                    Timber.d("SlowReports - BGReportBuilderImpl#startAsyncBuilder ");
                    tracer.addEntry(
                            "BGReportBuilderImpl#startAsyncBuilder : SingleOnSubscribe - subscribe, Main",
                            TraceTags.current()
                    );
                    // A negative threshold skips the asynchronous build step
                    if (configProvider.getConfig().getAsyncThreshold() < 0L) {
                        Timber.d("SlowReports - BGReportBuilderImpl#startAsyncBuilder skipping async builder");
                        emitter.onSuccess(asyncBuilder);
                    } else {
                        // The callback's argument is not checked; the builder is emitted whenever
                        // the callback fires.
                        asyncBuilder.build(success -> {
                                    Timber.d("SlowReports - BGReportBuilderImpl#startAsyncBuilder buildAsync");
                                    tracer.addEntry(
                                            "BGReportBuilderImpl#startAsyncBuilder : buildAsync : onEvent",
                                            TraceTags.current()
                                    );
                                    emitter.onSuccess(asyncBuilder);
                                }
                        );
                    }
                }
        )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.from(executor))
                .subscribe((result, throwable) -> onAsyncBuildDone(callback, result, throwable));
    }

    private void onAsyncBuildDone(ReportCallback callback, OKL.ReportBuilder result, Throwable err) throws JSONException {
        Timber.d("SlowReports - BGReportBuilderImpl#startAsyncBuilder asyncDone ");
        tracer.addEntry(
                "BGReportBuilderImpl#startAsyncBuilder : subscribe - accept, SBW",
                TraceTags.current()
        );
        // On error the start data is skipped, but the report is still ended and the callback still
        // fires, so the manager still learns of completion.
        if (result == null) {
            DevMetrics.report(err);
        } else {
            addStartData(result.getJson());
        }
        Timber.d("SlowReports - BGReportBuilderImpl#startAsyncBuilder addEndData");
        reportData.endReport();
        Timber.d("SlowReports - BGReportBuilderImpl#startAsyncBuilder endData added");
        tracer.addEntry(
                "BGReportBuilderImpl#startAsyncBuilder : subscribe - accept, end data added, SBW",
                TraceTags.current()
        );
        // Cleared before the callback, so a close made from within the callback does not throw.
        inProgress = false;

        callback.onReportComplete(this);
    }

    private void addConfigTrigger(String trigger) {
        // Wraps the trigger under the config and trigger keys and merges the result into the
        // report.
        JsonReportBuilder builder = new JsonReportBuilder();
        builder.merge(JsonReportBuilder.buildReport(trigger, "config", "trigger"));
        reportData.mergeIntoReport(builder.getJson());
    }

    private void addStartData(JSONObject data) {
        // Null or empty JSON adds nothing, so no empty start section is merged.
        if (data == null || data.length() == 0) {
            return;
        }

        reportData.mergeIntoReport(data, "start");
    }

}
