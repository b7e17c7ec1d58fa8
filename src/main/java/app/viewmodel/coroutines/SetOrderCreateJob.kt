/*
 * Creates an order from a Payment through retrofitService.createPayment. It posts LOADING, then
 * either SUCCESS with the Payment from the response body or ERROR with a ResultMapper message. The
 * createPayment extension below runs the job on a CheckoutViewModel's coroutine. The Payment
 * posted on success is the server's reply, not the payment argument that was sent.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import org.alnevia.enums.Status
import org.alnevia.models.Payment

class SetOrderCreateJob(
        private val liveData: MutableLiveData<ApiResponse<Payment>>,
        private val viewModel: CheckoutViewModel,
        private val payment: Payment
){
    suspend fun execute() {
        liveData.postValue(ApiResponse(
                Status.LOADING, null,
                ErrorMessage()
        ))

        val response = try {
            // An exception thrown by the request becomes a null response, which skips straight to
            // the ERROR post.
            viewModel.retrofitService.createPayment(payment)
        } catch (e: Exception) { null }

        if (response != null) {
            try {
                // If the body is null, !! throws here and the catch below reports an ERROR
                // instead.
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
        // The response is null when the call threw, or it is the reply whose body was missing.
        val errorMessage = ResultMapper.fromResponse(response, viewModel.resources)
        liveData.postValue(ApiResponse(Status.ERROR, null, errorMessage))
    }
}

/** Making the order from the cart (FrgPaymentAddress), run on the caller's coroutine. */
suspend fun CheckoutViewModel.createPayment(payment: Payment, liveData: MutableLiveData<ApiResponse<Payment>>) =
    SetOrderCreateJob(liveData, this, payment).execute()
