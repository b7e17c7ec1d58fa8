package app.viewmodel.coroutines;

import android.content.res.Resources;

import api.ApiService;

/**
 * Only holds the service and resources. The service must be non-null.
 */
public final class RetrofitResourceViewModelU extends androidx.lifecycle.g0_2 {
    public final ApiService retrofitService;
    public final Resources resources;

    public RetrofitResourceViewModelU(ApiService retrofitService, Resources resources) {
        ub.g_2.f("retrofitService", retrofitService);
        this.retrofitService = retrofitService;
        this.resources = resources;
    }
}
