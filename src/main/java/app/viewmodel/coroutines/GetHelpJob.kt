/*
 * Requests the help detail entries for helpKey and posts either SUCCESS with the returned list or
 * ERROR with a ResultMapper message to liveData. No LOADING value is posted, so each execute call
 * normally posts one value.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import org.alnevia.enums.Status
import org.alnevia.models.response.Help

class GetHelpJob(
    private val viewModel: HelpViewModel,
    private val helpKey: String,
    private val liveData: MutableLiveData<ApiResponse<ArrayList<Help>>>
) {
    suspend fun execute() {
        val response = try {
            viewModel.retrofitService.getHelpDetail(helpKey)
        } catch (e: Exception) {
            null
        }

        if (response != null) {
            try {
                // body()!! throws when the body is null, and the catch below turns that into the
                // ERROR path rather than a SUCCESS with no data.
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
        val errorMessage = ResultMapper.fromResponse(response, viewModel.resources)
        // Data is null on ERROR, so observers must read errorMessage instead.
        liveData.postValue(ApiResponse(Status.ERROR, null, errorMessage))
    }
}
