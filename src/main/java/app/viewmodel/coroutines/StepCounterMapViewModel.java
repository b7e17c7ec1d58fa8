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
public final class StepCounterMapViewModel extends androidx.lifecycle.ViewModel {
    public final ApiService retrofitService;
    public final Resources resources;

    public StepCounterMapViewModel(ApiService apiService, Resources resources) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apiService, "retrofitService");
        this.retrofitService = apiService;
        this.resources = resources;
    }

    /**
     * All three arguments are null-checked. The returned LiveData never carries a list, because
     * SUCCESS is posted with null data.
     */
    public final LiveData<ApiResponse<ArrayList<RoomLatAndLong>>> deleteLatAndLong(LatLongDao latLongDao, ActivityDetailDao activityDetailDao, String id) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(latLongDao, "longDAO");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityDetailDao, "detailDAO");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        androidx.lifecycle.MutableLiveData<ApiResponse<ArrayList<RoomLatAndLong>>> liveData = new androidx.lifecycle.MutableLiveData<>();
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new StepCounterLatAndLongDeleteJob(liveData, activityDetailDao, id, latLongDao, null));
        return liveData;
    }
}
