/*
 * Tests the monthly leaderboard, the tournament tab and a tournament's detail page against the
 * in-process test server. Each test seeds server accounts and activities with walker, signs the
 * app in, opens ActMain on one screen through its nav controller, and waits with settle until the
 * asynchronous loads have drawn. The leaderboard tests compare row order and avatars, the tab
 * tests rebind an adapter row after changing its Tournament, and the join tests check both the
 * page and the server's coin balance. Because walker signs in, the last walker seeded is the app's
 * user unless prefs are changed afterwards.
 */
package org.alnevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import calendar.DateInfo;

import java.math.BigDecimal;

import app.adapters.LeaderBoardAdapter;
import app.adapters.TournamentAdapter;

import org.alnevia.activities.ActLogin;
import org.alnevia.activities.ActMain;
import org.alnevia.enums.TournamentStatus;
import org.alnevia.models.Tournament;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stub.Activity;

/**
 * The monthly leaderboard, the tournament tab, a tournament's page and joining it.
 */
public class TournamentTest extends AppTest {
    /**
     * Mobile number that keys this phone user's account on the server in every test.
     */
    private static final String MOBILE = "09121234567";
    /**
     * One day in milliseconds, used to place an activity weeks back in time.
     */
    private static final long DAY = 86_400_000L;

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void theLeaderboardRanksThisMonthsDistanceAndShowsTheUsersRank() throws Exception {
        // A minute in the past, so activities stamped with it have already happened by the time
        // the server ranks them.
        long now = System.currentTimeMillis() - 60_000;
        // Walkers are ranked by the fourth Activity value, which the rows show in metres: 9000,
        // then 6000 for the phone's user, 4000 and 2000 give ranks 1 to 4.
        walker("09120000001", "anna", new Activity(now, 600_000, 12000, 9000));
        walker("09120000002", "bob", new Activity(now, 600_000, 5000, 4000));
        walker("09120000003", "carl", new Activity(now, 600_000, 3000, 2000));
        // walked before the month began: not counted
        server.addActivity("09120000003", new Activity(now - 45 * DAY, 600_000, 60000, 50000));
        // the walkers signed in elsewhere: this phone's user signs up through the login screens
        prefs().edit().clear().commit();
        // With the prefs cleared, the app starts signed out, so a new account is made for MOBILE
        // through the login flow.
        ActLogin login = onAgeScreen(MOBILE);
        find(login, R.id.txtNext).performClick();
        // Reaching the BMI input screen means the age step was accepted and the server account
        // exists, so its username can be read and an activity added to it.
        settle(() -> destination(login) == R.id.frgLoginInputBmi);
        String username = server.account(MOBILE).username;
        server.addActivity(MOBILE, new Activity(now, 600_000, 8000, 6000));

        // Built only after the user's 6000 m activity is on the server, so the first leaderboard
        // load already includes it.
        ActMain main = Robolectric.buildActivity(ActMain.class).setup().get();
        navController(main).navigate(R.id.frgLeaderBoard);
        // Waits for all four rows and the user's own card; asserting earlier could catch a partial
        // list.
        settle(() -> destination(main) == R.id.frgLeaderBoard && find(main, R.id.cardMembership).getVisibility() == View.VISIBLE
                && ((RecyclerView) find(main, R.id.rcyRabin)).getChildCount() == 4);
        // The heading uses the Persian month name of now, which matches the current month as long
        // as the test does not run across a month change.
        assertEquals("Ranking for " + new DateInfo(now).monthName() + " so far", text(main, R.id.txtMonth));
        RecyclerView list = (RecyclerView) find(main, R.id.rcyRabin);
        // Expected rows as position, name and distance; the 50000 m walk from 45 days earlier is
        // missing, since a month has at most 31 days.
        String[][] rows = {{"1", "anna", "9000 m"}, {"2", username, "6000 m"}, {"3", "bob", "4000 m"}, {"4", "carl", "2000 m"}};
        for (int i = 0; i < rows.length; i++) {
            View row = list.getChildAt(i);
            assertEquals(rows[i][0], ((TextView) row.findViewById(R.id.txtPosition)).getText().toString());
            assertEquals(rows[i][1], ((TextView) row.findViewById(R.id.txtName)).getText().toString());
            assertEquals(rows[i][2], ((TextView) row.findViewById(R.id.txtMeter)).getText().toString());
        }
        // the user's own rank
        assertEquals("2", text(main, R.id.txtPosition));
        // These ids are looked up from the activity, so they find the user's own card's views
        // rather than any list row.
        assertEquals(username, text(main, R.id.txtName));
        assertEquals("6000 m", text(main, R.id.txtMeter));
    }

