/*
 * Fetches the cities of one province for a CheckoutViewModel through the getCitiesByProvince
 * endpoint that LoginViewModel.getCity also uses. It posts SUCCESS or ERROR into the caller's
 * LiveData from whichever coroutine runs it.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import org.alnevia.enums.Status
import org.alnevia.models.CitiesAndProvince
import retrofit2.Response

class StoreCityFetchCoroutine(
    private val viewModel: CheckoutViewModel,
    private val province: String,
    private val result: MutableLiveData<ApiResponse<Array<CitiesAndProvince>>>,
) {
    suspend fun run() {
        var response: Response<Array<CitiesAndProvince>>? = null
        try {
            // province is passed through as given, with no check here. A thrown call leaves
            // response null, while a null body failing at !! keeps the response for ResultMapper.
            response = viewModel.retrofitService.getCitiesByProvince(province)
            result.postValue(ApiResponse(Status.SUCCESS, response.body()!!, ErrorMessage()))
        } catch (e: Exception) {
            result.postValue(ApiResponse(Status.ERROR, null, ResultMapper.fromResponse(response, viewModel.resources)))
        }
    }
}

/** The cities of a province (FrgPaymentAddress), run on the caller's coroutine. */
suspend fun CheckoutViewModel.getCity(province: String, result: MutableLiveData<ApiResponse<Array<CitiesAndProvince>>>) =
    StoreCityFetchCoroutine(this, province, result).run()
