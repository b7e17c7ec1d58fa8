/*
 * Holds what the scan loop needs: the app's WifiManager, a handler, the scan interval and a
 * SCAN_RESULTS receiver. LocationTracker registers and unregisters that receiver, and WifiScanTask
 * uses the other fields.
 */
package location.tracking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Handler;

public final class WifiScanner {
    public static final int LOG_MODE;

    static {
        LOG_MODE = 0;
    }

    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Scan results are not consumed here.
        }
    };
    /**
     * The no-argument Handler uses the Looper of the constructing thread, so the scanner must be
     * built on a thread that has one, such as the main thread.
     */
    public final Handler handler = new Handler();
    public final Context context;
    public final TrackerConfig.ScanIntervalConfig config;
    public final WifiManager wifiManager;
    public final LocationProvider scanState = new LocationProvider();

    public WifiScanner(Context context, TrackerConfig.ScanIntervalConfig config) {
        this.context = context;
        this.config = config;
        // Obtained through the application context rather than the given context.
        this.wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }
}
