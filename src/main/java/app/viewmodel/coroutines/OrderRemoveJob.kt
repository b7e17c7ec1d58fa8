/*
 * Asks the server to remove an order and posts the returned StatusModel to liveData as SUCCESS, or
 * an ERROR built by ResultMapper when the call throws or returns no body. The orderRemove
 * extension below lets a CheckoutViewModel run this job in its own coroutine. No LOADING value is
 * posted, so observers get only the outcome.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import org.alnevia.enums.Status
import org.alnevia.models.Order
import org.alnevia.models.StatusModel

class OrderRemoveJob(
    private val viewModel: CheckoutViewModel,
    private val order: Order,
    private val liveData: MutableLiveData<ApiResponse<StatusModel>>
) {
    suspend fun execute() {
        val response = try {
            // The whole Order object is sent, not just an identifier.
            viewModel.retrofitService.removeOrder(order)
        } catch (e: Exception) {
            null
        }

        if (response != null) {
            try {
                liveData.postValue(ApiResponse(
                        Status.SUCCESS,
                        response.body()!!,
                        ErrorMessage()
                ))
                // Returning here stops the ERROR post below from overwriting the SUCCESS value.
                return
            } catch (e: Exception) {
                // a missing body or a failed update is reported as an error below
            }
        }
        // ResultMapper receives a null response when the request itself threw, so it must build a
        // message without any server data.
        val errorMessage = ResultMapper.fromResponse(response, viewModel.resources)
        liveData.postValue(ApiResponse(Status.ERROR, null, errorMessage))
    }
}

/** Removing an unpaid order (FrgPaymentResult), run on the caller's coroutine. */
suspend fun CheckoutViewModel.orderRemove(order: Order, liveData: MutableLiveData<ApiResponse<StatusModel>>) =
    OrderRemoveJob(this, order, liveData).execute()
