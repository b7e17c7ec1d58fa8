/*
 * Dialog button handler that puts the crash error details of the error activity on the clipboard.
 * It then shows a short toast to confirm the copy.
 */
package listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.widget.Toast;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import org.alnevia.R;

public final class CopyErrorListener implements DialogInterface.OnClickListener {
    public final DefaultErrorActivity activity;

    public CopyErrorListener(DefaultErrorActivity defaultErrorActivity) {
        this.activity = defaultErrorActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int activityFlag = DefaultErrorActivity.s;
        DefaultErrorActivity defaultErrorActivity = this.activity;
        // The details are built from the activity's current intent each time the button is
        // pressed.
        String errorDetails = w1.c_2.c(defaultErrorActivity, defaultErrorActivity.getIntent());
        ClipboardManager clipboardManager = (ClipboardManager) defaultErrorActivity.getSystemService("clipboard");
        // When no clipboard service is available, nothing is copied and no toast appears.
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(ClipData.newPlainText(defaultErrorActivity.getString(R.string.customactivityoncrash_error_activity_error_details_clipboard_label), errorDetails));
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(defaultErrorActivity, R.string.customactivityoncrash_error_activity_error_details_copied, 0).show();
        }
    }
}
