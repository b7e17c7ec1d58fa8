/*
 * Acts as a LiveData Observer that forwards each emitted value to a static dispatch method on one
 * of many fragment classes, picked by the selector fixed at construction. The dispatcher receives
 * the stored callback together with the value, so the per-screen handling lives in the callback
 * while this class only chooses the route. Selectors 0 to 28 each have their own case, and
 * selector 29 and any other value use the default.
 */
package org.alnevia.fragments;

import androidx.lifecycle.Observer;

public final class FragmentLiveDataRouter implements Observer {
    /**
     * Chooses the dispatch route on every onChanged call; it is set once in the constructor.
     */
    public final int selector;
    /**
     * Handed unchanged to whichever dispatcher the selector picks; this class never invokes it
     * directly.
     */
    public final tb.l_2 callback;

    public FragmentLiveDataRouter(int selector, tb.l_2 callback) {
        this.selector = selector;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        int selector = this.selector;
        tb.l_2 callback = this.callback;
        // Several fragments own more than one case, such as FrgEditProfile at 5 to 7 and
        // FrgPaymentAddress at 17 to 20, so the selector, not the fragment, decides which stream a
        // value is treated as; every dispatcher takes the same callback and Object value, so a
        // swapped selector raises no error here.
        switch (selector) {
            case 0:
                FrgActivityDetail.dispatchCallback(callback, value);
                return;
            case 1:
                FrgActivityHistory.dispatchActivityHistory(callback, value);
                return;
            case 2:
                FrgActivityNotRegistered.dispatchActivityResult(callback, value);
                return;
            case 3:
                FrgActivityNotRegistered.dispatchActivityList(callback, value);
                return;
            case 4:
                FrgCart.invokeRemoveCheckoutObserver(callback, value);
                return;
            case 5:
                FrgEditProfile.dispatchUserProfile(callback, value);
                return;
            case 6:
                FrgEditProfile.dispatchProfileUpdate(callback, value);
                return;
            case 7:
                FrgEditProfile.dispatchProvinces(callback, value);
                return;
            case 8:
                FrgFriends.dispatchUserProfile(callback, value);
                return;
            case 9:
                FrgHelp.invokeGetHelpCallback(callback, value);
                return;
            case 10:
                FrgHome.invokeCallback(callback, value);
                return;
            case 11:
                FrgLeaderBoard.dispatchActivityLeaderboardResult(callback, value);
                return;
            case 12:
                FrgLoginAge.dispatchAgeResult(callback, value);
                return;
            case 13:
                FrgLoginCode.dispatchCreateToken(callback, value);
                return;
            case 14:
                FrgLoginInputBmi.invokeProfileResult(callback, value);
                return;
            case 15:
                FrgLoginName.invokeProfileObserver(callback, value);
                return;
            case 16:
                FrgMessage.dispatchMessages(callback, value);
                return;
            case 17:
                FrgPaymentAddress.dispatchPaymentAddresses(callback, value);
                return;
            case 18:
                FrgPaymentAddress.dispatchAddressUpdate(callback, value);
                return;
            case 19:
                FrgPaymentAddress.dispatchAddressRemove(callback, value);
                return;
            case 20:
                FrgPaymentAddress.dispatchAddressCreate(callback, value);
                return;
            case 21:
                FrgPaymentResult.dispatchOrderRemove(callback, value);
                return;
            case 22:
                FrgPaymentResult.dispatchOrderList(callback, value);
                return;
            case 23:
                FrgProduct.forwardCheckoutList(callback, value);
                return;
            case 24:
                FrgProduct.forwardAddOrMinusCheckout(callback, value);
                return;
            case 25:
                FrgSendCoin.forwardTransferResult(callback, value);
                return;
            case 26:
                FrgSettings.invokeActivityDetailCallback(callback, value);
                return;
            case 27:
                FrgSplash.dispatchDeviceKeyResult(callback, value);
                return;
            case 28:
                FrgStepCounterMap.invokeSetActivityCallback(callback, value);
                return;
            // Default catches selector 29 and anything out of range, sending the value to
            // FrgStepCounterMap.invokeLatAndLongCallback.
            default:
                FrgStepCounterMap.invokeLatAndLongCallback(callback, value);
        }
    }
}
