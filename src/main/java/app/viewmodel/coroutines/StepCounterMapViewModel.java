package app.viewmodel.coroutines;

import android.content.res.Resources;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;

import api.ApiResponse;
import api.ApiService;
import db.activity.ActivityDetailDao;
import db.activity.LatLongDao;
import org.alnevia.models.database.RoomLatAndLong;

/**
 * Besides holding the service, this view model deletes a recorded route together with its detail
 * row.
 */
public final class StepCounterMapViewModel extends androidx.lifecycle.g0_2 {
    public final ApiService retrofitService;
    public final Resources resources;

    public StepCounterMapViewModel(ApiService apiService, Resources resources) {
        ub.g_2.f("retrofitService", apiService);
        this.retrofitService = apiService;
        this.resources = resources;
    }

    /**
     * All three arguments are null-checked. The returned LiveData never carries a list, because
     * SUCCESS is posted with null data.
     */
    public final LiveData<ApiResponse<ArrayList<RoomLatAndLong>>> deleteLatAndLong(LatLongDao latLongDao, ActivityDetailDao activityDetailDao, String id) {
        ub.g_2.f("longDAO", latLongDao);
        ub.g_2.f("detailDAO", activityDetailDao);
        ub.g_2.f("id", id);
        androidx.lifecycle.t_2<ApiResponse<ArrayList<RoomLatAndLong>>> liveData = new androidx.lifecycle.t_2<>();
        ab.a_2.M(ab.a_2.K(this), dc.h0_2.b, new StepCounterLatAndLongDeleteJob(liveData, activityDetailDao, id, latLongDao, null), 2);
        return liveData;
    }
}
