/*
 * Loads the store home listing through retrofitService.getStoreHome and reports on liveData in
 * order: LOADING, then SUCCESS with the body or ERROR with a ResultMapper message. Because
 * postValue hands values to the main thread, a quick SUCCESS can replace a LOADING that observers
 * have not yet received.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import org.alnevia.enums.Status
import org.alnevia.models.StoreList

class GetStoreListJob(
        private val liveData: MutableLiveData<ApiResponse<ArrayList<StoreList>>>,
        private val viewModel: CheckoutViewModel
){
    suspend fun execute() {
        // LOADING carries null data and a default ErrorMessage, so observers should check the
        // status rather than the data.
        liveData.postValue(ApiResponse(
                Status.LOADING, null,
                ErrorMessage()
        ))

        val response = try {
            viewModel.retrofitService.getStoreHome()
        } catch (e: Exception) { null }

        if (response != null) {
            try {
                liveData.postValue(ApiResponse(
                        Status.SUCCESS,
                        response.body()!!,
                        ErrorMessage()
                ))
                // Returning here stops the ERROR post below from following the SUCCESS value.
                return
            } catch (e: Exception) {
                // a missing body or a failed update is reported as an error below
            }
        }
        val errorMessage = ResultMapper.fromResponse(response, viewModel.resources)
        liveData.postValue(ApiResponse(Status.ERROR, null, errorMessage))
    }
}
