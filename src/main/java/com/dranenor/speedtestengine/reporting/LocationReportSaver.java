/*
 * Enriches a finished report with geocoded place strings for its start and end locations, then
 * hands it to the report store. Each of the two paths start/location and end/location gets its own
 * LocationGeocodeQuery. Each query runs three steps: read the location out of the report, geocode
 * it, then write the result back. Report reads and writes run on the injected scheduler. The
 * geocoder lookup runs on the RxJava io scheduler.
 */
package com.dranenor.speedtestengine.reporting;

import OKL.GeocoderFactory;
import OKL.LocationGeocodeQuery;
import OKL.ObserverFactory;
import OKL.Report;
import OKL.ReportManager;

import android.content.Context;
import android.location.Geocoder;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

/**
 * Stores report after enriching it with location strings from a geolocation
 * resolver query.
 */
public class LocationReportSaver {

    private final ReportManager reportStore;
    private final Scheduler scheduler;
    private final GeocoderFactory geocoderFactory;

    /**
     * Public entry point that turns the executor into an RxJava scheduler. Its geocoder factory
     * builds a new Geocoder with the US locale on each call, so place strings come back in that
     * locale.
     */
    public LocationReportSaver(
            Context context,
            ExecutorService executorService,
            ReportManager storage) {
        this(
                Schedulers.from(executorService),
                storage,
                () -> new Geocoder(context, Locale.US));
    }

    public void storeWithLocation(Report report) {
        // The report is stored only after both enrichments complete. If either step fails, the
        // error skips doOnComplete and addReport is never called. observeOn comes first so that
        // addReport runs on the injected scheduler rather than on a geocoding thread.
        Observable.fromArray(new String[]{"start", "end"})
                .map(path -> createQuery(Arrays.asList(path, ReportKeys.locationKey)))
                .flatMapCompletable(query -> enrichReport(query, report))
                .observeOn(scheduler)
                .doOnComplete(() -> reportStore.addReport(report))
                .subscribe(ObserverFactory.create(true));
    }

    /**
     * Package-visible constructor through which a different scheduler and geocoder factory can be
     * supplied.
     */
    LocationReportSaver(
            Scheduler scheduler,
            ReportManager storage,
            GeocoderFactory geocoderFactory) {
        this.scheduler = scheduler;
        this.reportStore = storage;
        this.geocoderFactory = geocoderFactory;
    }

    protected LocationGeocodeQuery createQuery(List<String> params) {
        return new LocationGeocodeQuery(geocoderFactory, params);
    }

    Completable enrichReport(LocationGeocodeQuery query, Report report) {
        // Reading the location and applying the result both touch the report and both subscribe on
        // the same scheduler. Only the geocode call moves to the io scheduler, because it may
        // block on the platform geocoder.
        return Single.fromCallable(() -> query.readLocation(report))
                .subscribeOn(scheduler)
                .flatMap(locationQuery -> Single.fromCallable(() -> query.geocode(locationQuery))
                        .subscribeOn(Schedulers.io()))
                .flatMapCompletable(
                        locationResult -> Completable.fromAction(() -> query.applyToReport(
                                locationResult, report)).subscribeOn(scheduler));
    }
}
