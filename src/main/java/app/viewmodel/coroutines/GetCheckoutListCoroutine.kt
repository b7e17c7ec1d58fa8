/*
 * Fetches checkouts from the view model's Retrofit service with no arguments and reports them on a
 * LiveData: first LOADING, then SUCCESS with the body, or ERROR with a message that ResultMapper
 * builds from the response and resources.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import org.alnevia.enums.Status
import org.alnevia.models.Checkout

class GetCheckoutListCoroutine(
    private val _result: MutableLiveData<ApiResponse<Checkout>>,
    private val vm: CheckoutViewModel
) {
    suspend fun execute() {
        _result.postValue(ApiResponse(Status.LOADING, null, ErrorMessage()))
        var apiResponse: retrofit2.Response<Checkout>? = null
        try {
            // getCheckouts yields a Response of a single Checkout, and that Checkout is posted
            // unchanged.
            apiResponse = vm.retrofitService.getCheckouts()
            // A missing body is turned into an error by the catch, which passes along the received
            // response.
            _result.postValue(ApiResponse(Status.SUCCESS, apiResponse.body()!!, ErrorMessage()))
        } catch (ex: Exception) {
            val error = ResultMapper.fromResponse(apiResponse, vm.resources)
            _result.postValue(ApiResponse(Status.ERROR, null, error))

        }
    }
}
