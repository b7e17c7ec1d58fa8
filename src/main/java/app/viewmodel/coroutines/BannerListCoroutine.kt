/*
 * Fetches the banner list through retrofitService and posts SUCCESS with the body, or ERROR with a
 * mapped message, to the given LiveData. No LOADING state is posted first.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import retrofit2.Response
import java.util.ArrayList
import org.alnevia.enums.Status
import org.alnevia.models.Banner

class BannerListCoroutine(
        private val viewModel: HomeViewModel,
        private val liveData: MutableLiveData<ApiResponse<ArrayList<Banner>>>
) {
    suspend fun run() {
        var response: Response<ArrayList<Banner>>? = null
        try {
            response = viewModel.retrofitService.getBanners()
            // A null body, which Retrofit gives for non-2xx replies, makes !! throw, so those
            // replies reach the catch too.
            liveData.postValue(ApiResponse(Status.SUCCESS, response.body()!!, ErrorMessage()))
        } catch (e: Exception) {
            val errorMessage = ResultMapper.fromResponse(response, viewModel.resources)
            liveData.postValue(ApiResponse(Status.ERROR, null, errorMessage))
        }
    }
}

/**
 * Builds a fresh BannerListCoroutine for this view model and LiveData, and suspends until run has
 * posted its single result.
 */
suspend fun HomeViewModel.loadBannerList(liveData: MutableLiveData<ApiResponse<ArrayList<Banner>>>) = BannerListCoroutine(this, liveData).run()
