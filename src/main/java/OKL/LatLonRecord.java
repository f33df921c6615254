/*
 * Holds a latitude/longitude pair with a source code and the time the record was created.
 */
package OKL;

import java.util.Date;

public final class LatLonRecord {
    protected int source;
    protected double latitude;
    protected double longitude;
    protected Date lastUpdate;

    /**
     * Defaults give source 1 and coordinates of -1.0 each; like the other constructor, lastUpdate
     * ends up as the creation time.
     */
    public LatLonRecord() {
        this.source = 1;
        this.latitude = -1.0;
        this.longitude = -1.0;
        this.lastUpdate = null;
        this.lastUpdate = new Date();
    }

    public LatLonRecord(int source, double latitude, double longitude) {
        this.lastUpdate = null;
        this.source = source;
        this.latitude = latitude;
        this.longitude = longitude;
        this.lastUpdate = new Date();
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }
}
