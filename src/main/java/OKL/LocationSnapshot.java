/*
 * Immutable pairing of an optional Location with an optional LocationProvider2 value; empty()
 * holds neither. copy() duplicates the Location through its copy constructor, so mutating the
 * copy's location leaves this one untouched, while the provider value is shared.
 */
package OKL;

import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LocationSnapshot {

    @Nullable
    private final Location location;
    @Nullable
    private final LocationProvider2 provider;

    public LocationSnapshot(
            @Nullable Location location,
            @Nullable LocationProvider2 provider
    ) {
        super();
        this.location = location;
        this.provider = provider;
    }

    @NonNull
    public static LocationSnapshot empty() {
        return new LocationSnapshot(null, null);
    }

    @NonNull
    public final LocationSnapshot copy() {
        LocationSnapshot snapshot = new LocationSnapshot(
                this.location == null ? null : new Location(this.location),
                provider
        );
        return snapshot;
    }

    @Nullable
    public final Location getLocation() {
        return location;
    }

    @Nullable
    public final LocationProvider2 getProvider() {
        return provider;
    }

}
