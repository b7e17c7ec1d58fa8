package com.irozon.sneaker;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the Sneaker alert library (com.irozon.sneaker), which no registry serves: a red
 * banner with the message at the top of the screen's content, optionally hidden after a
 * while, with a click listener.
 */
public final class Sneaker {
    private final Activity activity;
    private String message = "";
    private boolean autoHide = true;
    private View.OnClickListener clickListener;
    private TextView view;

    private Sneaker(Activity activity) {
        this.activity = activity;
    }

    public static Sneaker with(Fragment fragment) {
        return new Sneaker(fragment.requireActivity());
    }

    public static Sneaker with(Activity activity) {
        return new Sneaker(activity);
    }

    public Sneaker setMessage(String message) {
        this.message = message;
        return this;
    }

    public Sneaker autoHide(boolean autoHide) {
        this.autoHide = autoHide;
        return this;
    }

    public Sneaker setOnSneakerClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    /**
     * Shows the banner in the error colour.
     */
    public Sneaker sneakError() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        view = new TextView(activity);
        view.setText(message);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0xC6, 0x28, 0x28));
        view.setPadding(32, 48, 32, 32);
        view.setOnClickListener(clickListener);
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        if (autoHide) {
            view.postDelayed(this::hide, 3000);
        }
        return this;
    }

    public void hide() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
