/*
 * Requests one page of activities from the view model's Retrofit service, with page size and page
 * number passed as strings, and posts the ActivityList as SUCCESS or a ResultMapper message as
 * ERROR. No LOADING state is posted before the request.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import org.alnevia.enums.Status
import org.alnevia.models.response.ActivityList

class GetActivityListCoroutine(
    private val _result: MutableLiveData<ApiResponse<ActivityList>>,
    private val pageSize: String,
    private val page: String,
    private val vm: ActivityViewModel
) {
    suspend fun execute() {
        var apiResponse: retrofit2.Response<ActivityList>? = null
        try {
            apiResponse =
                vm.retrofitService.getActivities(
                    pageSize,
                    page
                )

            // A null body throws here and lands in the catch with apiResponse already set, so it
            // reports as an error.
            _result.postValue(ApiResponse(Status.SUCCESS, apiResponse.body()!!, ErrorMessage()))

        } catch (ex: Exception) {
            // If getActivities throws before returning, apiResponse stays null and the mapper
            // receives null.
            val error = ResultMapper.fromResponse(apiResponse, vm.resources)
            _result.postValue(ApiResponse(Status.ERROR, null, error))

        }
    }
}
