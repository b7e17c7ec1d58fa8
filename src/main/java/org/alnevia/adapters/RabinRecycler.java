package org.alnevia.adapters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import java.util.ArrayList;

import org.alnevia.models.response.Rabin;

import app.adapters.MultiClickListener;
import app.adapters.RabinChildAttachListener;
import app.adapters.RabinScrollListener;

/**
 * The blog feed's list: one ExoPlayer plays the video of the row most in view. Its player view is
 * moved into that row's media box once the clip is ready, over the row's cover image; a tap on the
 * playing row opens the video full screen.
 */
public final class RabinRecycler extends RecyclerView {
    public ArrayList<Rabin> videos = new ArrayList<>();
    /** The row the player belongs to, and that row's cover image. */
    public View trackedView;
    public View overlayView;
    /**
     * One player view is shared by every row. It has no parent while no row holds it.
     */
    public final StyledPlayerView playerView;
    public ExoPlayer player;
    private FrameLayout mediaContainer;
    /**
     * NO_POSITION means nothing is playing; playVideo skips a target equal to the current value.
     */
    private int playPosition = NO_POSITION;

    public RabinRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
        playerView = new StyledPlayerView(context);
        // No controls are shown, so taps reach the row's click listener instead.
        playerView.setUseController(false);
        initPlayer();
        addOnScrollListener(new RabinScrollListener(this));
        addOnChildAttachStateChangeListener(new RabinChildAttachListener(this));
    }

    /**
     * Builds a new player; called once at creation and again after the screen released it.
     */
    public void initPlayer() {
        // Each call builds a new player and attaches it to the view. Any earlier player is not
        // released here.
        player = new ExoPlayer.Builder(getContext()).build();
        playerView.setPlayer(player);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // Attaches the view only once the clip is ready, so the cover stays in place while
                // loading. The parent check stops a second add (which throws) when the state
                // returns to ready, for example after buffering.
                if (playbackState == Player.STATE_READY && mediaContainer != null && playerView.getParent() == null) {
                    mediaContainer.addView(playerView);
                    playerView.setVisibility(VISIBLE);
                    overlayView.setVisibility(GONE);
                }
            }
        });
    }

    public void setMediaObjects(ArrayList<Rabin> videos) {
        this.videos = videos;
    }

    /**
     * The row to play: the last one at the end of the list, else whichever of the first two
     * visible rows shows more of itself.
     */
    public int getVideoIndex(boolean isEndOfList) {
        // For an empty list this is -1, which playVideo ignores.
        if (isEndOfList) return videos.size() - 1;
        LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
        int start = manager.findFirstVisibleItemPosition();
        // Only the first two visible rows compete. For example, with rows 4 to 6 visible, 4 and 5
        // are compared.
        int end = Math.min(manager.findLastVisibleItemPosition(), start + 1);
        // With nothing visible, start is -1 and 0 is returned. With one visible row, that row is
        // returned.
        if (start < 0 || end <= start) return Math.max(start, 0);
        // On a tie the upper row wins.
        return visibleHeight(start) >= visibleHeight(end) ? start : end;
    }

    private int visibleHeight(int position) {
        // getChildAt counts attached children, so the adapter position is shifted by the first
        // visible one.
        View child = getChildAt(position - ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition());
        if (child == null) return 0;
        // The height is clipped to the list. For example, top -100 and bottom 300 in a list 1000
        // high gives 300.
        return Math.min(child.getBottom(), getHeight()) - Math.max(child.getTop(), 0);
    }

    /**
     * Starts the video of the row getVideoIndex picks, unless it is already the one playing.
     */
    public void playVideo(boolean isEndOfList) {
        int target = getVideoIndex(isEndOfList);
        // -1 means no row. A target equal to playPosition is already playing, so scrolling does
        // not restart it.
        if (target < 0 || target == playPosition) return;
        resetVideoView();
        // Set before the row lookup, so if the child is missing this target stays marked and is
        // skipped until a reset.
        playPosition = target;
        View child = getChildAt(target - ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition());
        if (child == null) return;
        // Rows must keep their view holder as the view tag. Without it, the position is cleared so
        // a later call can retry.
        RabinAdapter.RabinViewHolder holder = (RabinAdapter.RabinViewHolder) child.getTag();
        if (holder == null) {
            playPosition = NO_POSITION;
            return;
        }
        trackedView = holder.root;
        overlayView = holder.coverImage;
        mediaContainer = holder.mediaContainer;
        // Only the playing row carries a click listener; resetVideoView removes it.
        trackedView.setOnClickListener(new MultiClickListener(target, 2, this, holder));
        // The view is moved into the row by the STATE_READY listener, not here.
        player.setMediaItem(MediaItem.fromUri(videos.get(target).getVideo()));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    /**
     * Takes the player view out of its row and shows that row's cover again.
     */
    public void resetVideoView() {
        ViewGroup parent = (ViewGroup) playerView.getParent();
        if (parent != null) parent.removeView(playerView);
        // Kept INVISIBLE while detached until the next clip is ready.
        playerView.setVisibility(INVISIBLE);
        if (trackedView != null) trackedView.setOnClickListener(null);
        if (overlayView != null) overlayView.setVisibility(VISIBLE);
        // Cleared so a late STATE_READY cannot put the view back into the old row.
        mediaContainer = null;
        playPosition = NO_POSITION;
    }
}
