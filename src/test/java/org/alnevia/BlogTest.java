/*
 * Drives the blog tab against the stub server. Each test signs in, builds ActMain, opens the feed
 * through openFeed, and then checks the badge, paging, row binding, the full-screen player or the
 * author's profile. Waits go through settle, or through playUntil when video playback needs the
 * looper's clock to move. Video URLs come from the stub's base URL, with /fa/api/ replaced by the
 * media path.
 */
package org.alnevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.alnevia.activities.ActMain;
import org.alnevia.adapters.RabinAdapter;
import org.alnevia.adapters.RabinRecycler;
import org.alnevia.fragments.FrgShowVideo;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The blog feed (tab navigation_rabin) with its inline video, its paging, and the full-screen video.
 */
public class BlogTest extends AppTest {
    /**
     * Every test signs in with this number, so each one starts with the same account on the stub.
     */
    private static final String MOBILE = "09125550014";

    @Test
    public void theFeedShowsTheNewestPostsPlaysTheFirstVideoAndClearsTheBadge() throws Exception {
        signIn(MOBILE);
        ActMain main = Robolectric.buildActivity(ActMain.class).setup().get();
        BottomNavigationView bottomNav = main.findViewById(R.id.bottomNav);
        // The badge appears only after the start-up fetch answers, so the test waits for it.
        settle(() -> bottomNav.getBadge(R.id.navigation_rabin) != null);
        // The badge shows 25, the same id that is stored as BlogId once the feed opens.
        assertEquals(25, bottomNav.getBadge(R.id.navigation_rabin).getNumber());

        RabinRecycler feed = openFeed(main);
        // The first page holds 20 posts.
        assertEquals(20, feed.getAdapter().getItemCount());
        assertTrue(shows(feed, "Warm up before a long walk"));
        assertTrue(shows(feed, "Reza Karimi"));
        // Opening the feed saves the newest post's id, and the next start compares against it.
        assertEquals("25", prefs().getString("BlogId", ""));
        // the newest post is a video: the list plays it in its row
        playUntil(() -> feed.player.getCurrentMediaItem() != null);
        assertEquals(server.baseUrl().replace("/fa/api/", "/fa/media/video/blog-25.mp4"),
                feed.player.getCurrentMediaItem().localConfiguration.uri.toString());

        // the next start finds no post newer than the one seen
        ActMain again = Robolectric.buildActivity(ActMain.class).setup().get();
        // The pref Message being set marks that the second start has loaded before its badge is
        // checked.
        settle(() -> prefs().getString("Message", null) != null);
        assertNull(((BottomNavigationView) again.findViewById(R.id.bottomNav)).getBadge(R.id.navigation_rabin));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageAndNothingAfterTheLast() throws Exception {
        signIn(MOBILE);
        ActMain main = Robolectric.buildActivity(ActMain.class).setup().get();
        RabinRecycler feed = openFeed(main);
        // Row 19 is the last of the 20, and reaching it asks for page 2, giving 20 + 5 = 25 rows.
        feed.scrollToPosition(19);
        playUntil(() -> feed.getAdapter().getItemCount() == 25);
        feed.scrollToPosition(24);
        playUntil(() -> shows(feed, "Welcome to the AlneVia blog"));
        // page 2 had no next link: a third page would be refused with "Invalid page."
        long later = System.currentTimeMillis() + 1000;
        // A second of looper time would let a third-page request answer if one were made. The
        // count staying 25 with no "Invalid page." shows that none was sent.
        playUntil(() -> System.currentTimeMillis() > later);
        assertEquals(25, feed.getAdapter().getItemCount());
        assertFalse(shows(main.getWindow().getDecorView(), "Invalid page."));

        // pulled to refresh: the first page again, newest first
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeRefreshLayout);
        // This sets the spinner and calls the layout's refresh listener directly, as a real pull
        // would.
        pullToRefresh(swipe);
        // The refresh is done once the spinner is off and the list is back to the first page's 20
        // rows.
        playUntil(() -> !swipe.isRefreshing() && feed.getAdapter().getItemCount() == 20);
        feed.scrollToPosition(0);
        playUntil(() -> shows(feed, "Warm up before a long walk"));
    }