    @Test
    public void eachLeaderboardRowAndTheTopThreeShowTheirOwnAvatars() throws Exception {
        // Three walkers only, so the three podium avatars and the three list rows all belong to
        // the same users.
        long now = System.currentTimeMillis() - 60_000;
        walker("09120000001", "anna", new Activity(now, 600_000, 12000, 9000));
        walker("09120000002", "bob", new Activity(now, 600_000, 5000, 4000));
        walker(MOBILE, "carl", new Activity(now, 600_000, 3000, 2000));
        for (String mobile : new String[]{"09120000001", "09120000002", MOBILE}) {
            server.account(mobile).avatar = "img_avatar_2";
        }
        // Names the app's user as the last walker signed in, so the leaderboard can pick out that
        // user's row.
        prefs().edit().putString("UserName", "carl").commit();
        ActMain main = Robolectric.buildActivity(ActMain.class).setup().get();
        navController(main).navigate(R.id.frgLeaderBoard);
        // three users: all three on top
        settle(() -> destination(main) == R.id.frgLeaderBoard && ((RecyclerView) find(main, R.id.rcyRabin)).getChildCount() == 3
                && picture(find(main, R.id.avatar1)) != null && picture(find(main, R.id.avatar2)) != null
                && picture(find(main, R.id.avatar3)) != null);

        // a row reused for a user without an avatar shows none
        RecyclerView list = (RecyclerView) find(main, R.id.rcyRabin);
        // Takes the view holder of position 0, whose avatar is already set, to rebind it with
        // other data.
        RecyclerView.ViewHolder row = holder(list, 0);
        assertNotNull(picture(row.itemView.findViewById(R.id.txtAvatar)));
        ((LeaderBoardAdapter) list.getAdapter()).leaderBoards.get(1).getUser().setAvatar(null);
        list.getAdapter().bindViewHolder(row, 1);
        assertNull(picture(row.itemView.findViewById(R.id.txtAvatar)));
    }

