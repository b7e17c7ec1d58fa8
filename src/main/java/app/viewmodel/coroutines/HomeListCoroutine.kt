/*
 * Loads the home sections from retrofitService.getHome and reports one ApiResponse on the
 * LiveData: SUCCESS carrying the list, or ERROR carrying ResultMapper's message.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import retrofit2.Response
import java.util.ArrayList
import org.alnevia.enums.Status
import org.alnevia.models.response.HomeList

class HomeListCoroutine(
        private val viewModel: HomeViewModel,
        private val liveData: MutableLiveData<ApiResponse<ArrayList<HomeList>>>
) {
    suspend fun run() {
        // Declared before try so the catch sees null when getHome threw, or the received Response
        // when only the body check failed.
        var response: Response<ArrayList<HomeList>>? = null
        try {
            response = viewModel.retrofitService.getHome()
            liveData.postValue(ApiResponse(Status.SUCCESS, response.body()!!, ErrorMessage()))
        } catch (e: Exception) {
            val errorMessage = ResultMapper.fromResponse(response, viewModel.resources)
            liveData.postValue(ApiResponse(Status.ERROR, null, errorMessage))
        }
    }
}

/**
 * Runs a new HomeListCoroutine for this view model and LiveData.
 */
suspend fun HomeViewModel.loadHomeList(liveData: MutableLiveData<ApiResponse<ArrayList<HomeList>>>) = HomeListCoroutine(this, liveData).run()
