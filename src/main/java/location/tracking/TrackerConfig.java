/*
 * Holds tracker settings as one ProviderSettings object. It carries the GPS on/off flag, the wifi
 * scan interval and the GPS update interval and distance. The defaults are GPS on, 5000 ms, 5 m
 * and a 4000 ms scan. The nested setting classes compare by field values in equals, with a
 * hashCode that agrees with it.
 */
package location.tracking;

public final class TrackerConfig {
    public final ProviderSettings settings;

    public TrackerConfig(ProviderSettings settings) {
        this.settings = settings;
    }

    public static final class IntervalSettings {
        public long intervalMillis = 5000L;
        public float minDistance = 5.0f;

        @Override
        public final boolean equals(Object that) {
            if (this == that) return true;
            if (that == null || IntervalSettings.class != that.getClass()) return false;

            IntervalSettings settings = (IntervalSettings) that;
            
            // Floats are compared with ==, so 0.0f and -0.0f count as equal and a NaN distance is
            // never equal to another NaN.
            return intervalMillis == settings.intervalMillis
                && minDistance == settings.minDistance;
        }

        @Override
        public final int hashCode() {
            // Folds the long's high half into its low half before scaling. The default 5000 has a
            // zero high half, so this gives 31 * 5000 = 155000.
            int result = 31 * (int) (intervalMillis ^ intervalMillis >>> 32);
            // Both 0.0f and -0.0f skip the addition, so two settings that equals treats as equal
            // also hash the same.
            return minDistance != 0.0f ? result + Float.floatToIntBits(minDistance) : result;
        }
    }

    public static final class DelaySettings {
        /**
         * The field is final and set to 7000, so all instances are equal and share hash 7000.
         */
        public final int timeoutMillis = 7000;

        @Override
        public final boolean equals(Object that) {
            if (this == that) return true;
            if (that == null || DelaySettings.class != that.getClass()) return false;

            DelaySettings settings = (DelaySettings) that;

            return timeoutMillis == settings.timeoutMillis;
        }

        @Override
        public final int hashCode() {
            return timeoutMillis;
        }
    }

    public static final class ScanIntervalConfig {
        public final int scanIntervalMillis = 4000;

        @Override
        public final boolean equals(Object that) {
            if (this == that) return true;
            if (that == null || ScanIntervalConfig.class != that.getClass()) return false;

            ScanIntervalConfig settings = (ScanIntervalConfig) that;

            return scanIntervalMillis == settings.scanIntervalMillis;
        }

        @Override
        public final int hashCode() {
            return scanIntervalMillis;
        }
    }

    public static final class ProviderSettings {
        public boolean gpsEnabled = true;
        /**
         * This one object is handed to WifiScanner in start and sets the scan repeat delay.
         */
        public final ScanIntervalConfig scanInterval = new ScanIntervalConfig();
        public IntervalSettings gpsSettings;

        public ProviderSettings() {
            new DelaySettings();
            gpsSettings = new IntervalSettings();
        }
    }
}
