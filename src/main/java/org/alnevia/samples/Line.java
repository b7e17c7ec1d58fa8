/*
 * Draws a grey rounded bar that fills the view from the bottom up to fillPercent of its height.
 * setSize and setColor change the level or the paint and request a redraw.
 */
package org.alnevia.samples;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class Line extends View {
    public Paint paint;
    public float fillPercent = 5f;

    public Line(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.GRAY);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();

        // Example: h 200 and fillPercent 40 give top 120, so the bar covers the lower 80 pixels.
        // The corner radius w / 2 gives the bar round ends.
        float top = h - ((h * fillPercent) / 100f);
        canvas.drawRoundRect(0, top, w, h, w / 2, w / 2, paint);
    }

    public void setSize(int fillSize) {
        fillPercent = fillSize;
        // postInvalidate can be called off the UI thread.
        postInvalidate();
    }

    public void setColor(int color) {
        paint.setColor(color);
        postInvalidate();
    }
}
