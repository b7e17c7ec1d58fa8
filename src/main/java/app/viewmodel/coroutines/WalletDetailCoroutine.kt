package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import org.alnevia.enums.Status
import org.alnevia.models.Wallet
import retrofit2.Response

/**
 * Fetches the wallet detail and posts SUCCESS or ERROR; unlike the activity loaders it posts no
 * LOADING state beforehand.
 */
suspend fun loadWalletDetail(viewModel: WalletViewModel, results: MutableLiveData<ApiResponse<Wallet>>) {
    // Outside try so ResultMapper receives the response on a null body, or null when the call
    // itself fails.
    var response: Response<Wallet>? = null
    try {
        //make request
        response = viewModel.retrofitService.getWalletDetail()

        //get the body, which must not be null
        val data = response!!.body()!!

        //set the data
        results.postValue(ApiResponse(Status.SUCCESS, data, ErrorMessage()))
    } catch (ignored: Exception) {
        //set the error
        results.postValue(ApiResponse(Status.ERROR, null, ResultMapper.fromResponse(response, viewModel.resources)))
    }
}
