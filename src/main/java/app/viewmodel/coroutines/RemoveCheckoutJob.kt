/*
 * Removes the checkout identified by checkoutId through retrofitService.removeCheckout and reports
 * on liveData: first LOADING, then either SUCCESS with the Checkout from the response body or
 * ERROR with a ResultMapper message. The LOADING post comes before the request, so observers can
 * show progress while the suspend call is running.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import org.alnevia.enums.Status
import org.alnevia.models.Checkout

class RemoveCheckoutJob(
        private val liveData: MutableLiveData<ApiResponse<Checkout>>,
        private val checkoutId: String,
        private val viewModel: CheckoutViewModel
){
    suspend fun execute() {
        liveData.postValue(ApiResponse(
                Status.LOADING, null,
                ErrorMessage()
        ))

        val response = try {
            // Any exception from the request becomes null and leads to the ERROR post.
            viewModel.retrofitService.removeCheckout(checkoutId)
        } catch (e: Exception) { null }

        if (response != null) {
            try {
                liveData.postValue(ApiResponse(
                        Status.SUCCESS,
                        response.body()!!,
                        ErrorMessage()
                ))
                return
            } catch (e: Exception) {
                // a missing body or a failed update is reported as an error below
            }
        }
        val errorMessage = ResultMapper.fromResponse(response, viewModel.resources)
        // The ERROR value replaces LOADING, so an observer does not stay in a loading state after
        // a failure.
        liveData.postValue(ApiResponse(Status.ERROR, null, errorMessage))
    }
}
