/*
 * Robolectric tests of the activity history in ActMain. Walks are seeded on the test server with
 * start times relative to today, Home's activity card is tapped, and the totals, day bars and
 * lists are compared with sums worked out from the seeded figures. history() only opens the
 * screen; openHistory also waits for both lists' adapters; fullList adds 25 daily walks and opens
 * the paged list. server.delay and server.fail hold back or break single answers, to check that
 * late or failed requests leave the right rows and spinner state. waitFor gives delayed answers
 * time to arrive before the asserts.
 */
package org.alnevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.time.LocalDate;
import java.time.ZoneId;

import org.alnevia.activities.ActMain;
import org.alnevia.samples.Line;
import org.junit.Test;
import org.robolectric.Robolectric;

import stub.Activity;

/**
 * The activity history reached from Home: daily bars and totals over 7/15/30/60 days, the full
 * paged list, and one activity's detail.
 */
public class HistoryTest extends AppTest {
    private static final String MOBILE = "09121234567";

    /** An activity started at 10:00 that many days ago (steps x 0.04 coins). */
    private void walk(int daysAgo, int hour, long time, int step, int distance) {
        // The start is computed from today's date in the system time zone, so "days ago" lines up
        // with calendar days whenever the test runs.
        long start = LocalDate.now().minusDays(daysAgo).atTime(hour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        server.addActivity(MOBILE, new Activity(start, time, step, distance));
    }

    private void walksOverSeveralDays() {
        // The seven-day range holds today's two walks (3500 + 800 m, 5000 + 1000 steps) and the
        // one three days ago (1500 m, 2000 steps). The walk ten days ago joins at 15 days, and the
        // one forty days ago at 60 days.
        walk(0, 10, 1_800_000, 5000, 3500);
        walk(0, 8, 600_000, 1000, 800);
        walk(3, 10, 900_000, 2000, 1500);
        walk(10, 10, 1_200_000, 4000, 3000);
        walk(40, 10, 1_000_000, 3000, 2000);
    }

    /** Home, then its activity card, as the user opens the history. */
    private ActMain openHistory() {
        ActMain main = history();
        // The bars and the activity list fill from separate requests, so both adapters must be set
        // before a test reads either one.
        settle(() -> list(main, R.id.rcyActivityHistory).getAdapter() != null && list(main, R.id.rcyActivity).getAdapter() != null);
        return main;
    }

    /** The history screen just opened, its requests under way. */
    private static ActMain history() {
        // Nothing is waited for beyond the screen itself, so tests can delay or fail requests and
        // watch the screen while those are pending.
        ActMain main = Robolectric.buildActivity(ActMain.class).setup().get();
        settle(() -> main.findViewById(R.id.cardActivity) != null);
        main.findViewById(R.id.cardActivity).performClick();
        settle(() -> destination(main) == R.id.frgActivityHistory && main.findViewById(R.id.rcyActivityHistory) != null);
        return main;
    }

    /** A walk a day for 25 days, and the full list open on its first 20. */
    private ActMain fullList() throws Exception {
        signIn(MOBILE);
        for (int day = 0; day < 25; day++) {
            // Day d gets 1000 + d steps. The newest walk (today) has 1000 and the oldest, 24 days
            // ago, has 1024, which identifies rows in the paging tests.
            walk(day, 10, 600_000, 1000 + day, 700 + day);
        }
        ActMain main = openHistory();
        main.findViewById(R.id.cardMoreActivity).performClick();
        // The first page is 20 rows, matching page_size=20 in the paged request.
        settle(() -> destination(main) == R.id.frgActivityRegistered && list(main, R.id.rcyActivity).getAdapter().getItemCount() == 20);
        return main;
    }

    private static String text(ActMain main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(ActMain main, int id) {
        return main.findViewById(id);
    }

    private static View row(RecyclerView list, int position) {
        // Rows are bound lazily. Waiting for the view holder avoids a null before the list has
        // laid out that position.
        settle(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theHistoryShowsTheLastSevenDaysTotalsBarsAndLatestActivities() throws Exception {
        signIn(MOBILE);
        walksOverSeveralDays();
        ActMain main = openHistory();
        // today and three days ago; the walks 10 and 40 days ago are outside the range
        assertEquals("5800 m", text(main, R.id.totalDistance));
        assertEquals("8000 steps", text(main, R.id.totalStep));
        // Coins are 8000 × 0.04 = 320, and the calorie total comes to the same 320.
        assertEquals("320", text(main, R.id.totalCalories));
        assertEquals("320 coins", text(main, R.id.totalCoin));
        RecyclerView bars = list(main, R.id.rcyActivityHistory);
        // Seven bars, one for each day of the range, days without walks included.
        assertEquals(7, bars.getAdapter().getItemCount());
        // today first, with its distance; three days ago shows its own
        assertTrue(shows(row(bars, 0), "4300"));
        // Positions count back from today, so position 3 is three days ago. Today's 4300 is 3500 +
        // 800.
        assertTrue(shows(row(bars, 3), "1500"));
        // The latest-activities list holds all five walks, including those outside the range.
        assertEquals(5, list(main, R.id.rcyActivity).getAdapter().getItemCount());
    }

    @Test
    public void switchingTheRangeAsksAgainAndRedraws() throws Exception {
        signIn(MOBILE);
        walksOverSeveralDays();
        ActMain main = openHistory();
        Spinner spinner = main.findViewById(R.id.spinner);
        // Position 1 is the 15-day range, and its answer is recognised by 15 bars.
        spinner.setSelection(1);
        settle(() -> list(main, R.id.rcyActivityHistory).getAdapter().getItemCount() == 15);
        // The walk ten days ago is added: 5800 + 3000 m, 8000 + 4000 steps, and 12000 × 0.04 = 480
        // coins.
        assertEquals("8800 m", text(main, R.id.totalDistance));
        assertEquals("12000 steps", text(main, R.id.totalStep));
        assertEquals("480 coins", text(main, R.id.totalCoin));
        // Position 3 is the 60-day range, which takes in the walk forty days ago: 10800 m and
        // 15000 steps. Its 600 calories equal 15000 × 0.04.
        spinner.setSelection(3);
        settle(() -> list(main, R.id.rcyActivityHistory).getAdapter().getItemCount() == 60);
        assertEquals("10800 m", text(main, R.id.totalDistance));
        assertEquals("15000 steps", text(main, R.id.totalStep));
        assertEquals("600", text(main, R.id.totalCalories));
    }

    @Test
    public void theBestDayIsMarkedAndADayPastTheGoalShowsAFullBar() throws Exception {
        signIn(MOBILE);
        walk(5, 10, 3_600_000, 15000, 12000);
        walk(0, 10, 1_800_000, 4000, 3000);
        ActMain main = openHistory();
        RecyclerView bars = list(main, R.id.rcyActivityHistory);
        // today first: 3000 m of the 10000 m goal; five days ago past the goal, the best day
        assertEquals(30f, ((Line) row(bars, 0).findViewById(R.id.linProgressBar)).fillPercent, 0f);
        // viewBackground marks the best day, so it is hidden on today's bar.
        assertEquals(View.INVISIBLE, row(bars, 0).findViewById(R.id.viewBackground).getVisibility());
        // 12000 m is 120% of the 10000 m goal, but the bar stops at 100, and this day carries the
        // best-day mark.
        assertEquals(100f, ((Line) row(bars, 5).findViewById(R.id.linProgressBar)).fillPercent, 0f);
        assertEquals(View.VISIBLE, row(bars, 5).findViewById(R.id.viewBackground).getVisibility());
    }

    @Test
    public void aFailedListShowsTheServersMessageAndStopsTheSpinner() throws Exception {
        signIn(MOBILE);
        // the list's answer comes after the day bars'
        server.delay("v2/activity/list/", 1000);
        // The list answer fails with a 400 and a message, and the test expects that message on
        // screen.
        server.fail("v2/activity/list/", 400, "The list is not available.");
        ActMain main = history();
        settle(() -> shows(main.getWindow().getDecorView(), "The list is not available."));
        // The refresh spinner must stop even though the list request failed.
        assertFalse(((SwipeRefreshLayout) main.findViewById(R.id.swipeRefresh)).isRefreshing());
    }

    @Test
    public void aRangeChosenWhileAnotherLoadsShowsOnlyItsOwnDays() throws Exception {
        signIn(MOBILE);
        walksOverSeveralDays();
        // the seven days' answer comes late, after the fifteen days'
        server.delay("v2/activity/history/?start=" + LocalDate.now().minusDays(6), 2000);
        ActMain main = history();
        settle(() -> list(main, R.id.rcyActivity).getAdapter() != null);
        ((Spinner) main.findViewById(R.id.spinner)).setSelection(1);
        settle(() -> list(main, R.id.rcyActivityHistory).getAdapter() != null);
        // Waits past the 2000 ms delay so the stale seven-day answer has arrived. It must not
        // replace the 15 bars or the 8800 m.
        waitFor(2500);
        RecyclerView bars = list(main, R.id.rcyActivityHistory);
        assertEquals(15, bars.getAdapter().getItemCount());
        assertEquals("8800 m", text(main, R.id.totalDistance));
        assertTrue(shows(row(bars, 0), "4300"));
    }

    @Test
    public void aRefreshWhileTheNextPageLoadsShowsTheFirstPageInOrder() throws Exception {
        // Only page 2 is held back. The first page arrives at once, and the next page is still
        // pending when the pull starts.
        server.delay("v2/activity/list/?page_size=20&page=2", 2000);
        ActMain main = fullList();
        RecyclerView activities = list(main, R.id.rcyActivity);
        // the next page is asked for, and the user pulls to refresh before it comes
        activities.scrollToPosition(19);
        // A short wait lets the scroll to the last row ask for page 2 before the pull.
        waitFor(200);
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeRefreshLayout);
        pullToRefresh(swipe);
        settle(() -> !swipe.isRefreshing());
        // After the delayed page 2 arrives, the list must still be only the refreshed first page:
        // 20 rows, newest first, with nothing appended.
        waitFor(2500);
        assertEquals(20, activities.getAdapter().getItemCount());
        activities.scrollToPosition(0);
        assertTrue(shows(row(activities, 0), "1000 steps"));
    }

    @Test
    public void theFullListPagesPastTwenty() throws Exception {
        ActMain main = fullList();
        RecyclerView activities = list(main, R.id.rcyActivity);
        // newest first
        assertTrue(shows(row(activities, 0), "1000 steps"));
        // Scrolling to the twentieth row asks for the next page. A count of 25 means page 2's five
        // rows were appended.
        activities.scrollToPosition(19);
        settle(() -> activities.getAdapter().getItemCount() == 25);
        activities.scrollToPosition(24);
        // The last row is the oldest walk, 24 days ago, with 1000 + 24 steps.
        assertTrue(shows(row(activities, 24), "1024 steps"));
    }

    @Test
    public void anActivityOpensWithItsOwnFigures() throws Exception {
        signIn(MOBILE);
        walksOverSeveralDays();
        ActMain main = openHistory();
        // the newest: today at 10:00, 5000 steps, 3500 m in half an hour
        row(list(main, R.id.rcyActivity), 0).findViewById(R.id.cardOK).performClick();
        settle(() -> destination(main) == R.id.frgActivityDetail && text(main, R.id.txtSteps).length() > 0);
        // 1,800,000 ms is thirty minutes, shown as hours:minutes:seconds without zero padding.
        assertEquals("0:30:0", text(main, R.id.txtTime));
        assertEquals("3500", text(main, R.id.txtTotalMeter));
        assertEquals("5000", text(main, R.id.txtSteps));
        // 200 = 5000 × 0.04, the same rate the coins use.
        assertEquals("200", text(main, R.id.txtCalorie));
    }

    @Test
    public void anActivityThatIsNotTheUsersShowsTheServersMessage() throws Exception {
        signIn(MOBILE);
        ActMain main = Robolectric.buildActivity(ActMain.class).setup().get();
        Bundle args = new Bundle();
        // An id the user has no activity under. The server answers with a message that names it.
        args.putString("id", "999");
        navController(main).navigate(R.id.frgActivityDetail, args);
        settle(() -> shows(main.getWindow().getDecorView(), "No activity with id 999."));
        // The figures stay empty when the detail request fails.
        assertEquals("", text(main, R.id.txtSteps));
    }
}
