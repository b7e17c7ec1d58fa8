package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import java.util.ArrayList
import org.alnevia.enums.Status
import org.alnevia.models.Shipping
import retrofit2.Response

/**
 * #Doc
 * Call api to Shipping
 * @property liveData ApiResponse<ArrayList<Shipping>>
 * */
suspend fun CheckoutViewModel.getShipping(liveData: MutableLiveData<ApiResponse<ArrayList<Shipping>>>) {
    // Kept outside the try so a failure after the call can still be mapped from the response
    var response: Response<ArrayList<Shipping>>? = null
    try {
        // Assigned first so the catch can map an error reply rather than a null response.
        response = retrofitService.getShippingList()
        // A missing body throws here, so SUCCESS never carries a null list.
        liveData.postValue(ApiResponse(Status.SUCCESS, response.body()!!, ErrorMessage()))
    } catch (e: Exception) {
        liveData.postValue(ApiResponse(
            Status.ERROR,
            null,
            ResultMapper.fromResponse(response, resources)
        ))
    }
}
