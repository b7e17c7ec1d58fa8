/*
 * Fetches one product by productId for the checkout view model and reports LOADING, then SUCCESS
 * or ERROR, on the given LiveData.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import retrofit2.Response
import org.alnevia.enums.Status
import org.alnevia.models.Product

class ProductDetailCoroutine(
        private val viewModel: CheckoutViewModel,
        private val liveData: MutableLiveData<ApiResponse<Product>>,
        private val productId: String
) {
    suspend fun run() {
        liveData.postValue(ApiResponse(Status.LOADING, null, ErrorMessage()))
        var response: Response<Product>? = null
        try {
            // Any exception here or in the body check below becomes ERROR. ResultMapper then gets
            // null if this call threw before response was assigned.
            response = viewModel.retrofitService.getProductDetail(productId)
            liveData.postValue(ApiResponse(Status.SUCCESS, response.body()!!, ErrorMessage()))

        } catch (e: Exception) {
            val errorMessage = ResultMapper.fromResponse(response, viewModel.resources)
            liveData.postValue(ApiResponse(Status.ERROR, null, errorMessage))
        }
    }
}
