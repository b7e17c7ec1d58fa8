/*
 * Acts as both an activity-result callback and a swipe-refresh listener for several fragments,
 * holding one BaseFragment and an index fixed at construction. The same index steers both
 * callbacks. Each branch casts the host to the fragment type it expects, so a host of another type
 * throws ClassCastException when the callback fires.
 */
package org.alnevia.fragments;

import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import base.BaseFragment;

/** Refresh and activity-result callback that routes to one fragment handler, chosen by case index. */
public final class HelpResultDispatcher implements ActivityResultCallback<Object>, SwipeRefreshLayout.OnRefreshListener {
    public final BaseFragment host;
    public final int caseIndex;

    public HelpResultDispatcher(BaseFragment host, int caseIndex) {
        this.caseIndex = caseIndex;
        this.host = host;
    }

    @Override
    public final void onActivityResult(Object value) {
        switch (caseIndex) {
            case 0:
                FrgEditProfile.onGalleryResult((FrgEditProfile) host, (ActivityResult) value);
                break;
            // Any result index other than 0 treats the host as FrgLoginName and the value as a
            // Uri.
            default:
                FrgLoginName.onCropResult((FrgLoginName) host, (Uri) value);
                break;
        }
    }

    @Override
    public final void onRefresh() {
        switch (caseIndex) {
            case 1:
                FrgHelpCategory.retryLoadHelpCategory((FrgHelpCategory) host);
                break;
            case 3:
                FrgMessage.onRefresh((FrgMessage) host);
                break;
            case 4:
                FrgProduct.onRefresh((FrgProduct) host);
                break;
            case 5:
                FrgRabin.refreshFeed((FrgRabin) host);
                break;
            case 6:
                FrgReceiveCoin.onRefreshRequested((FrgReceiveCoin) host);
                break;
            // Refresh indexes that are not listed, such as 0, 2 or 7, go to the wallet-detail
            // retry.
            default:
                FrgWallet.retryWalletDetail((FrgWallet) host);
                break;
        }
    }
}
