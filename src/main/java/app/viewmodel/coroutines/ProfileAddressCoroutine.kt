package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import java.util.ArrayList
import org.alnevia.enums.Status
import org.alnevia.models.PaymentAddress
import retrofit2.Response

/**
 * #Doc
 * Call api to Payment Addresses
 * @property liveData ApiResponse<ArrayList<PaymentAddress>>
 * */
suspend fun CheckoutViewModel.getProfileAddress(liveData: MutableLiveData<ApiResponse<ArrayList<PaymentAddress>>>) {
    // Observers see LOADING before the request starts; SUCCESS or ERROR always replaces it.
    liveData.postValue(ApiResponse(Status.LOADING, null, ErrorMessage()))
    // Kept outside the try so a failure after the call can still be mapped from the response
    var response: Response<ArrayList<PaymentAddress>>? = null
    try {
        response = retrofitService.getPaymentAddresses()
        // A non-success reply has no body, so the !! throws and the catch reports it with the
        // response.
        liveData.postValue(ApiResponse(Status.SUCCESS, response.body()!!, ErrorMessage()))
    } catch (e: Exception) {
        // A null response means the call itself failed rather than returning an error reply.
        liveData.postValue(ApiResponse(
            Status.ERROR,
            null,
            ResultMapper.fromResponse(response, resources)
        ))
    }
}
