/*
 * Produces a JSON location report from two sources that run independently and are then combined.
 * One runs a LocationCollector over the LocationManager on the computation scheduler; the other
 * maps the fused source's latest LocationState into a "lastKnownLocations" report. getMergedReport
 * merges both Singles and folds their JSON objects, in arrival order, into one object starting
 * from an empty JSONObject, merging arrays rather than replacing them.
 */
package com.dranenor.speedtestengine.reporting.subreports;

import OKL.Clock;
import OKL.FusedLocationReport;
import OKL.JsonSerializer;
import OKL.LocationCollector;
import OKL.LocationState;
import OKL.PermissionsChecker;

import android.location.LocationManager;

import com.dranenor.speedtestengine.reporting.JsonReportBuilder;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONArray;
import org.json.JSONObject;

public class LocationReporter {

    private final LocationManager locationManager;
    private final FusedLocationReport locationSource;
    private final PermissionsChecker permissions;
    /**
     * Writes a location into a JSONArray for the last-known report; its tag is fixed at
     * construction.
     */
    private final JsonSerializer logger;

    public LocationReporter(LocationManager locationManager, FusedLocationReport locationSource, PermissionsChecker permissions) {
        this.locationManager = locationManager;
        this.locationSource = locationSource;
        this.permissions = permissions;
        logger = new JsonSerializer("LocationReport");
    }

    /**
     * Nothing is collected until subscription; the collection then runs on the computation
     * scheduler, not the caller's thread.
     */
    private Single<JSONObject> getLocationsAsync() {
        return Single.create(new SingleOnSubscribe<JSONObject>() {
            @Override
            public void subscribe(SingleEmitter<JSONObject> emitter) {
                emitter.onSuccess(collectLocationJson());
            }
        }).subscribeOn(Schedulers.computation());
    }

    /**
     * Without a location an empty JSONObject is emitted, so the merge step contributes nothing
     * from this source.
     */
    public Single<JSONObject> getLastKnownLocations() {
        return locationSource.getLocations().
                map(new Function<LocationState, JSONObject>() {
                    @Override
                    public JSONObject apply(LocationState state) {
                        if (state.hasLocation()) {
                            JSONArray locationArray = new JSONArray();
                            logger.putAt(locationArray, 0, state.getLocation());
                            return JsonReportBuilder.buildReport(locationArray, "lastKnownLocations");
                        } else {
                            return new JSONObject();
                        }
                    }
                });
    }


    /**
     * Protected so a different collector can be supplied in place of the system clock and
     * permissions.
     */
    protected LocationCollector createLocationCollector() {
        return new LocationCollector(Clock.system(), permissions);
    }

    /**
     * A new collector is created on each call, so an override of createLocationCollector takes
     * effect here.
     */
    public JSONObject collectLocationJson() {
        return createLocationCollector().collect(locationManager);
    }

    public Single<JSONObject> getMergedReport() {

        return getLocationsAsync().
                mergeWith(
                        getLastKnownLocations()
                )
                .reduce(new JSONObject(), new BiFunction<JSONObject, JSONObject, JSONObject>() {
                    @Override
                    public JSONObject apply(JSONObject object, JSONObject object2) {
                        return JsonReportBuilder.wrap(object).setOption(JsonReportBuilder.MergeOption.MERGE_ARRAYS).merge(object2).getJson();
                    }
                });
    };
}
