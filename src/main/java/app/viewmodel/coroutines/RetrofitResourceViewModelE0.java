package app.viewmodel.coroutines;

import android.content.res.Resources;

import api.ApiService;

/**
 * Only holds the service and resources. The service must be non-null, while resources are not
 * checked.
 */
public final class RetrofitResourceViewModelE0 extends androidx.lifecycle.g0_2 {
    public final ApiService retrofitService;
    public final Resources resources;

    public RetrofitResourceViewModelE0(ApiService retrofitService, Resources resources) {
        ub.g_2.f("retrofitService", retrofitService);
        this.retrofitService = retrofitService;
        this.resources = resources;
    }
}
