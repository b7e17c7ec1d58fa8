/*
 * Starts and stops location tracking. start first requires both location permissions; if they are
 * missing it calls onUpdate on every registered listener and returns. Otherwise it registers a
 * wifi scan-results receiver, starts a repeating WifiScanTask and, when GPS is enabled in the
 * config, requests location updates from the gps or network provider. stop removes whichever of
 * these start created. The running flag is guarded by lock, so a repeated start does nothing until
 * stop clears it.
 */
package location.tracking;

import android.Manifest;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public final class LocationTracker {
    public static final String[] locationPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    public static final String[] wifiPermissions = new String[]{Manifest.permission.CHANGE_WIFI_STATE};

    /**
     * Raw list whose elements notifyListeners casts to TrackerListener, so any other element type
     * causes a ClassCastException there.
     */
    public final ArrayList listeners = new ArrayList();
    public final LocationProvider state = new LocationProvider();
    public TrackerConfig config;
    public GpsTracker gpsTracker;
    public WifiScanner wifiScanner;
    public LocationCallback locationCallback;
    public final Context context;
    public final Object lock = new Object();
    public boolean running;

    public final void start() {
        synchronized (lock) {
            // running becomes true only at the end of a start that passed every permission check,
            // so a start that returned early can be retried.
            if (running) {
                Log.d("d", "Tracker is running now...");
                return;
            }
        }

        // If no config was set before the first start, defaults apply: GPS on, 5000 ms and 5 m
        // between fixes, and a scan every 4000 ms.
        if (config == null) {
            TrackerConfig.ProviderSettings settings = new TrackerConfig.ProviderSettings();

            config = new TrackerConfig(settings);
        }

        boolean gpsEnabled = config.settings.gpsEnabled;

        // Either failing branch notifies listeners and returns before anything is registered.
        if (!(ContextCompat.checkSelfPermission(context, locationPermissions[0]) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, locationPermissions[1]) == PackageManager.PERMISSION_GRANTED)
                && ContextCompat.checkSelfPermission(context, wifiPermissions[0]) != PackageManager.PERMISSION_GRANTED) {
            notifyListeners(locationPermissions);
            return;
        }

        if (gpsEnabled && !(ContextCompat.checkSelfPermission(context, locationPermissions[0]) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, locationPermissions[1]) == PackageManager.PERMISSION_GRANTED)) {
            notifyListeners(locationPermissions);
            return;
        }

        // This check runs whatever gpsEnabled is, so both fine and coarse location must be granted
        // to go on. For example, with only coarse granted, start notifies listeners and registers
        // nothing.
        if (!(ContextCompat.checkSelfPermission(context, locationPermissions[0]) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, locationPermissions[1]) == PackageManager.PERMISSION_GRANTED)) {
            notifyListeners(locationPermissions);
            return;
        }

        WifiScanner scanner = new WifiScanner(context, config.settings.scanInterval);
        wifiScanner = scanner;
        Log.d("e", "Registered wifi receiver...");
        // The receiver is registered before the first scan is posted, so results from that first
        // scan can reach it.
        scanner.context.registerReceiver(scanner.receiver, new IntentFilter("android.net.wifi.SCAN_RESULTS"));
        // Posted without delay; the task then reposts itself on the same handler until stop clears
        // the handler's queue.
        scanner.handler.post(new WifiScanTask(scanner));

        if (gpsEnabled) {
            TrackerConfig.IntervalSettings settings = config.settings.gpsSettings;
            GpsTracker tracker = new GpsTracker(context, settings, locationCallback);
            gpsTracker = tracker;
            Log.d("c", "Registered gps receiver...");
            // If neither provider is enabled, no updates are requested, yet the tracker is still
            // marked running below.
            if (tracker.providerStatus.locationManager.isProviderEnabled("gps")
                    || tracker.providerStatus.locationManager.isProviderEnabled("network")) {
                // Prefer GPS, fall back to the network provider
                String provider = tracker.providerStatus.locationManager.isProviderEnabled("gps") ? "gps" : "network";
                // With default settings this asks for a fix at most every 5000 ms and only after
                // at least 5 m of movement.
                tracker.locationManager.requestLocationUpdates(provider, settings.intervalMillis, settings.minDistance, tracker.listener);
            } else {
                Log.w("c", "No location providers enabled");
            }
        }

        synchronized (lock) {
            running = true;
        }

        Log.d("d", "Starting now...");
    }

    public LocationTracker(Context context) {
        this.context = context;
    }

    /**
     * Undoes start: no more fixes and no more wifi scans.
     */
    public final void stop() {
        // A null check lets stop run even if start returned early and created no GPS tracker or
        // scanner.
        if (gpsTracker != null) gpsTracker.locationManager.removeUpdates(gpsTracker.listener);
        if (wifiScanner != null) {
            // Passing null removes every pending callback, which ends the self-rescheduling
            // WifiScanTask loop.
            wifiScanner.handler.removeCallbacksAndMessages(null);
            wifiScanner.context.unregisterReceiver(wifiScanner.receiver);
        }
        synchronized (lock) {
            running = false;
        }
    }

    public final void notifyListeners(String... permissions) {
        ArrayList listeners = this.listeners;
        // With no listeners, this returns before the loop is entered.
        if (listeners.isEmpty()) return;

        for (Object listener : listeners) {
            ((TrackerListener) listener).onUpdate();
        }
    }

    /**
     * Locks on the list itself rather than on lock.
     */
    public final void clearListeners() {
        ArrayList listeners = this.listeners;

        synchronized (listeners) {
            listeners.clear();
        }
    }

    public interface TrackerListener {
        void onUpdate();
    }

    /**
     * Passed unchanged to each GpsTracker that start creates.
     */
    public interface LocationCallback {
        void onLocation(Location location);
    }
}
