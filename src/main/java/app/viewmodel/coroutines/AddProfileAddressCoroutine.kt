package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import org.alnevia.enums.Status
import org.alnevia.models.PaymentAddress

class AddProfileAddressCoroutine(
    private val _result: MutableLiveData<ApiResponse<PaymentAddress>>,
    private val vm: CheckoutViewModel,
    private val address: PaymentAddress
) {
    suspend fun execute() {
        // The LOADING state is set before the request starts, and SUCCESS or ERROR later
        // overwrites it.
        _result.postValue(ApiResponse(Status.LOADING, null, ErrorMessage()))
        var apiResponse: retrofit2.Response<PaymentAddress>? = null
        try {
            // If this throws, apiResponse stays null and the mapper gets no response to read.
            apiResponse = vm.retrofitService.addPaymentAddress(address)
            _result.postValue(ApiResponse(Status.SUCCESS, apiResponse.body()!!, ErrorMessage()))
        } catch (ex: Exception) {
            // Any exception is caught, including the one from a null body, so every failure becomes
            // an ERROR state.
            val error = ResultMapper.fromResponse(apiResponse, vm.resources)
            _result.postValue(ApiResponse(Status.ERROR, null, error))

        }
    }
}

/** Saving a new address (FrgPaymentAddress), run on the caller's coroutine. */
suspend fun CheckoutViewModel.addPaymentAddress(address: PaymentAddress, result: MutableLiveData<ApiResponse<PaymentAddress>>) =
    AddProfileAddressCoroutine(result, this, address).execute()
