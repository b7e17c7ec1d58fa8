/*
 * Runnable that asks for a wifi scan when permissions allow and then reposts itself after
 * scanIntervalMillis. The loop keeps running until the handler's callbacks are removed. Each run
 * checks permissions again, so a permission granted later takes effect on the next run.
 */
package location.tracking;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Log;

import androidx.core.content.ContextCompat;

public final class WifiScanTask implements Runnable {
    public final WifiScanner scanner;

    @Override
    public final void run() {
        WifiScanner scanner = this.scanner;

        String[] wifiPermissions = LocationTracker.wifiPermissions;

        boolean hasPermissions = ContextCompat.checkSelfPermission(scanner.context, wifiPermissions[0]) == PackageManager.PERMISSION_GRANTED;
        boolean hasLocationPermissions = ContextCompat.checkSelfPermission(scanner.context, LocationTracker.locationPermissions[0]) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(scanner.context, LocationTracker.locationPermissions[1]) == PackageManager.PERMISSION_GRANTED;

        Handler handler = scanner.handler;
        TrackerConfig.ScanIntervalConfig config = scanner.config;

        // Without location permission, runs log a warning and skip the scan. With location
        // permission but without CHANGE_WIFI_STATE, they skip the scan without logging. Either way
        // the task is still rescheduled.
        if (!hasLocationPermissions) {
            Log.w("e", "Location permissions not granted to scan wifi in android >= 6.0");
        } else if (hasPermissions) {
            // With the default config this logs 4000.
            Log.d("e", "Scanning wifi every " + config.scanIntervalMillis + "ms");
            scanner.wifiManager.startScan();
        }

        // Reschedule at the configured interval
        handler.postDelayed(this, config.scanIntervalMillis);
    }

    public WifiScanTask(WifiScanner scanner) {
        this.scanner = scanner;
    }
}
