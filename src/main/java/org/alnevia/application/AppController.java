/*
 * Runs once at process start, before any activity: it sets the app-wide night mode from a stored
 * flag and installs the crash screen.
 */
package org.alnevia.application;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import cat.ereza.customactivityoncrash.config.CaocConfig;

import org.alnevia.activities.ActCrashReport;
import org.alnevia.activities.ActLogin;
import org.alnevia.samples.PreferenceUtils;

public final class AppController extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();

        if (PreferenceUtils.getBoolean(getApplicationContext(), "HasDarkMode")) {
            // A missing "HasDarkMode" preference gives the light theme.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        // Uncaught crashes open ActCrashReport, which shows error details and a restart button
        // that relaunches ActLogin. The custom mode shows this screen even from the background,
        // and no activity trail is kept.
        CaocConfig.Builder.create()

                .backgroundMode(CaocConfig.BACKGROUND_MODE_SHOW_CUSTOM)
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
