/*
 * Loads product categories for the checkout view model. It posts LOADING first and then one
 * SUCCESS or ERROR ApiResponse to the same LiveData.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import retrofit2.Response
import java.util.ArrayList
import org.alnevia.enums.Status
import org.alnevia.models.ProductCategory

class ProductCategoryCoroutine(
        private val viewModel: CheckoutViewModel,
        private val liveData: MutableLiveData<ApiResponse<ArrayList<ProductCategory>>>
) {
    suspend fun run() {
        // postValue hands values to the main thread, so if SUCCESS or ERROR is posted before
        // LOADING is delivered, observers may see only the later value.
        liveData.postValue(ApiResponse(Status.LOADING, null, ErrorMessage()))
        var response: Response<ArrayList<ProductCategory>>? = null
        try {
            response = viewModel.retrofitService.getProductCategories()
            liveData.postValue(ApiResponse(Status.SUCCESS, response.body()!!, ErrorMessage()))

        } catch (e: Exception) {
            val errorMessage = ResultMapper.fromResponse(response, viewModel.resources)
            liveData.postValue(ApiResponse(Status.ERROR, null, errorMessage))
        }
    }
}
