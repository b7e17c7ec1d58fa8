package ru.tinkoff.scrollingpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for ru.tinkoff.scroller:pagerindicator's ScrollingPagerIndicator, which no registry
 * here serves: a row of page dots, the current one drawn larger and darker. A PagerAttacher keeps
 * the dot count and the current page in step with the pager.
 */
public class ScrollingPagerIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotSize;
    private int dotCount;
    private int currentPosition;
    private PagerAttacher<?> currentAttacher;

    public ScrollingPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotSize = 6 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Detaches from the pager it followed before, then follows this one.
     */
    public <T> void attachToPager(T pager, PagerAttacher<T> attacher) {
        detachFromPager();
        attacher.attachToPager(this, pager);
        currentAttacher = attacher;
    }

    public void detachFromPager() {
        if (currentAttacher != null) {
            currentAttacher.detachFromPager();
            currentAttacher = null;
        }
    }

    public void setDotCount(int count) {
        dotCount = count;
        currentPosition = Math.max(0, Math.min(currentPosition, count - 1));
        requestLayout();
        invalidate();
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (Math.max(dotCount, 1) * dotSize * 2);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) (dotSize * 2), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float start = (getWidth() - dotCount * dotSize * 2) / 2f + dotSize;
        for (int i = 0; i < dotCount; i++) {
            boolean current = i == currentPosition;
            paint.setColor(current ? 0xFF555555 : 0xFFBBBBBB);
            canvas.drawCircle(start + i * dotSize * 2, getHeight() / 2f, current ? dotSize * 0.7f : dotSize * 0.45f, paint);
        }
    }

    /**
     * Connects the indicator to one kind of pager.
     */
    public interface PagerAttacher<T> {
        void attachToPager(ScrollingPagerIndicator indicator, T pager);

        void detachFromPager();
    }
}
