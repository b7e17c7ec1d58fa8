/*
 * Lays out RecyclerView items in a horizontal, reversed linear list. After each scroll step it
 * scales every attached child by its distance from the list's centre along the scroll axis. Items
 * near the middle stay full size, and those toward the edges shrink.
 */
package org.alnevia.samples;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CenterZoomLayoutManager extends LinearLayoutManager {

    public CenterZoomLayoutManager(Context context) {
        // the context argument is not used by this constructor
        super(null, HORIZONTAL, true);
    }

    @Override
    public final int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler,
                                          RecyclerView.State state) {
        if (getOrientation() == HORIZONTAL) {
            // The scroll runs first, so the child positions read below are the new ones.
            int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
            float midpoint = (float) (getWidth() / 2.f);
            float factor = 0.9f;
            float d0 = 0.0f;
            // Distance at which the smallest scale is reached; farther children are clamped to it.
            // Example: width 1000 gives midpoint 500 and d1 450, so a child centred at 275 has d
            // 225 and scale 1 - 0.3 * 225 / 450 = 0.85.
            float d1 = factor * midpoint;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                float childMidpoint = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.f;
                float d = Math.min(d1, Math.abs(midpoint - childMidpoint));
                // shrink children by up to 30% the farther they are from the center
                float scale =
                        1.f + (d - d0) * (-0.30f) / (d1 - d0);
                child.setScaleX(scale);
                child.setScaleY(scale);
            }
            return scrolled;
        }
        // Reports no movement when the list is not horizontal.
        return 0;
    }

    @Override
    public final int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler,
                                        RecyclerView.State state) {

        // Same as the horizontal case, but using top and bottom edges and the list height.
        if (getOrientation() == VERTICAL) {
            int scrolled = super.scrollVerticallyBy(dy, recycler, state);
            float midpoint = (float) (getHeight() / 2.f);
            float factor = 0.9f;
            float d0 = 0.0f;
            float d1 = factor * midpoint;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                float childMidpoint = (getDecoratedTop(child) + getDecoratedBottom(child)) / 2.f;
                float d = Math.min(d1, Math.abs(midpoint - childMidpoint));
                // shrink children by up to 30% the farther they are from the center
                float scale =
                        1.f + (d - d0) * (-0.30f) / (d1 - d0);
                child.setScaleX(scale);
                child.setScaleY(scale);
            }
            return scrolled;
        }
        return 0;
    }
}
