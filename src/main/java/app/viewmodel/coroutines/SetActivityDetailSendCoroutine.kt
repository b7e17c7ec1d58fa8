/*
 * Sends an ActivityDetailForSend through the activity view model's Retrofit service and posts
 * SUCCESS with the returned body or ERROR with a ResultMapper message; no LOADING state is posted
 * first.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import org.alnevia.enums.Status
import org.alnevia.models.request.ActivityDetailForSend

class SetActivityDetailSendCoroutine(
    private val vm: ActivityViewModel,
    private val activityDetail: ActivityDetailForSend,
    private val _result: MutableLiveData<ApiResponse<ActivityDetailForSend>>
) {
    suspend fun execute() {

        var apiResponse: retrofit2.Response<ActivityDetailForSend>? = null
        try {
            apiResponse = vm.retrofitService.sendActivityDetail(activityDetail)
            // A null body() throws and falls to the catch, so SUCCESS is only posted with a non-null
            // value.
            _result.postValue(ApiResponse(Status.SUCCESS, apiResponse.body()!!, ErrorMessage()))
        } catch (ex: Exception) {
            // A failure inside sendActivityDetail leaves apiResponse null, so the mapper gets null
            // here; a null body instead passes the full response.
            val error = ResultMapper.fromResponse(apiResponse, vm.resources)
            _result.postValue(ApiResponse(Status.ERROR, null, error))

        }
    }
}
