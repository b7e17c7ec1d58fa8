/*
 * Forwards a click to one of two static FrgContactUs handlers, passing the held fragment and the
 * clicked view.
 */
package org.alnevia.fragments;

import android.view.View;

/** Click listener that routes to one FrgContactUs handler, chosen by case index. */
public final class ContactUsClickListener implements View.OnClickListener {
    public final FrgContactUs contactUs;
    public final int caseIndex;

    public ContactUsClickListener(FrgContactUs contactUs, int caseIndex) {
        this.caseIndex = caseIndex;
        this.contactUs = contactUs;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                FrgContactUs.onSendClick(contactUs, view);
                break;
            // Every index except 0 lands here, so only 0 sends and any other value goes back.
            default:
                FrgContactUs.onBackClick(contactUs, view);
                break;
        }
    }
}
