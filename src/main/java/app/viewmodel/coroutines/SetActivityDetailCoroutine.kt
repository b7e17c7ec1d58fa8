package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import org.alnevia.enums.Status
import org.alnevia.models.request.ActivityDetailForSend

class SetActivityDetailCoroutine(
    private val _result: MutableLiveData<ApiResponse<ActivityDetailForSend>>,
    private val vm: StepCounterMapViewModel,
    private val activityDetail: ActivityDetailForSend
) {
    suspend fun execute() {
        // LOADING is posted before the request so observers can show progress until SUCCESS or
        // ERROR replaces it.
        _result.postValue(ApiResponse(Status.LOADING, null, ErrorMessage()))
        var apiResponse: retrofit2.Response<ActivityDetailForSend>? = null
        try {
            apiResponse = vm.retrofitService.sendActivityDetail(activityDetail)
            // If body() is null, the resulting exception is caught below with the response in hand, so
            // the mapper can read it.
            _result.postValue(ApiResponse(Status.SUCCESS, apiResponse.body()!!, ErrorMessage()))
        } catch (ex: Exception) {
            // apiResponse is null here when the request threw before returning.
            val error = ResultMapper.fromResponse(apiResponse, vm.resources)
            _result.postValue(ApiResponse(Status.ERROR, null, error))

        }
    }
}
