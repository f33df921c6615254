package com.jalririx.ts.core.location;

/**
 * A position received while a test runs, with the time it was taken.
 */
public class Location {

    private final double latitude;
    private final double longitude;
    /**
     * Fix time as reported by the location provider, in epoch milliseconds.
     */
    private final long date;

    public Location(double latitude, double longitude, long date) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.date = date;
    }

    @Override
    public String toString() {
        return "Location{latitude=" + latitude + ", longitude=" + longitude + ", date=" + date + '}';
    }
}
