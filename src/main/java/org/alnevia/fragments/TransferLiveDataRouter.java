/*
 * Acts as a LiveData Observer that forwards each value, with the callback stored at construction,
 * to a static dispatch method on a fragment chosen by the selector. It is one of several routing
 * tables alongside FragmentLiveDataRouter and WalletLiveDataRouter, and one fragment can appear in
 * more than one of them under different selectors. The router class and selector a caller picks
 * therefore decide which handler sees the value. Selectors 0 to 28 have their own cases and every
 * other value uses the default.
 */
package org.alnevia.fragments;

import androidx.lifecycle.Observer;

public final class TransferLiveDataRouter implements Observer {
    /**
     * Fixed at construction; an out-of-range value still dispatches, through the default branch.
     */
    public final int selector;
    /**
     * Handed to the chosen dispatcher untouched; this router never invokes it.
     */
    public final tb.l_2 callback;

    public TransferLiveDataRouter(int selector, tb.l_2 callback) {
        this.selector = selector;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        int selector = this.selector;
        tb.l_2 callback = this.callback;
        // FrgPaymentAddress has four consecutive routes (21 to 24) and FrgEditProfile three, each
        // for a different stream; every dispatcher takes the same callback and Object value, so
        // swapped selectors raise no error here and the wrong handler receives the result.
        switch (selector) {
            case 0:
                FrgActivityHistory.dispatchActivityList(callback, value);
                return;
            case 1:
                FrgActivityNotRegistered.dispatchActivityNotRegistered(callback, value);
                return;
            case 2:
                FrgActivityNotRegistered.dispatchActivityNotRegisteredResult(callback, value);
                return;
            case 3:
                FrgActivityRegistered.invokeCallback(callback, value);
                return;
            case 4:
                FrgCart.invokeAddOrMinusObserver(callback, value);
                return;
            case 5:
                FrgCart.invokeCheckoutListObserver(callback, value);
                return;
            case 6:
                FrgEditProfile.dispatchPictureUpdate(callback, value);
                return;
            case 7:
                FrgEditProfile.dispatchCity(callback, value);
                return;
            case 8:
                FrgEditProfile.dispatchPictureRemove(callback, value);
                return;
            case 9:
                FrgFinishPedometer.dispatchPedometer(callback, value);
                return;
            case 10:
                FrgFriends.dispatchInviteList(callback, value);
                return;
            case 11:
                FrgGift.dispatchGift(callback, value);
                return;
            case 12:
                FrgHelpCategory.observeHelpCategory(callback, value);
                return;
            case 13:
                FrgHome.dispatchHomeFirst(callback, value);
                return;
            case 14:
                FrgHome.dispatchHomeSecond(callback, value);
                return;
            case 15:
                FrgLeaderBoard.dispatchMyLeaderboardResult(callback, value);
                return;
            case 16:
                FrgLoginAge.dispatchAgeCallback(callback, value);
                return;
            case 17:
                FrgLoginCode.dispatchRegisterActivationCode(callback, value);
                return;
            case 18:
                FrgLoginInputBmi.invokePictureResult(callback, value);
                return;
            case 19:
                FrgLoginName.invokeRemoveObserver(callback, value);
                return;
            case 20:
                FrgLoginPhoneNumber.onStatusChanged(callback, value);
                return;
            case 21:
                FrgPaymentAddress.dispatchAddressCreateResult(callback, value);
                return;
            case 22:
                FrgPaymentAddress.dispatchAddressUpdateResult(callback, value);
                return;
            case 23:
                FrgPaymentAddress.dispatchAddressListResult(callback, value);
                return;
            case 24:
                FrgPaymentAddress.dispatchAddressRemoveResult(callback, value);
                return;
            case 25:
                FrgProduct.forwardProductDetail(callback, value);
                return;
            case 26:
                FrgProduct.forwardRemoveCheckout(callback, value);
                return;
            case 27:
                FrgRabin.invokeCallback(callback, value);
                return;
            case 28:
                FrgReceiveCoin.invokeFunction(callback, value);
                return;
            // Default handles selector 29 and anything out of range, forwarding to
            // FrgSendCoin.forwardInquiryResult.
            default:
                FrgSendCoin.forwardInquiryResult(callback, value);
        }
    }
}
