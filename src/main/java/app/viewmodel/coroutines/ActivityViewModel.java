/*
 * Serves pages of the activity list to the UI. fetchPage returns a MutableLiveData at once and
 * hands it to a coroutine on the IO dispatcher in the view model's scope, so the work is cancelled
 * when the view model is cleared.
 */
package app.viewmodel.coroutines;

import android.content.res.Resources;

import api.ApiResponse;
import api.ApiService;
import api.ErrorMessage;
import org.alnevia.models.response.ActivityList;
import org.alnevia.enums.Status;

public final class ActivityViewModel extends androidx.lifecycle.ViewModel {
    public final ApiService retrofitService;
    public final Resources resources;

    public ActivityViewModel(ApiService retrofitService, Resources resources) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retrofitService, "retrofitService");
        this.retrofitService = retrofitService;
        this.resources = resources;
    }

    public final androidx.lifecycle.MutableLiveData<ApiResponse<ActivityList>> fetchPage(String pageSize, String page) {
        // A null-argument failure message shows the name given here, page_size, rather than the
        // Java parameter name.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pageSize, "page_size");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(page, "page");
        Status status = Status.LOADING;
        androidx.lifecycle.MutableLiveData<ApiResponse<ActivityList>> liveData = new androidx.lifecycle.MutableLiveData<>();
        // LOADING is queued before the launch, so a value is already pending when the caller gets
        // the object. GetActivityListCoroutine receives the same liveData, both strings and this
        // view model.
        liveData.postValue(new ApiResponse(status, null, new ErrorMessage()));
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new GetActivityListCoroutine(liveData, pageSize, page, this).execute(continuation));
        return liveData;
    }
}
