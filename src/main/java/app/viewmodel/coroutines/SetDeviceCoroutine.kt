/*
 * Registers a Device through the login view model's createDevice call. The returned DeviceKey is
 * posted to the LiveData as SUCCESS, or an ERROR message from ResultMapper is posted instead.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import org.alnevia.enums.Status
import org.alnevia.models.DeviceKey
import org.alnevia.models.request.Device
import retrofit2.Response

class SetDeviceCoroutine(
        private val viewModel: LoginViewModel,
        private val device: Device,
        private val liveData: MutableLiveData<ApiResponse<DeviceKey>>
) {
    suspend fun run() {
        var response: Response<DeviceKey>? = null
        try {
            response = viewModel.retrofitService.createDevice(device)
            // If the reply has no body, the !! throws, so the ERROR branch runs with the non-null
            // response available for mapping.
            liveData.postValue(ApiResponse(Status.SUCCESS, response.body()!!, ErrorMessage()))
        } catch (e: Exception) {
            val errorMessage = ResultMapper.fromResponse(response, viewModel.resources)
            liveData.postValue(ApiResponse(Status.ERROR, null, errorMessage))
        }
    }
}
