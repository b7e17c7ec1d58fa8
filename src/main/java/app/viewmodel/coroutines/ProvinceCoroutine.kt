package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import org.alnevia.enums.Status
import org.alnevia.models.CitiesAndProvince
import retrofit2.Response

/**
 * #Doc
 * Call api to Province
 * @property liveData ApiResponse<Array<CitiesAndProvince>>
 * */
suspend fun CheckoutViewModel.getProvince(liveData: MutableLiveData<ApiResponse<Array<CitiesAndProvince>>>) {
    // Kept outside the try so a failure after the call can still be mapped from the response
    var response: Response<Array<CitiesAndProvince>>? = null
    try {
        // Assigned before reading the body so the catch can map an error reply from it.
        response = retrofitService.getCityProvinces()
        // An empty body throws and is caught, so the array is never null on SUCCESS.
        liveData.postValue(ApiResponse(Status.SUCCESS, response.body()!!, ErrorMessage()))
    } catch (e: Exception) {
        liveData.postValue(ApiResponse(
            Status.ERROR,
            null,
            ResultMapper.fromResponse(response, resources)
        ))
    }
}
