/*
 * LinearLayout with the id mainLayout that fills its parent's width, wraps its content's height,
 * and places a supplied custom view as its first child.
 */
package ui.sneaker;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import org.alnevia.R;

import ub.g_2;

public final class SneakerLayout extends LinearLayout {
    public final int hiddenOffset;

    public final void setCustomView(View view) {
        g_2.g("view", view);
        // Index 0 puts the custom view before any children already present.
        this.addView(view, 0);
    }

    public SneakerLayout(Context context) {
        super(context);
        this.setId(R.id.mainLayout);
        this.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        this.hiddenOffset = -100000;
    }
}
