/*
 * Wraps one untitled Dialog whose only content is a ProgressBar; show skips a second show while it
 * is up, hide leaves the dialog to show again, and dismiss ends it.
 */
package org.alnevia.samples;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A modal spinner shown while a screen waits for its data.
 */
public final class LoadingDialog {
    private final Dialog dialog;

    public LoadingDialog(Activity activity) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(activity));
        // Back and outside taps do not close it, so the screen must call hide or dismiss itself.
        dialog.setCancelable(false);
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void hide() {
        dialog.hide();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
