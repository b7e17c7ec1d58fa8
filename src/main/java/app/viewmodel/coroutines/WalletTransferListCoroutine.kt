package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import org.alnevia.enums.Status
import org.alnevia.models.Transaction
import retrofit2.Response

/**
 * Loads the transactions of that type and posts SUCCESS or ERROR; no LOADING state is set, so callers
 * handle progress display.
 */
suspend fun loadWalletTransferList(viewModel: WalletViewModel, type: String, results: MutableLiveData<ApiResponse<ArrayList<Transaction>>>) {
    // Kept outside try for the catch: null if getTransactions threw, otherwise the response whose
    // body was null.
    var response: Response<ArrayList<Transaction>>? = null
    try {
        //make request
        response = viewModel.retrofitService.getTransactions(type)

        //get the body, which must not be null
        val data = response!!.body()!!

        //set the data
        results.postValue(ApiResponse(Status.SUCCESS, data, ErrorMessage()))
    } catch (ignored: Exception) {
        //set the error
        results.postValue(ApiResponse(Status.ERROR, null, ResultMapper.fromResponse(response, viewModel.resources)))
    }
}
