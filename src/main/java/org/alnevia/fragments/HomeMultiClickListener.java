/*
 * Forwards a click to a static handler on one of several fragments, passing two values captured at
 * construction plus the clicked view. Both values are stored as Object and cast in each branch.
 * The caller must pair each index with values of matching types, or the cast throws
 * ClassCastException.
 */
package org.alnevia.fragments;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import org.alnevia.models.Banner;
import org.alnevia.models.User;
import org.alnevia.models.response.Config;

/** Click listener holding two captured values, handled by case index. */
public final class HomeMultiClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object argument;
    public final int caseIndex;

    public HomeMultiClickListener(Object owner, int caseIndex, Object argument) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                FrgHome$getBannerList$1.onBannerClick((FrgHome) owner, (Banner) argument, view);
                break;
            case 1:
                FrgHome.onDialogConfirmClick((FrgHome) owner, (Dialog) argument, view);
                break;
            case 2:
                FrgLoginGender.selectFemale((FrgLoginGender) owner, (User) argument, view);
                break;
            case 3:
                FrgShowVideo.toggleVolume((FrgShowVideo) owner, (ImageView) argument, view);
                break;
            // For any index outside 0 to 3, the roles swap: owner must be a Config.Update and
            // argument must be the FrgSplash.
            default:
                FrgSplash.onUpdateLinkClick((Config.Update) owner, (FrgSplash) argument, view);
                break;
        }
    }
}