    @Test
    public void aRecycledPostShowsItsOwnAuthorPictureAndVolumeIcon() throws Exception {
        signIn(MOBILE);
        ActMain main = Robolectric.buildActivity(ActMain.class).setup().get();
        RabinRecycler feed = openFeed(main);
        RabinAdapter adapter = (RabinAdapter) feed.getAdapter();
        // the newest post: a video by an author with a built-in avatar
        RabinAdapter.RabinViewHolder row = (RabinAdapter.RabinViewHolder) holder(feed, 0);
        assertNotNull(row.avatarImage.getDrawable());
        assertEquals(View.VISIBLE, row.volumeIcon.getVisibility());
        // reused for a picture post whose author has no avatar, then for the video again
        adapter.rabins.get(1).getAuthor().setAvatar("");
        adapter.bindViewHolder(row, 1);
        assertNull(row.avatarImage.getDrawable());
        assertEquals(View.GONE, row.volumeIcon.getVisibility());
        // Binding back to the video row proves the icon is made visible again, not just hidden.
        adapter.bindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.volumeIcon.getVisibility());
    }

    @Test
    public void aVideoPostOpensTheFullScreenPlayerWithItsToggles() throws Exception {
        signIn(MOBILE);
        ActivityController<ActMain> controller = Robolectric.buildActivity(ActMain.class).setup();
        ActMain main = controller.get();
        RabinRecycler feed = openFeed(main);
        // trackedView is set only once the feed has picked its video row, so the test waits before
        // tapping it.
        playUntil(() -> feed.trackedView != null);
        feed.trackedView.performClick();
        playUntil(() -> destination(main) == R.id.frgShowVideo && shown(main).getView() != null);

        ExoPlayer player = ((FrgShowVideo) shown(main)).getVideoPlayer();
        assertEquals(server.baseUrl().replace("/fa/api/", "/fa/media/video/blog-25.mp4"),
                player.getCurrentMediaItem().localConfiguration.uri.toString());
        // The volume button toggles between 0 and 1.
        main.findViewById(R.id.exo_volume).performClick();
        assertEquals(0f, player.getVolume(), 0f);
        main.findViewById(R.id.exo_volume).performClick();
        assertEquals(1f, player.getVolume(), 0f);

        // Playback must be running before the play toggle is tested.
        playUntil(player::isPlaying);
        assertEquals(View.VISIBLE, main.findViewById(R.id.playerView).getVisibility());
        main.findViewById(R.id.exo_play).performClick();
        assertFalse(player.getPlayWhenReady());
        main.findViewById(R.id.exo_play).performClick();
        assertTrue(player.getPlayWhenReady());

        // the app goes to the background and comes back: the video plays on
        controller.pause().stop();
        controller.start().resume();
        playUntil(player::isPlaying);
    }

    @Test
    public void aVideoThatCannotBeLoadedSaysSo() throws Exception {
        signIn(MOBILE);
        ActMain main = Robolectric.buildActivity(ActMain.class).setup().get();
        Bundle args = new Bundle();
        args.putString("url", server.baseUrl().replace("/fa/api/", "/fa/media/video/missing.avi"));
        // Opening the player directly with a "url" argument skips the feed.
        navController(main).navigate(R.id.frgShowVideo, args);
        playUntil(() -> shows(main.getWindow().getDecorView(), main.getString(R.string.rabin_video_error)));
        // After the error, no dialog, such as a loading one, may still be showing over it.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void thePostsAuthorOpensTheirProfile() throws Exception {
        signIn(MOBILE);
        ActMain main = Robolectric.buildActivity(ActMain.class).setup().get();
        RabinRecycler feed = openFeed(main);
        ((RabinAdapter.RabinViewHolder) feed.findViewHolderForAdapterPosition(0)).authorLayout.performClick();
        settle(() -> destination(main) == R.id.frgShowProfile && shows(find(main, R.id.txtName), "Reza Karimi"));
        // The profile is opened with the author's username as the "user" argument.
        assertEquals("coach.reza", navController(main).getCurrentBackStackEntry().getArguments().getString("user"));
        assertTrue(shows(find(main, R.id.txtBio), "Running coach. Notes on health for walkers and runners."));
        assertEquals(View.GONE, find(main, R.id.cardEitProfile).getVisibility());
    }

    /** Opens the blog tab and waits for the first page. */
    private static RabinRecycler openFeed(ActMain main) {
        main.findViewById(R.id.navigation_rabin).performClick();
        // The tab's list and adapter can appear later than the tap, hence the null checks before
        // counting rows.
        settle(() -> main.findViewById(R.id.rcyRabin) != null
                && ((RecyclerView) main.findViewById(R.id.rcyRabin)).getAdapter() != null
                && ((RecyclerView) main.findViewById(R.id.rcyRabin)).getAdapter().getItemCount() > 0);
        assertEquals(R.id.navigation_rabin, destination(main));
        return main.findViewById(R.id.rcyRabin);
    }

    /**
     * As settle, but the main looper's clock moves on too: the feed starts its video after half a
     * second, and the player times its work by that clock.
     */
    private static void playUntil(BooleanSupplier condition) throws InterruptedException {
        // This gives up sooner than settle, after 15 seconds instead of 30.
        long end = System.currentTimeMillis() + 15_000;
        do {
            // idleFor moves the looper's clock on 50 ms each pass, so delayed work such as the
            // half-second video start runs after about ten passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app did not get there in time");
            }
        } while (!condition.getAsBoolean());
    }
}
