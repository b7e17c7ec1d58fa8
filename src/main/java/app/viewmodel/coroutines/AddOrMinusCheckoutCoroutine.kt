/*
 * Sends one Checkout through the view model's Retrofit service and reports the outcome on a
 * LiveData: first LOADING, then SUCCESS with the returned body, or ERROR with a message that
 * ResultMapper builds from the response and the view model's resources.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import org.alnevia.enums.Status
import org.alnevia.models.Checkout

class AddOrMinusCheckoutCoroutine(
    private val _result: MutableLiveData<ApiResponse<Checkout>>,
    private val vm: CheckoutViewModel,
    private val checkout: Checkout
) {
    suspend fun execute() {
        // LOADING is posted ahead of the call, so observers see it before any outcome.
        _result.postValue(ApiResponse(Status.LOADING, null, ErrorMessage()))
        var apiResponse: retrofit2.Response<Checkout>? = null
        try {
            apiResponse = vm.retrofitService.addCheckout(checkout)
            // A null body throws and is handled as an error using the received response.
            _result.postValue(ApiResponse(Status.SUCCESS, apiResponse.body()!!, ErrorMessage()))
        } catch (ex: Exception) {
            val error = ResultMapper.fromResponse(apiResponse, vm.resources)
            _result.postValue(ApiResponse(Status.ERROR, null, error))

        }
    }
}
