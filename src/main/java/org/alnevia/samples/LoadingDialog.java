package org.alnevia.samples;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

import org.alnevia.R;

/**
 * A modal progress indicator shown while a request runs; show(), hide() and dismiss() are
 * Dialog's own.
 */
public final class LoadingDialog extends Dialog {
    public LoadingDialog(Activity activity) {
        super(activity, R.style.RayaDialog_1);
        setCancelable(false);
        setContentView(new ProgressBar(activity));
    }
}
