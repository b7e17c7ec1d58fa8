/*
 * Sends a Token through the login view model's Retrofit service, then posts either SUCCESS with
 * the returned Token or ERROR with a ResultMapper message; no LOADING state is posted before the
 * request.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import org.alnevia.enums.Status
import org.alnevia.models.Token
import retrofit2.Response

class CreateTokenResponseCoroutine(
    private val vm: LoginViewModel,
    private val token: Token,
    private val _result: MutableLiveData<ApiResponse<Token>>
) {
    suspend fun execute() {
        var apiResponse: Response<Token>? = null
        try {
            apiResponse =
                vm.retrofitService.createToken(token)
            // A null body throws here, so a response without a body is reported as an error.
            _result.postValue(ApiResponse(Status.SUCCESS, apiResponse.body()!!, ErrorMessage()))
        } catch (ex: Exception) {
            // If createToken itself throws, apiResponse is still null here, so the mapper gets
            // null instead of a response.
            val error = ResultMapper.fromResponse(apiResponse, vm.resources)
            _result.postValue(ApiResponse(Status.ERROR, null, error))

        }
    }
}
