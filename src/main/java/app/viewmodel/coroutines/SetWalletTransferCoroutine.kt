/*
 * Sends a Wallet transfer through the wallet view model's Retrofit service and posts SUCCESS with
 * the returned Wallet or ERROR with a ResultMapper message, with no LOADING state first. The
 * extension at the end starts it from a WalletViewModel.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import org.alnevia.enums.Status
import org.alnevia.models.Wallet
import retrofit2.Response

class SetWalletTransferCoroutine(
    private val vm: WalletViewModel,
    private val wallet: Wallet,
    private val _result: MutableLiveData<ApiResponse<Wallet>>
) {
    suspend fun execute() {
        // Held outside the try so a response that arrived but had a null body still reaches the
        // mapper.
        var apiResponse: Response<Wallet>? = null
        try {
            apiResponse =
                vm.retrofitService.transferWallet(wallet)
            _result.postValue(ApiResponse(Status.SUCCESS, apiResponse.body()!!, ErrorMessage()))
        } catch (ex: Exception) {
            val error = ResultMapper.fromResponse(apiResponse, vm.resources)
            _result.postValue(ApiResponse(Status.ERROR, null, error))

        }
    }
}

/**
 * This runs in the caller's coroutine and suspends until the request finishes and a result has
 * been posted.
 */
suspend fun WalletViewModel.walletTransfer(wallet: Wallet, result: MutableLiveData<ApiResponse<Wallet>>) = SetWalletTransferCoroutine(this, wallet, result).execute()
