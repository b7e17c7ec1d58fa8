package ru.tinkoff.scrollingpagerindicator;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for ru.tinkoff.scroller:pagerindicator's RecyclerViewAttacher, which no registry here
 * serves: one dot per adapter item, and the current dot is the item nearest the middle of the
 * RecyclerView (as a snap helper leaves it).
 */
public class RecyclerViewAttacher implements ScrollingPagerIndicator.PagerAttacher<RecyclerView> {
    private ScrollingPagerIndicator indicator;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter<?> adapter;
    private RecyclerView.AdapterDataObserver dataObserver;
    private RecyclerView.OnScrollListener scrollListener;

    public RecyclerViewAttacher() {
    }

    @Override
    public void attachToPager(ScrollingPagerIndicator indicator, RecyclerView pager) {
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("Set adapter before call attachToPager() method");
        }
        this.indicator = indicator;
        this.recyclerView = pager;
        this.adapter = pager.getAdapter();
        dataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                update();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                update();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                update();
            }
        };
        adapter.registerAdapterDataObserver(dataObserver);
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                update();
            }
        };
        pager.addOnScrollListener(scrollListener);
        update();
    }

    @Override
    public void detachFromPager() {
        adapter.unregisterAdapterDataObserver(dataObserver);
        recyclerView.removeOnScrollListener(scrollListener);
    }

    private void update() {
        indicator.setDotCount(adapter.getItemCount());
        float middle = recyclerView.getWidth() / 2f;
        View nearest = null;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            float distance = Math.abs((child.getLeft() + child.getRight()) / 2f - middle);
            if (nearest == null || distance < Math.abs((nearest.getLeft() + nearest.getRight()) / 2f - middle)) {
                nearest = child;
            }
        }
        if (nearest != null) {
            int position = recyclerView.getChildAdapterPosition(nearest);
            if (position != RecyclerView.NO_POSITION) {
                indicator.setCurrentPosition(position);
            }
        }
    }
}