    @Test
    public void aTournamentRowFollowsItsLeadersAndStatus() throws Exception {
        // Starts from the four-row tab; item 0 is the running tournament.
        ActMain main = tournamentTab();
        RecyclerView list = (RecyclerView) find(main, R.id.rcyTournament);
        TournamentAdapter adapter = (TournamentAdapter) list.getAdapter();
        Tournament running = adapter.getMItems().get(0);

        // one leader: the other two places are hidden
        running.setLeader_board(leaders(1));
        // The adapter redraws the row only when notified of the change to its item.
        adapter.notifyItemChanged(0);
        // With a single leader, the third avatar slot is hidden yet keeps its space (INVISIBLE,
        // not GONE).
        settle(() -> list.getChildAt(0).findViewById(R.id.imgAvatar3).getVisibility() == View.INVISIBLE);
        // four leaders: the first three show, with their avatars
        running.setLeader_board(leaders(4));
        adapter.notifyItemChanged(0);
        // With four leaders, only three avatar slots exist; the wait ends once the third has its
        // image.
        settle(() -> picture(list.getChildAt(0).findViewById(R.id.imgAvatar3)) != null);
        for (int avatar : new int[]{R.id.imgAvatar1, R.id.imgAvatar2, R.id.imgAvatar3}) {
            assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(avatar).getVisibility());
            assertNotNull(picture(list.getChildAt(0).findViewById(avatar)));
        }
        // the tournament ends: its row takes the finished layout, which has no status label
        running.setStatus(TournamentStatus.finished);
        adapter.notifyItemChanged(0);
        // A finished tournament changes the row's view type, so the rebound row has no status
        // label at all; the title still comes from the same item.
        settle(() -> list.getChildAt(0).findViewById(R.id.txtStatus) == null);
        assertEquals("Spring Walk", ((TextView) list.getChildAt(0).findViewById(R.id.txtTitle)).getText().toString());
    }

    @Test
    public void theTournamentTabListsRunningAndUpcomingThenFinished() throws Exception {
        ActMain main = tournamentTab();
        RecyclerView list = (RecyclerView) find(main, R.id.rcyTournament);
        // Expected order: running tournament, upcoming tournament, a plain TextView header at
        // position 2, then the finished one.
        assertEquals("Spring Walk", ((TextView) list.getChildAt(0).findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("Under way", ((TextView) list.getChildAt(0).findViewById(R.id.txtStatus)).getText().toString());
        assertEquals("City Run Challenge", ((TextView) list.getChildAt(1).findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("Starts soon", ((TextView) list.getChildAt(1).findViewById(R.id.txtStatus)).getText().toString());
        assertEquals("Finished tournaments", ((TextView) list.getChildAt(2)).getText().toString());
        assertEquals("Winter Stroll", ((TextView) list.getChildAt(3).findViewById(R.id.txtTitle)).getText().toString());

        // Tapping the upcoming row opens the detail screen for that tournament, checked through
        // its title.
        list.getChildAt(1).performClick();
        settle(() -> destination(main) == R.id.frgTournamentDetail && text(main, R.id.txtTitle).equals("City Run Challenge"));
    }

    @Test
    public void joiningWithEnoughCoinsMakesTheUserAMemberAndTakesTheFee() throws Exception {
        // A wallet of 800 coins against a fee of 500.
        ActMain main = detail("spring-walk", "800");
        assertEquals("500", text(main, R.id.txtMembershipFee));
        assertEquals("Green Park Sports", text(main, R.id.txtSponsor));

        // Joining is confirmed when the membership card hides and the member list holds the user's
        // single row.
        find(main, R.id.txtMembership).performClick();
        settle(() -> find(main, R.id.cardMembership).getVisibility() == View.INVISIBLE
                && ((RecyclerView) find(main, R.id.rcyLeaderBoard)).getChildCount() == 1);
        // 800 minus the 500 fee leaves 300; compareTo is used because BigDecimal equals also
        // compares scale.
        assertEquals(0, new BigDecimal("300").compareTo(server.account(MOBILE).coins));
        assertTrue(shows(find(main, R.id.rcyLeaderBoard), "sara"));
    }

    @Test
    public void joiningWithoutEnoughCoinsShowsTheServersRefusal() throws Exception {
        // 100 coins is below the 500 fee, so the server refuses.
        ActMain main = detail("spring-walk", "100");
        find(main, R.id.txtMembership).performClick();
        settle(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast shows the server's message word for word, fee and balance included.
        assertEquals("You don't have enough coins to join: the fee is 500 coins and your wallet holds 100.",
                ShadowToast.getTextOfLatestToast());
        // A refused join takes nothing, and the membership card stays visible for another try.
        assertEquals(0, new BigDecimal("100").compareTo(server.account(MOBILE).coins));
        assertEquals(View.VISIBLE, find(main, R.id.cardMembership).getVisibility());
    }

    /** Signed in, on the tournament tab once its four rows are in. */
    private ActMain tournamentTab() throws Exception {
        // Signs in the phone's user without seeding activities or a username.
        signIn(MOBILE);
        ActMain main = Robolectric.buildActivity(ActMain.class).setup().get();
        navController(main).navigate(R.id.navigation_tournament);
        // Four children: two tournament rows, the finished-section header and one finished row.
        settle(() -> destination(main) == R.id.navigation_tournament
                && ((RecyclerView) find(main, R.id.rcyTournament)).getChildCount() == 4);
        return main;
    }

    /** Signed in with that many coins, on the page of that tournament. */
    private ActMain detail(String code, String coins) throws Exception {
        // No activities are seeded, so the user has no walks yet.
        walker(MOBILE, "sara");
        // Sets the app's stored user name to match the server account.
        prefs().edit().putString("UserName", "sara").commit();
        // Set before the activity is built, so the page and the join request both see this
        // balance.
        server.account(MOBILE).coins = new BigDecimal(coins);
        ActMain main = Robolectric.buildActivity(ActMain.class).setup().get();
        Bundle args = new Bundle();
        // The tournament code is passed as the "code" argument, which the detail fragment uses to
        // load the tournament.
        args.putString("code", code);
        navController(main).navigate(R.id.frgTournamentDetail, args);
        // The membership card showing means the tournament has loaded and the user is not yet a
        // member.
        settle(() -> destination(main) == R.id.frgTournamentDetail && find(main, R.id.cardMembership).getVisibility() == View.VISIBLE);
        return main;
    }

    /** A user known on the server by that username, with those activities; the last one signed in is the app's. */
    private void walker(String mobile, String username, Activity... walks) throws Exception {
        // Signing in also makes this mobile the app's current user, so later walkers replace
        // earlier ones.
        signIn(mobile);
        server.account(mobile).username = username;
        for (Activity walk : walks) {
            // An empty walks list seeds the account with no activity.
            server.addActivity(mobile, walk);
        }
    }

    /**
     * Text of a view found anywhere in the activity; cast to TextView, so the id must name one.
     */
    private static String text(FragmentActivity activity, int id) {
        return ((TextView) find(activity, id)).getText().toString();
    }
}
