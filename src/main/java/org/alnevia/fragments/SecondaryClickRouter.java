/*
 * Dispatches view clicks to static handlers on fragment classes by an index fixed at construction,
 * forming a second routing table next to FragmentClickRouter. Each handler gets the stored
 * listener cast to its own class plus the clicked view. Indexes 0 to 19 have explicit cases, and
 * every other value runs FrgTransaction.onBackClick, which pops the navigation back stack.
 */
package org.alnevia.fragments;

import android.app.Dialog;
import android.view.View;

public final class SecondaryClickRouter implements View.OnClickListener {
    public final int index;
    /**
     * Holds a fragment for most indexes and a Dialog for index 15; both implement
     * View.OnCreateContextMenuListener, which is why the field uses that type.
     */
    public final View.OnCreateContextMenuListener listener;

    public SecondaryClickRouter(View.OnCreateContextMenuListener listener, int index) {
        this.index = index;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        View.OnCreateContextMenuListener listener = this.listener;
        // Several fragments also appear in FragmentClickRouter under other indexes, so a handler
        // is identified by the router class and the index together, not by the index alone.
        switch (index) {
            case 0:
                FrgActivityHistory.openRegistered(((FrgActivityHistory)listener), view);
                return;
            case 1:
                FrgCart.openPaymentResult(((FrgCart)listener), view);
                return;
            case 2:
                FrgFinishPedometer.onFinishClick(((FrgFinishPedometer)listener), view);
                return;
            case 3:
                FrgFriends.onBackClicked(((FrgFriends)listener), view);
                return;
            case 4:
                FrgGift.onBackClicked(((FrgGift)listener), view);
                return;
            case 5:
                FrgHelpCategory.onBackClick(((FrgHelpCategory)listener), view);
                return;
            case 6:
                FrgLoginAge.onBackClick(((FrgLoginAge)listener), view);
                return;
            case 7:
                FrgLoginCode.submitCode(((FrgLoginCode)listener), view);
                return;
            case 8:
                FrgLoginInputBmi.onNextClick(((FrgLoginInputBmi)listener), view);
                return;
            case 9:
                FrgLoginPhoneNumber.onPrivacyClick(((FrgLoginPhoneNumber)listener), view);
                return;
            case 10:
                FrgMessage.onBackClick(((FrgMessage)listener), view);
                return;
            case 11:
                FrgOptimizeBattery.navigateBack(((FrgOptimizeBattery)listener), view);
                return;
            case 12:
                FrgQrCode.navigateBack(((FrgQrCode)listener), view);
                return;
            case 13:
                FrgRabin.onSettingsClick(((FrgRabin)listener), view);
                return;
            case 14:
                FrgSendCoin.onSendClick(((FrgSendCoin)listener), view);
                return;
            case 15:
                // Only case here that casts to Dialog; the listener stored with index 15 must be
                // the dialog itself.
                FrgSendCoin.dismissStatusDialog(((Dialog)listener), view);
                return;
            case 16:
                FrgStepCounterMap.onTestCancelClick(((FrgStepCounterMap)listener), view);
                return;
            case 17:
                FrgStore.openCategorySearch(((FrgStore)listener), view);
                return;
            case 18:
                FrgStoreCategory.onChildCategoryClick(((FrgStoreCategory)listener), view);
                return;
            case 19:
                FrgTournament.onSettingsClick(((FrgTournament)listener), view);
                return;
            default:
                // Default covers index 20 and every out-of-range value; the listener must then be
                // an FrgTransaction or the cast throws ClassCastException.
                FrgTransaction.onBackClick(((FrgTransaction)listener), view);
        }
    }
}
