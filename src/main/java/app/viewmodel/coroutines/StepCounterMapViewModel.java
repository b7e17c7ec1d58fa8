/*
 * Backs the route map screen. deleteLatAndLong and getLatLongList run local database work through
 * the two StepCounter jobs, and setActivityDetail sends an activity through
 * SetActivityDetailCoroutine. Each method returns a new live data at once and launches its work on
 * the IO dispatcher in the view model's scope. The DAOs come from the caller on every call, and no
 * method here posts LOADING itself.
 */
package app.viewmodel.coroutines;

import android.content.res.Resources;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;

import api.ApiResponse;
import api.ApiService;
import db.activity.ActivityDetailDao;
import db.activity.LatLongDao;
import java.util.List;
import org.alnevia.models.database.RoomLatAndLong;
import org.alnevia.models.request.ActivityDetailForSend;

public final class StepCounterMapViewModel extends androidx.lifecycle.ViewModel {
    public final ApiService retrofitService;
    public final Resources resources;

    public StepCounterMapViewModel(ApiService apiService, Resources resources) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apiService, "retrofitService");
        this.retrofitService = apiService;
        this.resources = resources;
    }

    public final LiveData<ApiResponse<ArrayList<RoomLatAndLong>>> deleteLatAndLong(LatLongDao latLongDao, ActivityDetailDao activityDetailDao, String id) {
        // The failure messages use longDAO and detailDAO, which differ from the parameter names.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(latLongDao, "longDAO");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityDetailDao, "detailDAO");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        androidx.lifecycle.MutableLiveData<ApiResponse<ArrayList<RoomLatAndLong>>> liveData = new androidx.lifecycle.MutableLiveData<>();
        // The job object itself is the launched block, built with a null continuation. launch
        // invokes it, and invoke makes the copy through create that actually runs, so this
        // instance only carries the arguments.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new StepCounterLatAndLongDeleteJob(liveData, activityDetailDao, id, latLongDao, null));
        return liveData;
    }

    /**
     * The stored route points of one activity, read on the IO dispatcher.
     */
    public final LiveData<ApiResponse<List<RoomLatAndLong>>> getLatLongList(LatLongDao latLongDao, String id) {
        // Unlike deleteLatAndLong, this method checks neither the DAO nor the id for null.
        androidx.lifecycle.MutableLiveData<ApiResponse<List<RoomLatAndLong>>> liveData = new androidx.lifecycle.MutableLiveData<>();
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new StepCounterLatAndLongListJob(liveData, latLongDao, id, null));
        return liveData;
    }

    /**
     * Sends a finished activity to the server.
     */
    public final LiveData<ApiResponse<ActivityDetailForSend>> setActivityDetail(ActivityDetailForSend activityDetail) {
        androidx.lifecycle.MutableLiveData<ApiResponse<ActivityDetailForSend>> liveData = new androidx.lifecycle.MutableLiveData<>();
        // activityDetail goes to the coroutine without a null check, along with the live data and
        // this view model.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new SetActivityDetailCoroutine(liveData, this, activityDetail).execute(continuation));
        return liveData;
    }
}
