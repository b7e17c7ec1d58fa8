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
suspend fun FrgMessageViewModel.getMessage(liveData: MutableLiveData<ApiResponse<ArrayList<Message>>>) {
    // Kept outside the try so a failure after the call can still be mapped from the response
    var response: Response<ArrayList<Message>>? = null
    try {
        // Assigned before the body is read so the catch can map a returned error reply.
        response = retrofitService.getMessages()
        // SUCCESS always carries a non-null list; a missing body becomes ERROR instead.
        liveData.value = ApiResponse(Status.SUCCESS, response.body()!!, ErrorMessage())
    } catch (e: Exception) {
        liveData.value = ApiResponse(
            Status.ERROR,
            data = null,
            error = ResultMapper.fromResponse(response, resources)
        )
    }
}
