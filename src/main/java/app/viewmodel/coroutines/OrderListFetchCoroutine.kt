/*
 * Fetches the order list for a CheckoutViewModel and posts SUCCESS with the body, or ERROR with a
 * mapped message, into the given LiveData. It posts no LOADING state itself.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import java.util.ArrayList
import org.alnevia.enums.Status
import org.alnevia.models.Order
import retrofit2.Response

class OrderListFetchCoroutine(
    private val viewModel: CheckoutViewModel,
    private val result: MutableLiveData<ApiResponse<ArrayList<Order>>>,
) {
    suspend fun run() {
        var response: Response<ArrayList<Order>>? = null
        try {
            response = viewModel.retrofitService.getOrders()
            // A null body throws at !!, so the non-null response reaches ResultMapper.
            result.postValue(ApiResponse(Status.SUCCESS, response.body()!!, ErrorMessage()))
        } catch (e: Exception) {
            result.postValue(ApiResponse(Status.ERROR, null, ResultMapper.fromResponse(response, viewModel.resources)))
        }
    }
}

/** The orders list's call (FrgPaymentResult), run on the caller's coroutine. */
suspend fun CheckoutViewModel.getOrderList(result: MutableLiveData<ApiResponse<ArrayList<Order>>>) =
    OrderListFetchCoroutine(this, result).run()
