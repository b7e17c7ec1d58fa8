/*
 * Handles a click by running one of seven fixed actions, chosen by caseId, on a single target
 * object. Case 0 shows an error details dialog for the crash screen, whose copy button uses
 * CopyErrorListener. Cases 1 to 3 act on player controls from the exoplayer UI package. Cases 4
 * and 5 call into the m_2 and o8.k_2 targets. Any other caseId goes to ActMain.onViewClick.
 */
package listeners;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.google.android.exoplayer2.ui.c_2;

import d4.x0_2;

import org.alnevia.R;
import org.alnevia.activities.ActMain;

import q5.k_2;

import r5.m_2;

import t5.e0_2;

public final class SwitchClickListener implements View.OnClickListener {
    public final int caseId;
    public final Object target;

    public SwitchClickListener(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    // caseId selects which bound click handler runs.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                DefaultErrorActivity defaultErrorActivity = (DefaultErrorActivity) this.target;
                int activityFlag = DefaultErrorActivity.s;
                defaultErrorActivity.getClass();
                AlertDialog.Builder builder = new AlertDialog.Builder(defaultErrorActivity);
                AlertController.AlertParams params = builder.a;
                params.d = params.a.getText(R.string.customactivityoncrash_error_activity_error_details_title);
                // The dialog message is the same error details text that CopyErrorListener copies.
                params.f = w1.c_2.c(defaultErrorActivity, defaultErrorActivity.getIntent());
                // The close button has a null listener, so pressing it only dismisses the dialog.
                AlertDialog.Builder positiveButton = builder.setPositiveButton(R.string.customactivityoncrash_error_activity_error_details_close, null);
                CopyErrorListener copyErrorListener = new CopyErrorListener(defaultErrorActivity);
                AlertController.AlertParams buttonParams = positiveButton.a;
                buttonParams.k = buttonParams.a.getText(R.string.customactivityoncrash_error_activity_error_details_copy);
                // A second button, labelled with the copy string, copies the details through
                // CopyErrorListener.
                buttonParams.l = copyErrorListener;
                AlertDialog dialog = positiveButton.create();
                dialog.show();
                // The message view is looked up only after show(), because the dialog's views do
                // not exist before it is shown. A null result leaves the default text size.
                TextView textView = (TextView) dialog.findViewById(android.R.id.message);
                if (textView != null) {
                    // Unit 0 means pixels, which matches the pixel value that getDimension
                    // returns.
                    textView.setTextSize(0, defaultErrorActivity.getResources().getDimension(R.dimen.customactivityoncrash_error_activity_error_details_text_size));
                    return;
                }
                return;
            case 1:
                c_2.a((c_2) this.target);
                return;
            case 2:
                c_2 controlView = ((c_2.a_2) this.target).this$0$;
                x0_2 player = controlView.z0;
                // With no player attached, the click does nothing and the menu stays open.
                if (player != null) {
                    k_2 parameters = player.P();
                    x0_2 currentPlayer = controlView.z0;
                    int utilValue = e0_2.a;
                    // New parameters are built from the player's current ones and applied to the
                    // player.
                    currentPlayer.y(parameters.a().b(1).f(1).a());
                    String string = controlView.getResources().getString(R.string.exo_track_selection_auto);
                    // Slot 1 is set to the auto track-selection label so that the menu shows the
                    // new choice.
                    controlView.x.e[1] = string;
                    controlView.C.dismiss();
                    return;
                }
                return;
            case 3:
                c_2.f_2 settingHolder = (c_2.f_2) this.target;
                int holderValue = c_2.f_2.y;
                int position = settingHolder.c();
                c_2 settingsOwner = settingHolder.this$0;
                View settingsView = settingsOwner.R;
                RecyclerView.e_2 adapter;
                // Position 0 opens the y adapter, position 1 opens the A adapter, and any other
                // row just dismisses C.
                if (position == 0) {
                    settingsView.getClass();
                    adapter = settingsOwner.y;
                } else {
                    if (position != 1) {
                        settingsOwner.C.dismiss();
                        return;
                    }
                    settingsView.getClass();
                    adapter = settingsOwner.A;
                }
                settingsOwner.e(adapter, settingsView);
                return;
            case 4:
                m_2.a((m_2) this.target, view);
                return;
            case 5:
                ((o8.k_2) this.target).u();
                return;
            default:
                ActMain.onViewClick((ActMain) this.target, view);
                return;
        }
    }
}
