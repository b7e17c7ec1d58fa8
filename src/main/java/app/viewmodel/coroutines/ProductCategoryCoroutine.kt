package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import http.HttpResponse
import java.util.ArrayList
import org.alnevia.enums.Status
import org.alnevia.models.ProductCategory
import org.alnevia.viewmodels.FrgStoreViewModel

class ProductCategoryCoroutine(
        private val viewModel: FrgStoreViewModel,
        private val liveData: MutableLiveData<ApiResponse<ArrayList<ProductCategory>>>
) {
    suspend fun run() {
        // LOADING is posted before the request; since postValue keeps only the latest pending
        // value, observers may skip it.
        liveData.postValue(ApiResponse(Status.LOADING, null, ErrorMessage()))
        var response: HttpResponse<ArrayList<ProductCategory>>? = null
        try {
            response = viewModel.retrofitService.getProductCategories()
            // A null body throws and is turned into ERROR below, so SUCCESS always carries data.
            liveData.postValue(ApiResponse(Status.SUCCESS, response.body!!, ErrorMessage()))

        } catch (e: Exception) {
            // Response is still null if the request threw before returning.
            val errorMessage = ResultMapper.fromResponse<ArrayList<ProductCategory>>(response, viewModel.resources)
            liveData.postValue(ApiResponse(Status.ERROR, null, errorMessage))
        }
    }
}
