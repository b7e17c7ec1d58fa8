/*
 * Loads one user's profile. getProfileDetail rejects a null user and queues a LOADING response. It
 * then launches loadProfileDetail on the IO dispatcher in the view model's scope with this view
 * model, the user and the live data, and returns that live data at once.
 */
package app.viewmodel.coroutines;

import android.content.res.Resources;

import api.ApiResponse;
import api.ApiService;
import api.ErrorMessage;
import org.alnevia.enums.Status;
import org.alnevia.models.response.Profile;

/**
 * The profile screen's view model. The service must be non-null.
 */
public final class ShowProfileViewModel extends androidx.lifecycle.ViewModel {
    public final ApiService retrofitService;
    public final Resources resources;

    public ShowProfileViewModel(ApiService retrofitService, Resources resources) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retrofitService, "retrofitService");
        this.retrofitService = retrofitService;
        this.resources = resources;
    }

    /**
     * The profile detail of the user with that username; "" is the signed-in user's own.
     */
    public final androidx.lifecycle.MutableLiveData<ApiResponse<Profile>> getProfileDetail(String user) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(user, "user");
        androidx.lifecycle.MutableLiveData<ApiResponse<Profile>> liveData = new androidx.lifecycle.MutableLiveData<>();
        // This is queued from the caller's thread before the launch, so the returned object
        // already has a pending value. A post from the coroutine replaces it if the main thread
        // has not yet delivered it.
        liveData.postValue(new ApiResponse<>(Status.LOADING, null, new ErrorMessage()));
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ProfileDetailCoroutineKt.loadProfileDetail(this, user, liveData, continuation));
        return liveData;
    }
}
