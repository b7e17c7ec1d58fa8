/*
 * Drives the main activity under Robolectric through the checklist shown before tracking, the
 * battery-optimisation screen and the help pages. It checks row texts, background colours, the
 * system intents launched and the lists fed by the stub server. Each test starts from the phone
 * state that newPhone sets, signs in, and then either taps Start running on Home or navigates with
 * the navigation controller. open fills controller and main, and the view helpers read through
 * main, so open (directly or through startRunning) must run before text, colour or list. No system
 * dialog is really shown: a test plays the user's answer by changing shadow state, then delivers
 * the result or resumes the activity.
 */
package org.alnevia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.alnevia.activities.ActMain;
import org.alnevia.fragments.FrgHelpCategoryDirections;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The checklist before tracking, the battery-optimisation screen and the help articles.
 */
public class PermissionTest extends AppTest {
    private static final String MOBILE = "09121234567";
    /**
     * The location row asks for these as one set, and the test expects exactly these three, in
     * this order; all three are granted together.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION};
    /**
     * Background expected on every checklist row that is not met yet; rows that are met are
     * compared against R.color.color_2.
     */
    private static final int RED = 0xFFC62828;
    /**
     * Backgrounds of these five views are checked in a loop. txtOptimizeBattery is also the row
     * that opens the exemption screen, and on that screen it is the button that asks for the
     * exemption.
     */
    private static final int[] ROWS = {R.id.cardLocation, R.id.cardLocationBackground, R.id.cardOnLocation,
            R.id.cardBatterySaver, R.id.txtOptimizeBattery};

    /**
     * Kept so a test can pause and resume the same activity and make it read system state again.
     */
    private ActivityController<ActMain> controller;
    private ActMain main;

    /**
     * JUnit runs this before each test. No permission is granted and no battery-optimisation
     * exemption is set, so these start unmet too.
     */
    @Before
    public void newPhone() {
        // nothing granted, GPS off, battery saver on, no battery-optimisation exemption
        shadowOf((LocationManager) context().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // With power-save mode on, the battery-saver row starts unmet in every test unless the
        // test clears it.
        shadowOf(power()).setIsPowerSaveMode(true);
    }

    @Test
    public void startRunningWithPermissionsMissingShowsEachRowRedAndGrantingLocationTurnsItGreen() throws Exception {
        // Nothing is allowed, so Start running is expected to open the checklist rather than the
        // run/walk choice.
        startRunning();
        assertEquals(R.id.frgPermission, destination(main));
        for (int row : ROWS) assertEquals(RED, colour(row));
        assertEquals("Not allowed yet, tap to allow", text(R.id.cardLocation));
        assertEquals("Off, tap to turn it on", text(R.id.cardOnLocation));
        assertEquals("Not done yet, tap to fix", text(R.id.cardBatterySaver));

        main.findViewById(R.id.cardLocation).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(LOCATION, asked.requestedPermissions);
        // the user allows it in Android's dialog
        shadowOf((Application) context()).grantPermissions(LOCATION);
        // The three zeros are PERMISSION_GRANTED, one per requested permission, matching the grant
        // just made on the application shadow.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0, 0});
        // Runs the UI work posted by the callback before the texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Allowed", text(R.id.cardLocation));
        assertEquals(ContextCompat.getColor(main, R.color.color_2), colour(R.id.cardLocation));
        assertEquals("Allowed", text(R.id.cardLocationBackground));
        // GPS is still off, so the on-location row stays unmet even though both permission rows
        // are now met.
        assertEquals(RED, colour(R.id.cardOnLocation));
    }

    @Test
    public void withEveryRowMetTheChecklistLetsTheUserGoOn() throws Exception {
        shadowOf((Application) context()).grantPermissions(LOCATION);
        shadowOf((LocationManager) context().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The exemption is set for this package, which leaves the battery saver from newPhone as
        // the only unmet row.
        shadowOf(power()).setIgnoringBatteryOptimizations(context().getPackageName(), true);
        startRunning();
        assertEquals(RED, colour(R.id.cardBatterySaver));
        main.findViewById(R.id.cardBatterySaver).performClick();
        // Tapping that row is expected to start the system battery-saver settings.
        assertEquals(Settings.ACTION_BATTERY_SAVER_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        // the user turns the saver off there and comes back
        shadowOf(power()).setIsPowerSaveMode(false);
        // Returning from settings is played as pause then resume, and the rows are expected to be
        // read again on resume, so all five turn to color_2.
        controller.pause().resume();
        for (int row : ROWS) assertEquals(ContextCompat.getColor(main, R.color.color_2), colour(row));

        main.findViewById(R.id.txtBack).performClick();
        settle(() -> destination(main) == R.id.navigation_home);
        // With every row met, a second tap on Start running is expected to stay on Home and open a
        // dialog.
        main.findViewById(R.id.linStartRunning).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the run/walk choice instead of the checklist
        assertEquals(R.id.navigation_home, destination(main));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.cardRunning));
    }

    @Test
    public void theBatteryRowOpensTheExemptionRequestAndShowsThePhone() throws Exception {
        startRunning();
        main.findViewById(R.id.txtOptimizeBattery).performClick();
        settle(() -> destination(main) == R.id.frgOptimizeBattery);
        assertEquals("Phone maker: " + Build.MANUFACTURER, text(R.id.txtModel));
        assertEquals("Android version: " + Build.VERSION.RELEASE, text(R.id.txtAndroid));
        // No exemption has been granted yet in this test.
        assertEquals(RED, colour(R.id.txtOptimizeBattery));

        main.findViewById(R.id.txtOptimizeBattery).performClick();
        // The request is started for a result, so the answer reaches the screen through
        // receiveResult below.
        Intent asked = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, asked.getAction());
        // The app's own package in the package: URI form that the ignore-optimisations request
        // takes.
        assertEquals("package:org.alnevia", asked.getDataString());
        // the user allows it on Android's screen
        shadowOf(power()).setIgnoringBatteryOptimizations(context().getPackageName(), true);
        // Shadow state changes before the result is delivered, so the screen finds the exemption
        // granted when it checks again.
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Done", text(R.id.txtOptimizeBattery));

        main.findViewById(R.id.txtBack).performClick();
        settle(() -> destination(main) == R.id.frgPermission);
        // The checklist is expected to show the same state once it is back on screen.
        assertEquals("Done", text(R.id.txtOptimizeBattery));
    }

