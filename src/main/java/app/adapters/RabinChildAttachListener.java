/*
 * Resets the RabinRecycler's video view when the row it is tracking leaves the window. Attach
 * events are ignored.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.alnevia.adapters.RabinRecycler;

public final class RabinChildAttachListener implements RecyclerView.OnChildAttachStateChangeListener {
    public final RabinRecycler recycler;

    public RabinChildAttachListener(RabinRecycler recycler) {
        this.recycler = recycler;
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        View trackedView = recycler.trackedView;
        // trackedView may be null when nothing is tracked, and equals is called on it, so the null
        // test must come first.
        if (trackedView != null && trackedView.equals(view))
            recycler.resetVideoView();
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
    }
}
