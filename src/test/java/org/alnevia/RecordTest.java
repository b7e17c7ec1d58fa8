/*
 * Plays whole walks through the map screen and the tracking service under Robolectric.
 * Accelerometer samples and GPS fixes are pushed into shadowed system services, finish is
 * confirmed, and the result screen, the stub server and the local Room database are then checked.
 * mapScreen opens the map, builds the tracking service from the intent the activity sent, and
 * keeps it in service; stop later destroys that same service, so mapScreen or openMap must come
 * before walk, finish or stop. The latitude field keeps growing across the fixes of one test, so a
 * second walk continues north from where the first ended. Time moves only when the main looper is
 * idled, so the waits in fix and finish set the pace the service sees.
 */
package org.alnevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.alnevia.activities.ActMain;
import org.alnevia.database.AppDatabase;
import org.alnevia.services.LocationService;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import stub.Activity;
import stub.StubServer;

/**
 * Recording a walk: the map screen, the tracking service fed by the device's accelerometer and
 * GPS, the local database, the result screen and the uploads still pending.
 */
public class RecordTest extends AppTest {
    private static final String MOBILE = "09121112233";

    /**
     * Robolectric records a started service but does not run it, so the test builds the service
     * from the start intent and destroys it in stop.
     */
    private ServiceController<LocationService> service;
    /**
     * Created and registered in mapScreen; sample tags each event with it.
     */
    private Sensor accelerometer;
    /**
     * Starting latitude, moved north by each fix by the metres it is given.
     */
    private double latitude = 36.841252;

    @Test
    public void aRecordedWalkIsSentCreditedAndNotKeptOnThePhone() throws Exception {
        ActMain main = openMap();
        // Four peaks a second for 40 s make 160 steps; 40 × 2.8 m is 112 m, which is why the
        // distance is checked to be between 100 and 115.
        walk(40, 4, 2.8);
        assertEquals("160", text(main, R.id.txtStep));
        // The map is expected to show 6 coins while the result screen shows 6.4 for the same 160
        // steps.
        assertEquals("6", text(main, R.id.txtCoin));
        finish(main);
        settle(() -> destination(main) == R.id.frgFinishPedometer);

        Activity sent = server.activities(MOBILE).get(0);
        assertEquals(160, sent.stepCorrect);
        // Steps and distance agree, so the corrected distance is expected to equal the raw
        // distance.
        assertEquals(sent.distance, sent.distanceCorrect);
        assertTrue(sent.distance > 100 && sent.distance < 115);
        // The account's coin total must be numerically equal to the walk's coins; compareTo
        // returning 0 is the check.
        assertEquals(0, server.account(MOBILE).coins.compareTo(sent.coins));
        View screen = main.getWindow().getDecorView();
        assertTrue(shows(screen, sent.distanceCorrect + " m"));
        assertTrue(shows(screen, "160 steps"));
        assertTrue(shows(screen, "6.4 coins"));
        assertTrue(shows(screen, main.getString(R.string.finish_status_1)));
        // A walk the server has taken must be gone from the phone, points included. Each call to
        // database builds a new instance, so it is closed here.
        AppDatabase database = database();
        assertTrue(database.activityDao().getAll().isEmpty());
        assertTrue(database.latLongDao().findByActivityDetailId(sent.myId).isEmpty());
        database.close();
    }

    @Test
    public void withTheServerDownTheWalkWaitsOnThePhoneUntilItIsSentFromTheList() throws Exception {
        ActMain main = openMap();
        walk(40, 4, 2.8);
        // With the server stopped, the upload fails; the app is expected to return to Home and
        // keep the walk locally.
        server.stop();
        finish(main);
        settle(() -> destination(main) == R.id.navigation_home);
        assertEquals(1, storedActivities());

        // The new stub server has its own base URL, which is passed through the api.base.url
        // property before signing in again.
        server = StubServer.start();
        System.setProperty("api.base.url", server.baseUrl());
        signIn(MOBILE);
        navController(main).navigate(R.id.frgActivityNotRegistered);
        settle(() -> main.findViewById(R.id.rcyActivity) != null
                && ((RecyclerView) main.findViewById(R.id.rcyActivity)).getAdapter().getItemCount() == 1);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // looper runs a little further first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = main.findViewById(R.id.rcyActivity);
        // cardOK on the row is expected to send the stored walk and open the result screen.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardOK).performClick();
        settle(() -> destination(main) == R.id.frgFinishPedometer);
        assertEquals(160, server.activities(MOBILE).get(0).stepCorrect);
        assertTrue(shows(main.getWindow().getDecorView(), "160 steps"));
        assertEquals(0, storedActivities());
    }

