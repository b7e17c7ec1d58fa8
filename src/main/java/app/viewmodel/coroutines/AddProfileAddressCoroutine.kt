package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import org.alnevia.enums.Status
import org.alnevia.models.PaymentAddress

class AddProfileAddressCoroutine(
    private val _result: MutableLiveData<ApiResponse<PaymentAddress>>,
    private val vm: FrgStoreViewModel,
    private val address: PaymentAddress
) {
    suspend fun execute() {
        // The LOADING state is set before the request starts, and SUCCESS or ERROR later
        // overwrites it.
        _result.value = ApiResponse(Status.LOADING, null, ErrorMessage())
        var apiResponse: jd.a0_2<PaymentAddress>? = null
        try {
            // If this throws, apiResponse stays null and the mapper gets no response to read.
            apiResponse = vm.retrofitService.addPaymentAddress(address)
            _result.value = ApiResponse(Status.SUCCESS, apiResponse.b!!, ErrorMessage())
        } catch (ex: Exception) {
            // Any exception is caught, including the one from a null b, so every failure becomes
            // an ERROR state.
            val error = ResultMapper.fromResponse(apiResponse, vm.resources)
            _result.value = ApiResponse(Status.ERROR, null, error)

        }
    }
}
