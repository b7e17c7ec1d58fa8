/*
 * Serves the help categories. getHelpCategory queues a LOADING response, then launches
 * GetHelpCategoryJob on the IO dispatcher in the view model's scope with this view model and the
 * same live data. It returns that live data at once.
 */
package app.viewmodel.coroutines;

import android.content.res.Resources;

import api.ApiResponse;
import api.ApiService;
import api.ErrorMessage;
import java.util.ArrayList;
import org.alnevia.enums.Status;
import org.alnevia.models.response.HelpCategory;

public final class HelpViewModel extends androidx.lifecycle.ViewModel {
    public final ApiService retrofitService;
    public final Resources resources;

    public HelpViewModel(ApiService retrofitService, Resources resources) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retrofitService, "retrofitService");
        this.retrofitService = retrofitService;
        this.resources = resources;
    }

    /**
     * Help categories: LOADING at once, then GetHelpCategoryJob's SUCCESS or ERROR.
     */
    public final androidx.lifecycle.MutableLiveData<ApiResponse<ArrayList<HelpCategory>>> getHelpCategory() {
        androidx.lifecycle.MutableLiveData<ApiResponse<ArrayList<HelpCategory>>> liveData = new androidx.lifecycle.MutableLiveData<>();
        // This is posted from the calling thread. If the job posts before the main thread delivers
        // it, LiveData dispatches only the newer value, so observers may never see LOADING.
        liveData.postValue(new ApiResponse<>(Status.LOADING, null, new ErrorMessage()));
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new GetHelpCategoryJob(this, liveData).execute(continuation));
        return liveData;
    }
}
