package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import org.alnevia.enums.Status
import org.alnevia.models.response.RabinList

/**
 * Loads one page of blog posts, pageSize to a page, posting LOADING, then SUCCESS or ERROR.
 */
class GetBlogListJob(
        private val liveData: MutableLiveData<ApiResponse<RabinList>>,
        private val viewModel: BlogViewModel,
        private val pageSize: String,
        private val page: String

){
    suspend fun execute() {
        // Observers get LOADING first, so a previous list can be hidden while this one loads.
        liveData.postValue(ApiResponse(
                Status.LOADING, null,
                ErrorMessage()
        ))

        // Any exception from getBlogs becomes null instead of propagating out of execute.
        val response = try {
            viewModel.retrofitService.getBlogs(pageSize, page)
        } catch (e: Exception) { null }

        if (response != null) {
            try {
                liveData.postValue(ApiResponse(
                        Status.SUCCESS,
                        response.body()!!,
                        ErrorMessage()
                ))
                // Returning here keeps the ERROR value from overwriting a posted SUCCESS.
                return
            } catch (e: Exception) {
                // a missing body or a failed update is reported as an error below
            }
        }
        // Failures of every kind end here with a message built from resources.
        val errorMessage = ResultMapper.fromResponse(response, viewModel.resources)
        liveData.postValue(ApiResponse(Status.ERROR, null, errorMessage))
    }
}
