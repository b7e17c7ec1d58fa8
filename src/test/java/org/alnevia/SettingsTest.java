/*
 * Tests for the settings hub, which is reached from Home's message card, and for the screens it
 * opens. Each test signs in as the fixture user through openSettings and waits until settings is
 * the shown destination. It then drives one screen and checks two things: what the screen shows,
 * and what the server object's account for that user records afterwards. Waits go through settle,
 * and destination compares the navigation controller's current id. Because of this, a helper
 * returns only once the screen it targets is actually shown.
 */
package org.alnevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.math.BigDecimal;

import org.alnevia.activities.ActLogin;
import org.alnevia.activities.ActMain;
import org.alnevia.application.AppController;
import org.alnevia.models.database.RoomActivityDetail;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import storage.DatabaseUtils;

/**
 * The settings hub reached from Home, and the screens it opens.
 */
public class SettingsTest extends AppTest {
    /** The user stub-data.json holds two invited friends for. */
    private static final String MOBILE = "09121234567";

    /** Signs in, opens Home and taps its settings card, as a user does. */
    private ActivityController<ActMain> openSettings() throws Exception {
        signIn(MOBILE);
        ActivityController<ActMain> controller = Robolectric.buildActivity(ActMain.class).setup();
        ActMain main = controller.get();
        // Both conditions must hold before the tap. The badge assertions later read the unread
        // count "2" that Home stores in the Message pref, so settings opens only after that value
        // is written.
        settle(() -> destination(main) == R.id.navigation_home && "2".equals(prefs().getString("Message", "")));
        main.findViewById(R.id.cardMessage).performClick();
        // Returning only after frg_setting is shown lets every caller look up settings views
        // straight away.
        settle(() -> destination(main) == R.id.frg_setting);
        return controller;
    }

    /**
     * Clicks the view with id link, then blocks until the navigation destination equals screen.
     * Callers can therefore read the new screen's views on the next line.
     */
    private static void open(ActMain main, int link, int screen) {
        main.findViewById(link).performClick();
        settle(() -> destination(main) == screen);
    }

