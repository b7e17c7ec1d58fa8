package org.alnevia.samples;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings and session values, all in the preferences file "AlneVia_v2".
 */
public final class PreferenceUtils {
    /**
     * Changing this name makes the app start with empty settings. AppTest.prefs opens the same
     * file by name, so the two must stay in step.
     */
    private static final String FILE_NAME = "AlneVia_v2";

    private PreferenceUtils() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply writes to disk in the background, but the next get in this process sees the value
        // at once.
        preferences(context).edit().putString(key, value).apply();
    }

    /**
     * True only when the stored value of key is "true".
     */
    public static boolean getBoolean(Context context, String key) {
        // Case is ignored, so "TRUE" also reads true. A missing key or any other text reads false.
        return Boolean.parseBoolean(getString(context, key, "false"));
    }

    public static void remove(Context context, String key) {
        preferences(context).edit().remove(key).apply();
    }
}
