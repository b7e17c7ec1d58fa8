package org.alnevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import com.google.firebase.messaging.RemoteMessage;

import java.time.LocalDate;
import java.time.ZoneId;

import org.alnevia.activities.ActCrashReport;
import org.alnevia.activities.ActLogin;
import org.alnevia.activities.ActMain;
import org.alnevia.services.FirebaseMessagingMasterService;
import org.junit.Test;
import org.robolectric.Robolectric;

import stub.Activity;

/**
 * The main shell: ActMain's home dashboard, the crash screen and push notices.
 */
public class HomeTest extends AppTest {
    private static final String MOBILE = "09121234567";

    @Test
    public void aSignedInUserLandsOnHomeWithTodaysTotalsBannerAndList() throws Exception {
        signIn(MOBILE);
        // a walk at the start of today, so that it counts as today's whenever the test runs
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        server.addActivity(MOBILE, new Activity(today, 1_800_000, 5000, 3500));
        ActLogin login = Robolectric.buildActivity(ActLogin.class).setup().get();
        settle(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ActMain.class.getName(), next.getComponent().getClassName());

        ActMain main = Robolectric.buildActivity(ActMain.class, next).setup().get();
        settle(() -> ((TextView) main.findViewById(R.id.totalStep)).getText().length() > 0
                && ((RecyclerView) main.findViewById(R.id.rcyHome)).getAdapter() != null
                && ((TextView) main.findViewById(R.id.txtBanner)).getText().length() > 0);
        assertEquals(R.id.navigation_home, destination(main));
        assertEquals("5000 steps", ((TextView) main.findViewById(R.id.totalStep)).getText().toString());
        assertEquals("3500", ((TextView) main.findViewById(R.id.txtTotalMeter)).getText().toString());
        assertEquals("200 kcal", ((TextView) main.findViewById(R.id.txtCalories)).getText().toString());
        assertEquals("200 coins", ((TextView) main.findViewById(R.id.totalCoin)).getText().toString());
        assertEquals("0:30:0", ((TextView) main.findViewById(R.id.txtTotalTime)).getText().toString());
        // two running or upcoming tournaments and three banners
        assertEquals(5, ((RecyclerView) main.findViewById(R.id.rcyHome)).getAdapter().getItemCount());
    }

    @Test
    public void theCrashScreenSendsTheCrashToTheServer() {
        assertEquals(ActCrashReport.class, CustomActivityOnCrash.getConfig().getErrorActivityClass());
        // what CustomActivityOnCrash hands its error activity after an uncaught exception
        Intent crash = new Intent(context(), ActCrashReport.class)
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE", "java.lang.IllegalStateException: boom\n\tat org.alnevia.X.y(X.java:1)")
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_CONFIG", CustomActivityOnCrash.getConfig());
        ActCrashReport activity = Robolectric.buildActivity(ActCrashReport.class, crash).setup().get();
        settle(() -> server.crashes().size() == 1);
        assertEquals("java.lang.IllegalStateException: boom", server.crashes().get(0).get("title").getAsString());
        assertEquals("java.lang.IllegalStateException: boom", ((TextView) activity.findViewById(R.id.txtTitle)).getText().toString());
    }

    @Test
    public void aPushMessageShowsANoticeThatOpensTheLoginHost() {
        Bundle data = new Bundle();
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", "New tournament");
        data.putString("gcm.n.body", "Join the spring walk");
        Robolectric.setupService(FirebaseMessagingMasterService.class).onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notice = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New tournament", shadowOf(notice).getContentTitle().toString());
        assertEquals("Join the spring walk", shadowOf(notice).getContentText().toString());
        Intent tap = shadowOf(notice.contentIntent).getSavedIntent();
        assertNotNull(tap);
        assertEquals(ActLogin.class.getName(), tap.getComponent().getClassName());
    }
}
