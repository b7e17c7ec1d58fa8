/*
 * A single click handler that dispatches on an integer type and casts target and item to whatever
 * that type expects. Type 0 reports a home list entry's type, type 1 asks for an order to be
 * deleted by its token, and every other value handles a tap on a video row. The second constructor
 * always picks type 0.
 */
package app.adapters;

import android.view.View;

import com.google.android.exoplayer2.ExoPlayer;
import listeners.ClickListener;
import org.alnevia.adapters.RabinAdapter;
import org.alnevia.adapters.RabinRecycler;
import org.alnevia.enums.MethodClick;
import org.alnevia.models.Order;
import org.alnevia.models.response.HomeList;

public final class MultiClickListener implements View.OnClickListener {
    // Selects which click handler runs in onClick
    public final int type;
    /**
     * Its class depends on type: a ClickListener for 0 and 1, a RabinRecycler otherwise. A
     * mismatch fails with a ClassCastException when clicked.
     */
    public final Object target;
    /**
     * A HomeList for type 0, an Order for type 1, and a RabinViewHolder for any other type.
     */
    public final Object item;
    public final int position;

    public MultiClickListener(int position, int type, Object target, Object item) {
        this.type = type;
        this.target = target;
        this.item = item;
        this.position = position;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                ClickListener mListener = (ClickListener) target;
                HomeList homeList = (HomeList) item;
                mListener.WhichClick(MethodClick.onClick, position, homeList.getType());
                return;
            }
            case 1: {
                ClickListener mListener = (ClickListener) target;
                Order order = (Order) item;
                // The "delete" tag, the order token and the position reach the listener together.
                mListener.WhichClick(MethodClick.onClick, "delete", order.getToken(), position);
                return;
            }
            default: {
                RabinRecycler recycler = (RabinRecycler) target;
                RabinAdapter.RabinViewHolder holder = (RabinAdapter.RabinViewHolder) item;
                // The tapped video is reported first; only then is playback stopped,
                // playVideo(false) called and the player released.
                holder.listener.WhichClick(MethodClick.onClick, "content", recycler.videos.get(position).getVideo());
                ExoPlayer player = recycler.player;
                if (player != null) {
                    player.stop();
                }
                recycler.playVideo(false);
                // The player is read again after playVideo(false) instead of reusing the earlier
                // reference, so release acts on whichever player the recycler holds at that point.
                ExoPlayer currentPlayer = recycler.player;
                if (currentPlayer != null) {
                    currentPlayer.release();
                }
                return;
            }
        }
    }

    /**
     * Fixes type to 0, which gives the same behavior as HomeListClickListener.
     */
    public MultiClickListener(ClickListener mListener, int position, HomeList item) {
        this.type = 0;
        this.target = mListener;
        this.position = position;
        this.item = item;
    }
}
