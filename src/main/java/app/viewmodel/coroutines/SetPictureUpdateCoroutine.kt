/*
 * Uploads a new avatar from an AvatarRequest and posts SUCCESS with the StatusModel, or ERROR with
 * a mapped message. It reads the result from an HttpResponse body property rather than a Retrofit
 * Response.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import http.HttpResponse
import org.alnevia.enums.Status
import org.alnevia.models.StatusModel
import org.alnevia.viewmodels.LoginViewModel
import upload.UploadBody.AvatarRequest

class SetPictureUpdateCoroutine(
        private val viewModel: LoginViewModel,
        private val request: AvatarRequest,
        private val liveData: MutableLiveData<ApiResponse<StatusModel>>
) {
    suspend fun run() {
        var response: HttpResponse<StatusModel>? = null
        try {
            response = viewModel.retrofitService.uploadAvatar(request)
            liveData.postValue(ApiResponse(Status.SUCCESS, response.body!!, ErrorMessage()))
        } catch (e: Exception) {
            // ResultMapper receives null if uploadAvatar threw, and otherwise the HttpResponse
            // whose body was null.
            val errorMessage = ResultMapper.fromResponse<StatusModel>(response, viewModel.resources)
            liveData.postValue(ApiResponse(Status.ERROR, null, errorMessage))
        }
    }
}
