package org.alnevia.samples;

import android.graphics.RectF;

/**
 * Pairs an AutoResizeTextView with a reusable RectF that starts empty, with all four edges at
 * zero.
 */
public final class TextBoundsHolder {

    public final RectF textBounds;
    public final AutoResizeTextView textView;

    public TextBoundsHolder(final AutoResizeTextView textView) {
        this.textView = textView;
        this.textBounds = new RectF();
    }
}
