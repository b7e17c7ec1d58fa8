/*
 * Serves blog pages to the UI. Each call returns a fresh MutableLiveData and launches a
 * GetBlogListJob on the IO dispatcher in the view model's scope, handing the job that object
 * together with the page values.
 */
package app.viewmodel.coroutines;

import android.content.res.Resources;

import api.ApiResponse;
import api.ApiService;
import org.alnevia.models.response.RabinList;

public final class BlogViewModel extends androidx.lifecycle.ViewModel {
    public final ApiService retrofitService;
    public final Resources resources;

    public BlogViewModel(ApiService retrofitService, Resources resources) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retrofitService, "retrofitService");
        this.retrofitService = retrofitService;
        this.resources = resources;
    }

    /**
     * One page of blog posts; the job posts LOADING, then SUCCESS or ERROR.
     */
    public final androidx.lifecycle.MutableLiveData<ApiResponse<RabinList>> getBlogList(String pageSize, String page) {
        // No LOADING value is posted before the launch and neither string is checked for null, so
        // the object holds no value until the job posts one.
        androidx.lifecycle.MutableLiveData<ApiResponse<RabinList>> liveData = new androidx.lifecycle.MutableLiveData<>();
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new GetBlogListJob(liveData, this, pageSize, page).execute(continuation));
        return liveData;
    }
}
