/*
 * Serves as both a swipe-refresh listener and an activity-result callback for many fragments,
 * holding one BaseFragment and an index fixed at construction. The index picks both the handler
 * and the type the host is cast to, so a host of another type throws ClassCastException when the
 * callback fires. The refresh and result callbacks read the same index, which lets one class cover
 * both roles.
 */
package org.alnevia.fragments;

import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import base.BaseFragment;

/** Refresh and activity-result callback that routes to one fragment handler, chosen by case index. */
public final class RefreshResultDispatcher implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<Object> {
    public final BaseFragment host;
    public final int caseIndex;

    public RefreshResultDispatcher(BaseFragment host, int caseIndex) {
        this.caseIndex = caseIndex;
        this.host = host;
    }

    @Override
    public final void onRefresh() {
        switch (caseIndex) {
            case 0:
                FrgActivityHistory.hideProgressBarCallback((FrgActivityHistory) host);
                break;
            case 1:
                FrgActivityNotRegistered.reloadFirstPage((FrgActivityNotRegistered) host);
                break;
            case 2:
                FrgActivityRegistered.reloadFirstPage((FrgActivityRegistered) host);
                break;
            case 3:
                FrgCart.refreshCheckoutList((FrgCart) host);
                break;
            case 5:
                FrgHelp.onRefresh((FrgHelp) host);
                break;
            case 6:
                FrgHome.onRefresh((FrgHome) host);
                break;
            case 7:
                FrgLeaderBoard.reloadFromFirstPage((FrgLeaderBoard) host);
                break;
            case 10:
                FrgSendCoin.onRefresh((FrgSendCoin) host);
                break;
            case 11:
                FrgShowProfile.reloadProfile((FrgShowProfile) host);
                break;
            case 12:
                FrgStore.hideProgressBarLater((FrgStore) host);
                break;
            case 13:
                FrgStoreCategory.reloadProductList((FrgStoreCategory) host);
                break;
            case 14:
                FrgTournament.reloadTournaments((FrgTournament) host);
                break;
            // Refresh indexes not listed above, including 4, 8, 9 and anything past 14, refresh
            // the tournament detail.
            default:
                FrgTournamentDetail.refreshTournament((FrgTournamentDetail) host);
                break;
        }
    }

    @Override
    public final void onActivityResult(Object value) {
        switch (caseIndex) {
            // Index 4 expects a Uri value and an FrgEditProfile host.
            case 4:
                FrgEditProfile.onCropResult((FrgEditProfile) host, (Uri) value);
                break;
            // Every index but 4 treats the host as FrgLoginName and the value as an
            // ActivityResult.
            default:
                FrgLoginName.onAvatarResult((FrgLoginName) host, (ActivityResult) value);
                break;
        }
    }
}
