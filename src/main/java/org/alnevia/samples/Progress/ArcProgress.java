/*
 * Draws a grey track and a fill arc over it, both starting at 135 degrees, and writes the rounded
 * percentage at the centre. setProgress clamps the value and invalidates, so onDraw repaints with
 * the new sweep.
 */
package org.alnevia.samples.Progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A 270 degree arc that fills with the progress, 0 to 100, and shows it in the middle.
 */
public class ArcProgress extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress;

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 8 dp in pixels, for example 16 px at density 2.
        float stroke = 8 * getResources().getDisplayMetrics().density;
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(stroke);
        track.setColor(Color.LTGRAY);
        // The fill copies the track's style and width, so only its colour differs.
        fill.set(track);
        fill.setColor(Color.rgb(0x2E, 0x7D, 0x32));
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // Out-of-range values are clamped: 130 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Inset by the stroke width so the thick stroke is not clipped at the view's edges.
        float inset = track.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, 135, 270, false, track);
        // The sweep is a share of 270 degrees, for example 135 degrees at 50.
        canvas.drawArc(bounds, 135, 270 * progress / 100, false, fill);
        canvas.drawText(Math.round(progress) + "%", getWidth() / 2f, getHeight() / 2f, text);
    }
}
