package org.alnevia.application;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import cat.ereza.customactivityoncrash.config.CaocConfig;

import org.alnevia.activities.ActCrashReport;
import org.alnevia.activities.ActLogin;
import org.alnevia.samples.PreferenceUtils;

/**
 * Application entry point. It applies the saved theme and sets up the crash screen before any
 * activity starts.
 */
public final class AppController extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();

        if (PreferenceUtils.getBoolean(getApplicationContext(), "HasDarkMode")) {
            // 2 is MODE_NIGHT_YES and 1 is MODE_NIGHT_NO. A missing "HasDarkMode" preference gives
            // the light theme.
            AppCompatDelegate.setDefaultNightMode(2);
        } else {
            AppCompatDelegate.setDefaultNightMode(1);
        }

        CaocConfig.Builder.create()

                .backgroundMode(1)
                .enabled(true)
                .showErrorDetails(true)
                .showRestartButton(true)
                .logErrorOnRestart(true)
                .trackActivities(false)

                .minTimeBetweenCrashesMs(2_000)

                .restartActivity(ActLogin.class)
                .errorActivity(ActCrashReport.class)

                .apply();
    }

}