    @Test
    public void leavingTheMapBeforeTheRecordIsReadKeepsTheWalkOnThePhone() throws Exception {
        ActMain main = openMap();
        walk(40, 4, 2.8);
        // Stops without the two-second idle that finish adds, so the screen has not read the
        // record when the back stack is popped.
        stop(main);
        // back to Home within the two seconds
        navController(main).popBackStack();
        // Three seconds passes the two-second read; the walk must still not be sent, and it stays
        // stored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(R.id.navigation_home, destination(main));
        assertTrue(server.activities(MOBILE).isEmpty());
        assertEquals(1, storedActivities());
    }

    @Test
    public void leavingDuringTheSelfTestStopsTheServiceAndClosesTheTest() throws Exception {
        ActivityController<ActMain> controller = mapScreen();
        // One sample while the self-test dialog is up.
        sample(9);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Leaving the activity must close the dialog and stop the tracking service.
        controller.pause().stop().destroy();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(LocationService.class.getName(), shadowOf((Application) context()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void reportsSentTogetherEachKeepTheirOwnFigures() throws Exception {
        openMap();
        List<Integer> steps = new ArrayList<>();
        LocalBroadcastManager.getInstance(context()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                steps.add(intent.getBundleExtra("service.bundle").getInt("service.step"));
            }
        }, new IntentFilter("service.broadcast.action"));
        // Both reports are sent before the looper runs, then delivered by idle. Steps 10 then 20
        // means each delivered intent still holds the figures of its own call.
        service.get().sendServiceBroadcast(10, 7, 1_000L, -2.0, -2.0, "");
        service.get().sendServiceBroadcast(20, 14, 2_000L, -2.0, -2.0, "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(10, 20), steps);
    }

    @Test
    public void stepsThatDoNotMatchTheDistanceAreNotCounted() throws Exception {
        ActMain main = openMap();
        // 36 s at 4 peaks a second is 144 steps over 100.8 m. With period 50 and a peak at i = 25,
        // the second walk adds 36 steps over another 100.8 m. The total is 180 steps, of which 144
        // are expected to be counted.
        walk(36, 4, 2.8);
        // then 100 m more with a quarter of the steps
        walk(36, 1, 2.8);
        finish(main);
        settle(() -> destination(main) == R.id.frgFinishPedometer);
        Activity sent = server.activities(MOBILE).get(0);
        assertEquals(180, sent.step);
        assertEquals(144, sent.stepCorrect);
        assertTrue(sent.distanceCorrect >= 100 && sent.distanceCorrect < sent.distance);
        assertTrue(shows(main.getWindow().getDecorView(), main.getString(R.string.finish_status_2)));
    }

    @Test
    public void standingStillRecordsNoActivity() throws Exception {
        ActMain main = openMap();
        // Peaks arrive but the position does not move and the speed is 0, so no activity is
        // expected to be stored or sent.
        walk(10, 4, 0);
        finish(main);
        settle(() -> destination(main) == R.id.frgFinishPedometer);
        assertTrue(shows(main.getWindow().getDecorView(), main.getString(R.string.finish_status_3)));
        assertTrue(server.activities(MOBILE).isEmpty());
        assertEquals(0, storedActivities());
    }

    @Test
    public void aWalkUnder100MetresEarnsNothing() throws Exception {
        ActMain main = openMap();
        // 20 s × 2.8 m is 56 m from 80 steps, below 100 m.
        walk(20, 4, 2.8);
        finish(main);
        settle(() -> destination(main) == R.id.frgFinishPedometer);
        View screen = main.getWindow().getDecorView();
        assertTrue(shows(screen, main.getString(R.string.finish_status_4)));
        assertTrue(shows(screen, "0 coins"));
        assertTrue(server.activities(MOBILE).isEmpty());
    }

    /**
     * Signs in, picks walk mode and location permissions, and opens the map screen; the system
     * starts the tracking service it asks for, and the sensor and GPS self-test runs and closes.
     */
    private ActMain openMap() throws Exception {
        ActMain main = mapScreen().get();
        // i runs from 0 to 250 inclusive: 251 flat samples for the sensor self-test.
        for (int i = 0; i <= 250; i++) {
            sample(9);
        }
        // Five fixes a second apart at the same spot complete the GPS side of the self-test.
        for (int i = 0; i < 5; i++) {
            fix(0, 1.4f);
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return main;
    }

    /** Signed in, walk mode, location allowed: the map screen and the tracking service it started. */
    private ActivityController<ActMain> mapScreen() throws Exception {
        signIn(MOBILE);
        // Walk mode is stored before the activity opens.
        prefs().edit().putString("Mode", "walk").commit();
        Application app = (Application) context();
        // Only fine and coarse location are granted; background location is not.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(app.getSystemService(SensorManager.class)).addSensor(accelerometer);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        ActivityController<ActMain> controller = Robolectric.buildActivity(ActMain.class).setup();
        ActMain main = controller.get();
        navController(main).navigate(R.id.frgStepCounterMap);
        settle(() -> destination(main) == R.id.frgStepCounterMap);
        Intent started = shadowOf(app).getNextStartedService();
        // The service is created and receives one start command with flags 0 and start id 1.
        service = Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1);
        return controller;
    }

    /**
     * Walking north: a first fix, then per second 50 accelerometer samples with stepsPerSecond
     * peaks and a fix metresPerSecond further on.
     */
    private void walk(int seconds, int stepsPerSecond, double metresPerSecond) {
        fix(0, 1.4f);
        for (int s = 0; s < seconds; s++) {
            // Integer division: 4 steps a second gives 12, with peaks at i = 6, 18, 30 and 42; 1
            // step a second gives 50, with one peak at i = 25.
            int period = 50 / stepsPerSecond;
            for (int i = 0; i < 50; i++) {
                sample(i % period == period / 2 ? 14 : 9);
            }
            // A walk with no movement reports zero speed as well as zero distance.
            fix(metresPerSecond, metresPerSecond == 0 ? 0f : 1.4f);
        }
    }

    private void sample(float z) {
        shadowOf(context().getSystemService(SensorManager.class)).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{0, 0, z}).build());
        // Runs the work each event posts before the next event is sent.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void fix(double metres, float speed) {
        // Fixes are one second apart on the looper clock because of this idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Converts metres to degrees of latitude with a fixed divisor; the longitude stays the
        // same.
        latitude += metres / 110_960.0;
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(54.433195);
        location.setSpeed(speed);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(context().getSystemService(LocationManager.class)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Finish, confirmed; the system then stops the service, and the screen reads the record.
     */
    private void finish(ActMain main) {
        stop(main);
        // the screen reads the record two seconds after the service reports it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Finish, confirmed; the system then stops the service.
     */
    private void stop(ActMain main) {
        main.findViewById(R.id.cardFinish).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The activity is expected to request the service stop; destroying the service plays the
        // system's part.
        assertEquals(LocationService.class.getName(), shadowOf((Application) context()).getNextStoppedService().getComponent().getClassName());
        service.destroy();
    }

    private static AppDatabase database() {
        // allowMainThreadQueries lets the test query on the main thread; the caller must close the
        // instance.
        return storage.DatabaseUtils.builder(context()).allowMainThreadQueries().build();
    }

    private static int storedActivities() {
        AppDatabase database = database();
        int count = database.activityDao().getAll().size();
        database.close();
        return count;
    }

    private static String text(ActMain main, int id) {
        return ((android.widget.TextView) main.findViewById(id)).getText().toString();
    }
}
