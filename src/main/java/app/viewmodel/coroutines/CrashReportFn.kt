/*
 * Posts one ApiResponse for a crash upload: SUCCESS carrying the returned body, or ERROR with a
 * message mapped from the failed response.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import org.alnevia.enums.Status
import org.alnevia.models.request.Crash
import retrofit2.Response

// Report a crash to the backend; errors are mapped to an `ErrorMessage` via `ResultMapper`.
suspend fun sendCrashReport(
    viewModel: MainViewModel,
    crash: Crash,
    result: MutableLiveData<ApiResponse<Crash>>
) {
    var response: Response<Crash>? = null
    try {
        viewModel.retrofitService.createCrash(crash).let {
            response = it
        }
    } catch (exceptionRequest: Exception) {
        // A thrown request leaves response null, and ResultMapper then receives null.
        response = null
    }
    if (response?.body() != null) {
        // The body check above ensures response is non-null, so the !! cannot throw.
        result.postValue(ApiResponse(
            Status.SUCCESS,
            response!!.body(),
            ErrorMessage()
        ))
    } else {
        result.postValue(ApiResponse(
            Status.ERROR,
            null,
            ResultMapper.fromResponse(response, viewModel.resources)
        ))
    }
}