    /**
     * Casts the found view to TextView. An id whose view is not a TextView throws
     * ClassCastException, and an id that is absent from the activity throws NullPointerException.
     */
    private static String text(ActMain main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsShowTheUserAndItsBadgesAndEachLinkOpensItsScreen() throws Exception {
        // Written before settings opens, because the greeting is expected to show this stored full
        // name.
        prefs().edit().putString("FullName", "Sara Karimi").commit();
        // Inserts one activity record straight into the Room database, and runs the query on the
        // test's main thread. That single row is why the activity badge is expected to read "1".
        DatabaseUtils.builder(context()).allowMainThreadQueries().build().activityDao()
                .insert(new RoomActivityDetail("a1", 600_000, System.currentTimeMillis(), 900, 700, "walk"));
        ActMain main = openSettings().get();
        assertEquals("Sara Karimi", text(main, R.id.txtHello));
        assertEquals(server.account(MOBILE).username, text(main, R.id.txtUsername));
        // Matches the "2" that openSettings waited for in the Message pref.
        assertEquals("2", text(main, R.id.txtMassageNofiti));
        // The activity badge becomes visible asynchronously, so the test waits for that before
        // reading its text.
        settle(() -> main.findViewById(R.id.txtActivityNotification).getVisibility() == View.VISIBLE);
        assertEquals("1", text(main, R.id.txtActivityNotification));

        // Each pair is the view to tap on settings and the destination it must open. For example,
        // linGift must lead to frgGift.
        int[][] links = {{R.id.linSetting, R.id.frgSettingProject}, {R.id.linGift, R.id.frgGift},
                {R.id.linFriends, R.id.frgFriends}, {R.id.linContactUs, R.id.frgContactUs},
                {R.id.cardMessage, R.id.frgMessage}, {R.id.linAbout, R.id.frgAbout}};
        for (int[] link : links) {
            open(main, link[0], link[1]);
            View back = main.findViewById(R.id.txtBack);
            // Some screens have their own txtBack and others rely on the system back. Either way
            // the test then requires a return to frg_setting.
            if (back != null) {
                back.performClick();
            } else {
                main.getOnBackPressedDispatcher().onBackPressed();
            }
            // Waiting here makes the next loop's click land on the settings view instead of one
            // from the screen just left.
            settle(() -> destination(main) == R.id.frg_setting);
        }
    }

    @Test
    public void darkModeTurnedOnGivesTheNightThemeAfterARestart() throws Exception {
        ActivityController<ActMain> controller = openSettings();
        ActMain main = controller.get();
        open(main, R.id.linSetting, R.id.frgSettingProject);
        main.findViewById(R.id.rdoEnglish).performClick();
        main.findViewById(R.id.swtDarkMode).performClick();
        // Both choices are stored as strings: the language code "en" and the text "true".
        assertEquals("en", prefs().getString("Language", ""));
        assertEquals("true", prefs().getString("HasDarkMode", ""));

        // The activity is torn down and the application's onCreate runs again. The night mode
        // therefore has to come from the stored pref at start-up and not from the running
        // activity.
        controller.pause().stop().destroy();
        ((AppController) context()).onCreate();
        ActMain again = Robolectric.buildActivity(ActMain.class).setup().get();
        // Masking uiMode with UI_MODE_NIGHT_MASK keeps only the night bits, so other bits of
        // uiMode cannot affect the comparison.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, again.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    @Test
    public void theMessagesAreTheServersAndReadingThemClearsTheBadge() throws Exception {
        ActMain main = openSettings().get();
        open(main, R.id.cardMessage, R.id.frgMessage);
        RecyclerView list = main.findViewById(R.id.rcyMain);
        // Waits until an adapter is attached and the first server message is drawn, because the
        // list loads asynchronously.
        settle(() -> list.getAdapter() != null && shows(list, "Welcome to AlneVia"));
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(shows(list, "Join the tournament on the home screen and walk with the others."));
        // Opening the list counts as reading. The server's unread count drops to 0 and the Message
        // pref that feeds the badge becomes empty.
        assertEquals(0, server.account(MOBILE).unreadMessages);
        assertEquals("", prefs().getString("Message", ""));
    }

    @Test
    public void friendsShowsTheInvitationCodeToCopyAndTheInvitedUsers() throws Exception {
        ActMain main = openSettings().get();
        open(main, R.id.linFriends, R.id.frgFriends);
        String code = server.account(MOBILE).invitationCode;
        RecyclerView list = main.findViewById(R.id.rcyMain);
        // The code and the invited users arrive separately, so the test waits for the code text,
        // the adapter and a known invited row together.
        settle(() -> code.equals(text(main, R.id.txtCode)) && list.getAdapter() != null && shows(list, "Sara Karimi"));
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(shows(list, "Reza Ahmadi"));
        // A row also shows the reward earned for that invitation.
        assertTrue(shows(list, "20 coins"));
        main.findViewById(R.id.txtCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the code as the first item of the clipboard's primary clip.
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * Must be called while settings is shown, because it starts from the linGift link. It taps
     * txtNext without waiting, so callers wait for the outcome themselves.
     */
    private static void redeem(ActMain main, String code) {
        open(main, R.id.linGift, R.id.frgGift);
        ((EditText) main.findViewById(R.id.edtCode)).setText(code);
        main.findViewById(R.id.txtNext).performClick();
    }

    @Test
    public void aGiftCodeCreditsItsCoinsToTheServersWallet() throws Exception {
        ActMain main = openSettings().get();
        redeem(main, "WELCOME50");
        // A successful redeem returns to settings. Both the server wallet and the toast are
        // checked afterwards.
        settle(() -> destination(main) == R.id.frg_setting);
        assertEquals(new BigDecimal("50"), server.account(MOBILE).coins);
        assertEquals(context().getString(R.string.gift_done), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSecondUseOfAGiftCodeIsRefusedWithTheServersText() throws Exception {
        ActMain main = openSettings().get();
        redeem(main, "SPRING20");
        settle(() -> destination(main) == R.id.frg_setting);
        // The second redeem of the same code is expected to be refused by the server.
        redeem(main, "SPRING20");
        settle(() -> "You have already used this gift code.".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code keeps the user on the gift screen, and the server's own text is the
        // toast.
        assertEquals(R.id.frgGift, destination(main));
        // 20 rather than 40 shows the code was credited only once.
        assertEquals(new BigDecimal("20"), server.account(MOBILE).coins);
    }

    @Test
    public void contactUsSendsTheMessageToTheSupportChat() throws Exception {
        ActMain main = openSettings().get();
        open(main, R.id.linContactUs, R.id.frgContactUs);
        ((EditText) main.findViewById(R.id.edtMessage)).setText("Where are my coins?");
        main.findViewById(R.id.txtSend).performClick();
        // Sending starts an ACTION_VIEW intent instead of navigating. The shadow records it as the
        // next started activity.
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // The typed message is percent-encoded into the text parameter. Spaces become %20 and the
        // question mark becomes %3F.
        assertEquals("https://api.whatsapp.com/send?phone=+15555550100&text=Where%20are%20my%20coins%3F", chat.getDataString());
    }

    @Test
    public void aboutShowsItsPageInTheWebView() throws Exception {
        ActMain main = openSettings().get();
        open(main, R.id.linAbout, R.id.frgAbout);
        WebView web = main.findViewById(R.id.webView);
        // The shadow web view records the last URL passed to load, so no page is actually fetched.
        assertEquals("https://walletapp.example/about/", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void logOutClearsThePrefsAndOpensTheLogin() throws Exception {
        ActMain main = openSettings().get();
        main.findViewById(R.id.linLogOut).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Logging out first asks for confirmation in an alert dialog that carries this question.
        assertTrue(shows(dialog.getWindow().getDecorView(), "Do you want to log out?"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // peekNextStartedActivity waits without consuming the intent, which getNextStartedActivity
        // then takes.
        settle(() -> shadowOf(main).peekNextStartedActivity() != null);
        // Every stored pref is expected to be removed, not only the session keys.
        assertTrue(prefs().getAll().isEmpty());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ActLogin.class.getName(), next.getComponent().getClassName());
    }
}
