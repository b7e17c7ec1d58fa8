package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import org.alnevia.enums.Status
import org.alnevia.models.Wallet

class SetWalletTransferCoroutine(
    private val vm: FrgWalletViewModel,
    private val wallet: Wallet,
    private val _result: MutableLiveData<ApiResponse<Wallet>>
) {
    suspend fun execute() {
        // Held outside the try so a response that arrived but had a null b still reaches the
        // mapper.
        var apiResponse: jd.a0_2<Wallet>? = null
        try {
            apiResponse =
                vm.retrofitService.transferWallet(wallet)
            _result.value = ApiResponse(Status.SUCCESS, apiResponse.b!!, ErrorMessage())
        } catch (ex: Exception) {
            val error = ResultMapper.fromResponse(apiResponse, vm.resources)
            // Observers always receive exactly one final state, SUCCESS or ERROR. No LOADING state
            // is posted first.
            _result.value = ApiResponse(Status.ERROR, null, error)

        }
    }
}
