package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import org.alnevia.enums.Status
import org.alnevia.models.response.ActivityDetail
import retrofit2.Response

/**
 * Loads one activity's detail, posting LOADING first so observers see progress, then SUCCESS or
 * ERROR; posted, so it may run on any thread.
 */
suspend fun loadActivityDetail(viewModel: ActivityViewModel, activityId: String, results: MutableLiveData<ApiResponse<ActivityDetail.Detail>>) {
    //set loading because it will start soon
    results.postValue(ApiResponse(Status.LOADING, null, ErrorMessage()))
    // Held outside try so the catch can map an HTTP error response; remains null when
    // getActivityDetail throws before returning.
    var response: Response<ActivityDetail.Detail>? = null
    try {
        //make request
        response = viewModel.retrofitService.getActivityDetail(activityId)

        //get the body, which must not be null
        val data = response!!.body()!!

        //set the data
        results.postValue(ApiResponse(Status.SUCCESS, data, ErrorMessage()))
    } catch (ignored: Exception) {
        //set the error
        results.postValue(ApiResponse(Status.ERROR, null, ResultMapper.fromResponse(response, viewModel.resources)))
    }
}
