/*
 * Asks the server to remove the avatar and posts the resulting StatusModel as SUCCESS, or a mapped
 * ERROR. No request data is needed beyond the view model.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import org.alnevia.enums.Status
import org.alnevia.models.StatusModel
import retrofit2.Response

class SetPictureRemoveCoroutine(
        private val viewModel: LoginViewModel,
        private val liveData: MutableLiveData<ApiResponse<StatusModel>>
) {
    suspend fun run() {
        var response: Response<StatusModel>? = null
        try {
            response = viewModel.retrofitService.removeAvatar()
            liveData.postValue(ApiResponse(Status.SUCCESS, response.body()!!, ErrorMessage()))
        } catch (e: Exception) {
            // response is null here only when removeAvatar itself threw.
            val errorMessage = ResultMapper.fromResponse(response, viewModel.resources)
            liveData.postValue(ApiResponse(Status.ERROR, null, errorMessage))
        }
    }
}
