/*
 * Acts on RabinRecycler whenever the list's scroll state changes. Once scrolling stops, it plays
 * the selected item's video or, for a non-video item, stops the player and resets the video view.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.alnevia.adapters.RabinRecycler;

import com.google.android.exoplayer2.ExoPlayer;

public final class RabinScrollListener extends RecyclerView.OnScrollListener {
    public final RabinRecycler recycler;

    public RabinScrollListener(RabinRecycler recycler) {
        this.recycler = recycler;
    }

    @Override
    public void onScrolled(RecyclerView rv, int dx, int dy) {
        super.onScrolled(rv, dx, dy);
    }

    @Override
    public void onScrollStateChanged(RecyclerView rv, int newState) {
        super.onScrollStateChanged(rv, newState);
        final RabinRecycler rabinRecycler = recycler;
        // An empty videos list is skipped because the index from getVideoIndex is used to read
        // from that list.
        if (rabinRecycler.videos.size() > 0) {
            // canScrollVertically(1) is false once the list cannot move further down, so isDown is
            // true at the bottom. It drives both getVideoIndex and playVideo.
            final boolean isDown = !rv.canScrollVertically(1);
            boolean isVideo = rabinRecycler.videos.get(rabinRecycler.getVideoIndex(isDown)).getVideo() != null;

            // the list has come to rest
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // show the overlay while the player view is not visible
                if ( rabinRecycler.overlayView != null && rabinRecycler.playerView.getVisibility() != View.VISIBLE) {
                    rabinRecycler.overlayView.setVisibility(View.VISIBLE);
                }

                if ( isVideo) {
                    rabinRecycler.playVideo(isDown);
                } else {
                    final ExoPlayer player = rabinRecycler.player;
                    // player may be null, so it is stopped only when present, and the view is
                    // reset either way.
                    if (player != null) player.stop();
                    rabinRecycler.resetVideoView();
                }
            }
        }
    }
}
