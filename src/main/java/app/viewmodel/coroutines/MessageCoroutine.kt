package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import java.util.ArrayList
import org.alnevia.enums.Status
import org.alnevia.models.Message
import retrofit2.Response

/**
 * #Doc
 * Call api to Message
 * @property liveData ApiResponse<ArrayList<Message>>
 * */
suspend fun MessageViewModel.getMessage(liveData: MutableLiveData<ApiResponse<ArrayList<Message>>>) {
    // Kept outside the try so a failure after the call can still be mapped from the response
    var response: Response<ArrayList<Message>>? = null
    try {
        // Assigned before the body is read so the catch can map a returned error reply.
        response = retrofitService.getMessages()
        // SUCCESS always carries a non-null list; a missing body becomes ERROR instead.
        liveData.postValue(ApiResponse(Status.SUCCESS, response.body()!!, ErrorMessage()))
    } catch (e: Exception) {
        liveData.postValue(ApiResponse(
            Status.ERROR,
            null,
            ResultMapper.fromResponse(response, resources)
        ))
    }
}
