/*
 * Fetches activity history between from and to for a HomeViewModel and posts SUCCESS or ERROR into
 * a LiveData the caller owns. loadActivityHistory runs it inline on the caller's coroutine, so the
 * caller chooses the dispatcher and posts any LOADING state.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import org.alnevia.enums.Status
import org.alnevia.models.response.ActivityHistory
import retrofit2.Response

class ActivityHistoryFetchCoroutine(
    private val viewModel: HomeViewModel,
    private val from: String,
    private val to: String,
    private val result: MutableLiveData<ApiResponse<ArrayList<ActivityHistory>>>,
) {
    suspend fun run() {
        var response: Response<ArrayList<ActivityHistory>>? = null
        try {
            response =
                viewModel.retrofitService.getActivityHistory(from, to)
            result.postValue(ApiResponse(Status.SUCCESS, response.body()!!, ErrorMessage()))
        } catch (e: Exception) {
            // response is still null here if the request threw, or holds the reply if only
            // body()!! failed.
            result.postValue(ApiResponse(Status.ERROR, null, ResultMapper.fromResponse(response, viewModel.resources)))
        }
    }
}

suspend fun HomeViewModel.loadActivityHistory(result: MutableLiveData<ApiResponse<ArrayList<ActivityHistory>>>, from: String, to: String) = ActivityHistoryFetchCoroutine(this, from, to, result).run()
