package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import org.alnevia.enums.Status
import org.alnevia.models.request.Crash

// Report a crash to the backend; errors are mapped to an `ErrorMessage` via `ResultMapper`.
suspend fun crashReportSetCrashFn(
    viewModel: ActCrashReportViewModel,
    crash: Crash,
    result: MutableLiveData<ApiResponse<Crash>>
) {
    // Stays null when the call throws, so a failed request and a missing payload both end in the
    // ERROR branch below.
    var response: ApiResponseCommon<Crash>? = null
    try {
        viewModel.retrofitService.createCrash(crash).let {
            response = it
        }
    } catch (exceptionRequest: Exception) {
        response = null
    }
    // Success is judged only by a non-null `data` field; a response without data still maps
    // through `ResultMapper`.
    if (response?.data != null) {
        result.value = ApiResponse(
            Status.SUCCESS,
            response!!.data,
            ErrorMessage()
        )
    } else {
        result.value = (ApiResponse(
            Status.ERROR,
            null,
            ResultMapper.fromResponse(response, viewModel.resources)
        ))
    }
}
