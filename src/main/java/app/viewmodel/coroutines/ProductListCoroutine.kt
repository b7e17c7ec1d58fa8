/*
 * Runs one product search for the checkout view model. LOADING is posted, the four query values go
 * to getProducts, and the reply's StoreCategory body is posted as SUCCESS, or a ResultMapper
 * message as ERROR.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import retrofit2.Response
import org.alnevia.enums.Status
import org.alnevia.models.StoreCategory

/**
 * All query values arrive as strings, including pageSize and page, and go to getProducts unchanged.
 */
class ProductListCoroutine(
        private val viewModel: CheckoutViewModel,
        private val liveData: MutableLiveData<ApiResponse<StoreCategory>>,
        private val search: String,
        private val category: String,
        private val pageSize: String,
        private val page: String
) {
    suspend fun run() {
        liveData.postValue(ApiResponse(Status.LOADING, null, ErrorMessage()))
        var response: Response<StoreCategory>? = null
        try {
            response = viewModel.retrofitService.getProducts(search, category, pageSize, page)
            // Each call posts a whole result, so a later page replaces the earlier value held in
            // the LiveData rather than being appended to it.
            liveData.postValue(ApiResponse(Status.SUCCESS, response.body()!!, ErrorMessage()))
        } catch (e: Exception) {
            val errorMessage = ResultMapper.fromResponse(response, viewModel.resources)
            liveData.postValue(ApiResponse(Status.ERROR, null, errorMessage))
        }
    }
}