    @Test
    public void theHelpLinkShowsTheServersCategoriesAndACategoryShowsItsArticle() throws Exception {
        startRunning();
        main.findViewById(R.id.txtOptimizeBattery).performClick();
        settle(() -> destination(main) == R.id.frgOptimizeBattery);
        main.findViewById(R.id.txtHelp).performClick();
        // Waits for bound rows as well as the destination, because the categories come from the
        // server after navigation.
        settle(() -> destination(main) == R.id.frgHelpCategory && list().getChildCount() > 0);
        // two categories and their five entries
        assertEquals(7, list().getAdapter().getItemCount());
        assertTrue(shows(list().getChildAt(0), "Battery optimisation"));
        assertTrue(shows(list().getChildAt(1), "Samsung"));

        // Tapping the Samsung row opens its article with a three-item body.
        list().getChildAt(1).performClick();
        settle(() -> destination(main) == R.id.frgHelp && list().getChildCount() > 0);
        assertEquals("Let AlneVia run in the background on Samsung", text(R.id.txtTitle));
        assertEquals(3, list().getAdapter().getItemCount());
        assertTrue(shows(list(), "1- Open Settings and tap Battery and device care."));
    }

    @Test
    public void anUnknownArticleShowsTheServersError() throws Exception {
        signIn(MOBILE);
        // Registered before the activity opens, so the first category request already gets the 400
        // and its message.
        server.fail("v1/help/category/", 400, "Help is not available right now.");
        open();
        // Navigation goes straight to the help category screen, skipping the checklist taps.
        navController(main).navigate(R.id.action_navigation_home_to_frgPermission);
        navController(main).navigate(R.id.action_frgPermission_to_frgOptimizeBattery);
        navController(main).navigate(R.id.action_frgOptimizeBattery_to_frgHelpCategory);
        settle(() -> shows(main.getWindow().getDecorView(), "Help is not available right now."));
        // After the error the refresh indicator must be stopped, not left running.
        assertFalse(((SwipeRefreshLayout) find(main, R.id.swipeRefreshLayout)).isRefreshing());
        // Id 999 is expected to match no article, so the screen should show the server's not-found
        // message.
        navController(main).navigate(FrgHelpCategoryDirections.actionFrgHelpCategoryToFrgHelp("999"));
        settle(() -> destination(main) == R.id.frgHelp && shows(main.getWindow().getDecorView(), "There is no help article with this id."));
        assertFalse(((SwipeRefreshLayout) find(main, R.id.swipeRefreshLayout)).isRefreshing());
    }

    /**
     * Signs in, opens Home and taps Start running; with the state from newPhone, this opens the
     * checklist.
     */
    private void startRunning() throws Exception {
        signIn(MOBILE);
        open();
        main.findViewById(R.id.linStartRunning).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup takes the activity through create, start and resume; waiting for Home makes sure later
     * clicks find Home's views.
     */
    private void open() {
        controller = Robolectric.buildActivity(ActMain.class).setup();
        main = controller.get();
        settle(() -> destination(main) == R.id.navigation_home);
    }

    private static PowerManager power() {
        return (PowerManager) context().getSystemService(Context.POWER_SERVICE);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Reads the solid colour of the view's background. The background must be a GradientDrawable
     * or the cast throws, and getDefaultColor ignores any state-specific colours.
     */
    private int colour(int id) {
        return ((GradientDrawable) main.findViewById(id).getBackground()).getColor().getDefaultColor();
    }

    /**
     * Both help screens use the id rcyMain, so one helper reads the category list and the article
     * body.
     */
    private RecyclerView list() {
        return main.findViewById(R.id.rcyMain);
    }
}
