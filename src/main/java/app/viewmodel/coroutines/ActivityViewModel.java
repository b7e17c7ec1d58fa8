package app.viewmodel.coroutines;

import android.content.res.Resources;

import api.ApiResponse;
import api.ApiService;
import api.ErrorMessage;
import org.alnevia.enums.Status;

/**
 * Both fetch methods post LOADING synchronously before launching, so observers get a state right
 * away.
 */
public final class ActivityViewModel extends androidx.lifecycle.g0_2 {
    public final ApiService retrofitService;
    public final Resources resources;

    public ActivityViewModel(ApiService retrofitService, Resources resources) {
        ub.g_2.f("retrofitService", retrofitService);
        this.retrofitService = retrofitService;
        this.resources = resources;
    }

    public final androidx.lifecycle.t_2 fetchActivities() {
        Status status = Status.LOADING;
        androidx.lifecycle.t_2 liveData = new androidx.lifecycle.t_2();
        // Set before launch so it cannot overwrite the coroutine's later result.
        liveData.j(new ApiResponse(status, null, new ErrorMessage()));
        ab.a_2.M(ab.a_2.K(this), dc.h0_2.b, new WalletDetailCoroutine(this, liveData, null), 2);
        return liveData;
    }

    /**
     * The type must be non-null. It is forwarded unchanged to the coroutine.
     */
    public final androidx.lifecycle.t_2 fetchActivitiesByType(String type) {
        ub.g_2.f("type", type);
        Status status = Status.LOADING;
        androidx.lifecycle.t_2 liveData = new androidx.lifecycle.t_2();
        liveData.j(new ApiResponse(status, null, new ErrorMessage()));
        ab.a_2.M(ab.a_2.K(this), dc.h0_2.b, new WalletTransferListCoroutine(this, type, liveData, null), 2);
        return liveData;
    }
}
