package app.viewmodel.coroutines;

import android.content.res.Resources;

import api.ApiResponse;
import api.ApiService;
import api.ErrorMessage;
import org.alnevia.enums.Status;

/**
 * Page parameters are strings, passed through without parsing or range checks.
 */
public final class PagedDetailViewModel extends androidx.lifecycle.g0_2 {
    public final ApiService retrofitService;
    public final Resources resources;

    public PagedDetailViewModel(ApiService retrofitService, Resources resources) {
        ub.g_2.f("retrofitService", retrofitService);
        this.retrofitService = retrofitService;
        this.resources = resources;
    }

    /**
     * Both arguments must be non-null. LOADING is posted before the coroutine starts.
     */
    public final androidx.lifecycle.t_2 fetchPage(String pageSize, String page) {
        ub.g_2.f("page_size", pageSize);
        ub.g_2.f("page", page);
        Status status = Status.LOADING;
        androidx.lifecycle.t_2 liveData = new androidx.lifecycle.t_2();
        liveData.j(new ApiResponse(status, null, new ErrorMessage()));
        ab.a_2.M(ab.a_2.K(this), dc.h0_2.b, new GetActivityListCoroutine(liveData, pageSize, page, null, this), 2);
        return liveData;
    }
}
