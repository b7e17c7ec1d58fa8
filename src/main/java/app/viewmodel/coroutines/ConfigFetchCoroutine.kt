package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import org.alnevia.enums.Status
import org.alnevia.models.response.Config
import retrofit2.Response

class ConfigFetchCoroutine(
    private val loginViewModel: LoginViewModel,
    private val result: MutableLiveData<ApiResponse<Config>>,
) {
    suspend fun run() {
        var response: Response<Config>? = null
        try {
            // All three arguments are constants, so every request sends the same version code and
            // "0" for the last blog and tournament seen.
            response = loginViewModel.retrofitService.getAppConfig(
                45,
                "0",
                "0"
            )
            result.postValue(ApiResponse(Status.SUCCESS, response.body()!!, ErrorMessage()))
        } catch (e: Exception) {
            result.postValue(ApiResponse(Status.ERROR, null, ResultMapper.fromResponse(response, loginViewModel.resources)))
        }
    }
}
