/*
 * Builds a LocationListener that forwards each fix to the callback, and shares the system
 * LocationManager with its LocationProvider so both refer to the same service.
 */
package location.tracking;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;

/**
 * Hands each fix of the location service on to the tracker's callback.
 */
public final class GpsTracker {
    public final LocationProvider providerStatus = new LocationProvider();
    public final LocationManager locationManager;
    public final LocationListener listener;

    public GpsTracker(Context context, TrackerConfig.IntervalSettings settings, LocationTracker.LocationCallback callback) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.providerStatus.locationManager = locationManager;
        // A method reference, so each onLocationChanged(Location) passes that same Location to
        // callback.onLocation.
        this.listener = callback::onLocation;
    }
}
