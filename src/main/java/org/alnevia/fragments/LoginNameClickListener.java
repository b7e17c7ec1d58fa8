/*
 * Forwards a click to a static FrgLoginName handler for the avatar or for the next step, passing
 * the held fragment and the clicked view.
 */
package org.alnevia.fragments;

import android.view.View;

/** Click listener that routes to one FrgLoginName handler, chosen by case index. */
public final class LoginNameClickListener implements View.OnClickListener {
    public final FrgLoginName name;
    public final int caseIndex;

    public LoginNameClickListener(FrgLoginName name, int caseIndex) {
        this.caseIndex = caseIndex;
        this.name = name;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                FrgLoginName.handleAvatarClick(name, view);
                break;
            // Any index other than 0 triggers the next-step handler.
            default:
                FrgLoginName.handleNextClick(name, view);
                break;
        }
    }
}
