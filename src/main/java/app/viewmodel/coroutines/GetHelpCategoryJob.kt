/*
 * Fetches the help category list through the view model's retrofitService and posts one result to
 * liveData: SUCCESS with the response body, or ERROR with a message built by ResultMapper from the
 * response and viewModel.resources. No LOADING value is posted first, so observers see only the
 * final outcome.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import org.alnevia.enums.Status
import org.alnevia.models.response.HelpCategory

class GetHelpCategoryJob(
    private val viewModel: HelpViewModel,
    private val liveData: MutableLiveData<ApiResponse<ArrayList<HelpCategory>>>
){

    suspend fun execute() {

        // Any exception from the request becomes a null response, which skips the success branch.
        val response = try {
            viewModel.retrofitService.getHelpCategories()
        } catch (e: Exception) {
            null
        }

        if (response != null) {
            try {
                liveData.postValue(ApiResponse(
                        Status.SUCCESS,
                        response.body()!!,
                        ErrorMessage()
                ))
                return
            } catch (e: Exception) {
                // a missing body or a failed update is reported as an error below
            }
        }
        // The response here is null when the call threw, or is the real response when its body was
        // missing.
        val errorMessage = ResultMapper.fromResponse(response, viewModel.resources)
        liveData.postValue(ApiResponse(Status.ERROR, null, errorMessage))
    }
}
