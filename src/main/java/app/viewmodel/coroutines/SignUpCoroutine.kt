package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import org.alnevia.enums.Status
import org.alnevia.models.Phone
import org.alnevia.models.StatusModel
import retrofit2.Response

/**
 * #Doc
 * Call api to Sign Up
 * @property liveData ApiResponse<StatusModel>
 * @see ApiResponse
 * @see StatusModel
 * @see Phone
 * */
suspend fun LoginViewModel.setSignUp(phone: Phone, liveData: MutableLiveData<ApiResponse<StatusModel>>) {
    // Kept outside the try so a failure after the call can still be mapped from the response
    var response: Response<StatusModel>? = null
    try {
        // Assigned first so a reply without a body still reaches the mapper in the catch.
        response = retrofitService.signUp(phone)
        // Posted, since this runs on the IO dispatcher; a missing body turns this into ERROR.
        liveData.postValue(ApiResponse(Status.SUCCESS, response.body()!!, ErrorMessage()))
    } catch (e: Exception) {
        liveData.postValue(ApiResponse(
            Status.ERROR,
            null,
            ResultMapper.fromResponse(response, resources)
        ))
    }
}
