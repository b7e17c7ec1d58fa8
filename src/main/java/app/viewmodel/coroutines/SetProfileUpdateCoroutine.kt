package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import org.alnevia.enums.Status
import org.alnevia.models.User
import retrofit2.Response

/**
 * #Doc
 * Call api to Profile Update
 * @property liveData ApiResponse<User>
 * */
suspend fun LoginViewModel.setProfileUpdate(user: User, liveData: MutableLiveData<ApiResponse<User>>) {
    // Kept outside the try so a failure after the call can still be mapped from the response
    var response: Response<User>? = null
    try {
        // The response is assigned before the body is read, so the catch can still map a returned
        // error reply.
        response = retrofitService.updateProfile(user)
        // Posted, since this runs on the IO dispatcher.
        liveData.postValue(ApiResponse(Status.SUCCESS, response.body()!!, ErrorMessage()))
    } catch (e: Exception) {
        liveData.postValue(ApiResponse(
            Status.ERROR,
            null,
            ResultMapper.fromResponse(response, resources)
        ))
    }
}
