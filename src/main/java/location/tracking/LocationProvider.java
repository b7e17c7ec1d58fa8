package location.tracking;

import android.location.LocationManager;

/**
 * State of one source of fixes or scans; for GPS, the location service whose providers are asked.
 */
public final class LocationProvider {
    /**
     * Null until a tracker sets it; GpsTracker sets it in its constructor.
     */
    public LocationManager locationManager;
}
