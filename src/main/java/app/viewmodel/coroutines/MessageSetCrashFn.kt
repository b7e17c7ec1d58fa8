/*
 * Uploads a Crash and stores SUCCESS or ERROR in the LiveData, judging success by the response's
 * data field rather than an HTTP body.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import org.alnevia.enums.Status
import org.alnevia.models.request.Crash

// Report a crash to the backend; errors are mapped to an `ErrorMessage` via `ResultMapper`.
suspend fun messageSetCrashFn(
    repository: ActMessageViewModel,
    crash: Crash,
    result: MutableLiveData<ApiResponse<Crash>>
) {
    val response = try {
        repository.retrofitService.createCrash(crash)
    } catch (e: Exception) {
        // Any exception maps to null, giving ERROR below.
        null
    }
    if (response?.data != null) {
        // Assigning value, unlike postValue, must happen on the main thread, or LiveData throws.
        result.value = ApiResponse(Status.SUCCESS, response.data, ErrorMessage())
    } else {
        result.value = ApiResponse(
            status = Status.ERROR,
            data = null,
            error = ResultMapper.fromResponse(response, repository.resources)
        )
    }
}
