/*
 * Robolectric tests of the app's entry points: signing in and landing on ActMain's home, the crash
 * report screen, and the service that turns push messages into notifications. The home tests seed
 * a walk or use the server's tournaments and banners, then let the activity load and check totals
 * and rows. The tournament test edits the adapter's items in place and rebinds a single row. The
 * crash test builds the intent CustomActivityOnCrash hands its error activity. The push tests call
 * FirebaseMessagingMasterService.onMessageReceived directly and inspect the NotificationManager
 * through Robolectric shadows.
 */
package org.alnevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import com.google.firebase.messaging.RemoteMessage;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

import app.adapters.HomeListAdapter;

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
        // Half an hour and 5000 steps: at 0.04 per step this gives the 200 coins and 200 kcal
        // checked below.
        server.addActivity(MOBILE, new Activity(today, 1_800_000, 5000, 3500));
        ActLogin login = Robolectric.buildActivity(ActLogin.class).setup().get();
        // For a signed-in user ActLogin finishes at once and starts ActMain. That intent is passed
        // to ActMain, so it starts the way it would from login.
        settle(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ActMain.class.getName(), next.getComponent().getClassName());

        ActMain main = Robolectric.buildActivity(ActMain.class, next).setup().get();
        // Totals, the list and the banner come from separate requests, so all three are waited
        // for.
        settle(() -> ((TextView) main.findViewById(R.id.totalStep)).getText().length() > 0
                && ((RecyclerView) main.findViewById(R.id.rcyHome)).getAdapter() != null
                && ((TextView) main.findViewById(R.id.txtBanner)).getText().length() > 0);
        assertEquals(R.id.navigation_home, destination(main));
        assertEquals("5000 steps", ((TextView) main.findViewById(R.id.totalStep)).getText().toString());
        assertEquals("3500", ((TextView) main.findViewById(R.id.txtTotalMeter)).getText().toString());
        assertEquals("200 kcal", ((TextView) main.findViewById(R.id.txtCalories)).getText().toString());
        assertEquals("200 coins", ((TextView) main.findViewById(R.id.totalCoin)).getText().toString());
        // Hours, minutes and seconds, without zero padding.
        assertEquals("0:30:0", ((TextView) main.findViewById(R.id.txtTotalTime)).getText().toString());
        // two running or upcoming tournaments and three banners
        assertEquals(5, ((RecyclerView) main.findViewById(R.id.rcyHome)).getAdapter().getItemCount());
        // the top banner has a page: its link shows
        assertEquals(View.VISIBLE, main.findViewById(R.id.txtLinkBanner).getVisibility());
    }

    @Test
    public void aTournamentOnHomeShowsItsFirstThreeLeaders() throws Exception {
        signIn(MOBILE);
        ActMain main = Robolectric.buildActivity(ActMain.class).setup().get();
        RecyclerView list = main.findViewById(R.id.rcyHome);
        // Five rows: two tournaments and three banners.
        settle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        HomeListAdapter adapter = (HomeListAdapter) list.getAdapter();
        int position = 0;
        while (!adapter.getMItems().get(position).getType().equals("tournament")) position++;
        // The first tournament row's position, copied into a final local so the lambdas can use
        // it.
        int shown = position;
        settle(() -> list.getLayoutManager().findViewByPosition(shown) != null);

        // one leader: the other two places are hidden
        adapter.getMItems().get(shown).getTournament().setLeader_board(leaders(1));
        // The leader list is replaced on the adapter's own item and the row is rebound, with no
        // server call.
        adapter.notifyItemChanged(shown);
        // With only one leader, the third avatar is INVISIBLE and keeps its space.
        settle(() -> list.getLayoutManager().findViewByPosition(shown).findViewById(R.id.imgAvatar3).getVisibility() == View.INVISIBLE);
        // four leaders: the first three show, with their avatars
        adapter.getMItems().get(shown).getTournament().setLeader_board(leaders(4));
        adapter.notifyItemChanged(shown);
        // The wait ends once the third avatar has a picture, and the loop then checks that all
        // three are visible and filled.
        settle(() -> picture(list.getLayoutManager().findViewByPosition(shown).findViewById(R.id.imgAvatar3)) != null);
        View row = list.getLayoutManager().findViewByPosition(shown);
        for (int avatar : new int[]{R.id.imgAvatar1, R.id.imgAvatar2, R.id.imgAvatar3}) {
            assertEquals(View.VISIBLE, row.findViewById(avatar).getVisibility());
            assertNotNull(picture(row.findViewById(avatar)));
        }
    }

    @Test
    public void theCrashScreenSendsTheCrashToTheServer() {
        // The crash screen is the error activity configured in the library.
        assertEquals(ActCrashReport.class, CustomActivityOnCrash.getConfig().getErrorActivityClass());
        // what CustomActivityOnCrash hands its error activity after an uncaught exception
        Intent crash = new Intent(context(), ActCrashReport.class)
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE", "java.lang.IllegalStateException: boom\n\tat org.alnevia.X.y(X.java:1)")
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_CONFIG", CustomActivityOnCrash.getConfig());
        // Starting the screen sends the report, and the wait ends when the server holds exactly
        // one crash.
        ActCrashReport activity = Robolectric.buildActivity(ActCrashReport.class, crash).setup().get();
        settle(() -> server.crashes().size() == 1);
        // The title is the first line of the stack trace, both on the server and on screen.
        assertEquals("java.lang.IllegalStateException: boom", server.crashes().get(0).get("title").getAsString());
        assertEquals("java.lang.IllegalStateException: boom", ((TextView) activity.findViewById(R.id.txtTitle)).getText().toString());
    }

    @Test
    public void aPushMessageShowsANoticeThatOpensTheLoginHost() {
        // setupService creates the service through its lifecycle. Calling onMessageReceived
        // directly delivers the message without Firebase.
        Robolectric.setupService(FirebaseMessagingMasterService.class).onMessageReceived(message("New tournament"));
        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notice = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New tournament", shadowOf(notice).getContentTitle().toString());
        assertEquals("Join the spring walk", shadowOf(notice).getContentText().toString());
        // getSavedIntent gives the intent inside the notice's PendingIntent, which is what a tap
        // would send.
        Intent tap = shadowOf(notice.contentIntent).getSavedIntent();
        assertNotNull(tap);
        assertEquals(ActLogin.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void eachNoticeShowsTheAppIconAndStillOpensTheAppAfterAnotherIsTapped() throws Exception {
        FirebaseMessagingMasterService service = Robolectric.setupService(FirebaseMessagingMasterService.class);
        service.onMessageReceived(message("New tournament"));
        service.onMessageReceived(message("Spring walk results"));
        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notices = shadowOf(manager).getAllNotifications();
        // Two messages give two notices, and neither replaces the other.
        assertEquals(2, notices.size());
        assertNotNull(notices.get(0).getLargeIcon());
        // An immutable PendingIntent cannot have its intent changed by whoever sends it.
        assertTrue(notices.get(0).contentIntent.isImmutable());
        // Sending the first notice's intent must leave the second one uncancelled, so that the
        // second still opens the app.
        notices.get(0).contentIntent.send();
        assertFalse(shadowOf(notices.get(1).contentIntent).isCanceled());
    }

    /** A push message with a notice of that title. */
    private static RemoteMessage message(String title) {
        Bundle data = new Bundle();
        // RemoteMessage reads its notification from the gcm.n keys. With gcm.n.e set to 1,
        // getNotification() carries this title and the fixed body.
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", title);
        data.putString("gcm.n.body", "Join the spring walk");
        return new RemoteMessage(data);
    }
}
