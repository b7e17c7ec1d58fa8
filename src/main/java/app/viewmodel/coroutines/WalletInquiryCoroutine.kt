/*
 * Sends a Wallet request through inquireWallet and posts SUCCESS with the returned Wallet or ERROR
 * with a ResultMapper message; no LOADING state is posted. The extension at the end lets a
 * WalletViewModel start the same call on itself.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import org.alnevia.enums.Status
import org.alnevia.models.Wallet
import retrofit2.Response

suspend fun loadWalletInquiry(viewModel: WalletViewModel, request: Wallet, results: MutableLiveData<ApiResponse<Wallet>>) {
    var response: Response<Wallet>? = null
    try {
        //make request
        response = viewModel.retrofitService.inquireWallet(request)

        //get the body, which must not be null
        val data = response!!.body()!!

        //set the data
        results.postValue(ApiResponse(Status.SUCCESS, data, ErrorMessage()))
    } catch (ignored: Exception) {
        //set the error
        results.postValue(ApiResponse(Status.ERROR, null, ResultMapper.fromResponse(response, viewModel.resources)))
    }
}

/**
 * Delegates to loadWalletInquiry with this view model, so callers can write
 * viewModel.walletInquiry(request, results).
 */
suspend fun WalletViewModel.walletInquiry(request: Wallet, results: MutableLiveData<ApiResponse<Wallet>>) = loadWalletInquiry(this, request, results)
