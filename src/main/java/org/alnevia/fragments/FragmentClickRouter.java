/*
 * Dispatches view clicks to static handlers on many fragment classes, picked by an index fixed at
 * construction. Each handler receives the stored listener, cast back to the handler's own class,
 * together with the clicked view. One instance is created per clickable view with a matching index
 * and listener, so a single listener type serves every button. Indexes 0 to 18 have their own
 * cases and every other value takes the default route.
 */
package org.alnevia.fragments;

import android.app.Dialog;
import android.view.View;

public final class FragmentClickRouter implements View.OnClickListener {
    /**
     * Read on each click and never changed after construction; the listener's real class must
     * match the case this index selects.
     */
    public final int index;
    /**
     * Typed as View.OnCreateContextMenuListener because both androidx Fragment and Dialog
     * implement that interface, so one field can hold either kind of owner.
     */
    public final View.OnCreateContextMenuListener listener;

    public FragmentClickRouter(View.OnCreateContextMenuListener listener, int index) {
        this.index = index;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        View.OnCreateContextMenuListener listener = this.listener;
        switch (index) {
            case 0:
                FrgActivityDetail.navigateBack(((FrgActivityDetail)listener), view);
                return;
            case 1:
                FrgActivityHistory.goBack(((FrgActivityHistory)listener), view);
                return;
            case 2:
                FrgActivityNotRegistered.onRegisterClick(((FrgActivityNotRegistered)listener), view);
                return;
            case 3:
                FrgContactUs.onContactClick(((FrgContactUs)listener), view);
                return;
            case 4:
                FrgFirst.onFirstClick(((FrgFirst)listener), view);
                return;
            case 5:
                FrgFriends.onCopyClicked(((FrgFriends)listener), view);
                return;
            case 6:
                FrgGift.onNextClicked(((FrgGift)listener), view);
                return;
            case 7:
                FrgHelp.onBackClick(((FrgHelp)listener), view);
                return;
            case 8:
                FrgLeaderBoard.navigateBack(((FrgLeaderBoard)listener), view);
                return;
            case 9:
                FrgLoginAge.onNextClick(((FrgLoginAge)listener), view);
                return;
            case 10:
                FrgLoginInputBmi.onSkipClick(((FrgLoginInputBmi)listener), view);
                return;
            case 11:
                FrgLoginName.handleGalleryClick(((FrgLoginName)listener), view);
                return;
            case 12:
                FrgLoginPhoneNumber.onNextClick(((FrgLoginPhoneNumber)listener), view);
                return;
            case 13:
                FrgPaymentResult.onBackClick(((FrgPaymentResult)listener), view);
                return;
            case 14:
                FrgQrCode.restartPreview(((FrgQrCode)listener), view);
                return;
            case 15:
                // Index 15 is the only case here whose listener is a Dialog rather than a
                // fragment; a fragment passed with this index throws ClassCastException.
                FrgSendCoin.dismissInquiryDialog(((Dialog)listener), view);
                return;
            case 16:
                FrgShowProfile.goBack(((FrgShowProfile)listener), view);
                return;
            case 17:
                FrgStepCounterMap.onStopButtonClick(((FrgStepCounterMap)listener), view);
                return;
            case 18:
                FrgStore.openCart(((FrgStore)listener), view);
                return;
            // Default covers index 19 and any out-of-range value, so such an index reaches
            // FrgTournament.onProfileClick and succeeds only if the listener is an FrgTournament.
            default:
                FrgTournament.onProfileClick(((FrgTournament)listener), view);
        }
    }
}
