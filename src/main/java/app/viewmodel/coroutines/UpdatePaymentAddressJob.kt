package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import org.alnevia.enums.Status
import org.alnevia.models.PaymentAddress

/**
 * Sends address to updatePaymentAddress for addressId and posts the returned PaymentAddress.
 */
class UpdatePaymentAddressJob(
        private val liveData: MutableLiveData<ApiResponse<PaymentAddress>>,
        private val viewModel: CheckoutViewModel,
        private val addressId: String,
        private val address: PaymentAddress
){
    /**
     * Runs on the caller's coroutine context. This function never switches dispatcher.
     */
    suspend fun execute() {
        // Observers see LOADING before the request suspends, so they can block repeated taps.
        liveData.postValue(ApiResponse(
                Status.LOADING, null,
                ErrorMessage()
        ))

        // Exceptions become null so the error path below handles them.
        val response = try {
            // A suspend call, so LOADING above is already posted when the job suspends here.
            viewModel.retrofitService.updatePaymentAddress(addressId, address)
        } catch (e: Exception) { null }

        // A non-null response can still carry a null body. The `!!` below throws then, and the
        // catch falls through to ERROR.
        if (response != null) {
            try {
                liveData.postValue(ApiResponse(
                        Status.SUCCESS,
                        response.body()!!,
                        ErrorMessage()
                ))
                // Returning here keeps the ERROR value from overwriting a posted SUCCESS.
                return
            } catch (e: Exception) {
                // a missing body or a failed update is reported as an error below
            }
        }
        // Reached when the call threw, the body was null, or setting the value failed.
        val errorMessage = ResultMapper.fromResponse(response, viewModel.resources)
        // ResultMapper receives null when the call itself threw.
        liveData.postValue(ApiResponse(Status.ERROR, null, errorMessage))
    }
}

/** Saving changes to an address (FrgPaymentAddress), run on the caller's coroutine. */
suspend fun CheckoutViewModel.updatePaymentAddress(id: String, address: PaymentAddress, liveData: MutableLiveData<ApiResponse<PaymentAddress>>) =
    UpdatePaymentAddressJob(liveData, this, id, address).execute()
