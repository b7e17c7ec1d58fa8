package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import org.alnevia.enums.Status
import org.alnevia.models.ActivationCode
import org.alnevia.models.StatusModel
import retrofit2.Response

/**
 * #Doc
 * Call api to Register Activation Code
 * @property liveData ApiResponse<StatusModel>
 * @see ApiResponse
 * @see StatusModel
 * */
suspend fun LoginViewModel.setRegisterActivationCode(
    activationCode: ActivationCode,
    liveData: MutableLiveData<ApiResponse<StatusModel>>
) {
    // Kept outside the try so a failure after the call can still be mapped from the response
    var response: Response<StatusModel>? = null
    try {
        // This sends the activation code through the login endpoint, and its result is a
        // StatusModel.
        response = retrofitService.login(activationCode)
        // A null body throws here, so a reply without a StatusModel is reported as ERROR.
        liveData.postValue(ApiResponse(Status.SUCCESS, response.body()!!, ErrorMessage()))
    } catch (e: Exception) {
        // The error comes from the response when one exists, otherwise the mapper receives null.
        liveData.postValue(ApiResponse(
            Status.ERROR,
            null,
            ResultMapper.fromResponse(response, resources)
        ))
    }

}
