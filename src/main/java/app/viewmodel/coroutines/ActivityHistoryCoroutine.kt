package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import org.alnevia.enums.Status
import org.alnevia.models.response.ActivityHistory
import retrofit2.Response

/**
 * Loads history between fromDate and toDate, passed through as given with no checks; posts
 * LOADING, then SUCCESS with the list or ERROR.
 */
suspend fun loadActivityHistory(viewModel: ActivityViewModel, fromDate: String, toDate: String, results: MutableLiveData<ApiResponse<ArrayList<ActivityHistory>>>) {
    //set loading because it will start soon
    results.postValue(ApiResponse(Status.LOADING, null, ErrorMessage()))
    // Outside try so error mapping can use the HTTP response; an empty list body still counts as
    // SUCCESS, only a null body fails.
    var response: Response<ArrayList<ActivityHistory>>? = null
    try {
        //make request
        response = viewModel.retrofitService.getActivityHistory(fromDate, toDate)

        //get the body, which must not be null
        val data = response!!.body()!!

        //set the data
        results.postValue(ApiResponse(Status.SUCCESS, data, ErrorMessage()))
    } catch (ignored: Exception) {
        //set the error
        results.postValue(ApiResponse(Status.ERROR, null, ResultMapper.fromResponse(response, viewModel.resources)))
    }
}
