package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import org.alnevia.enums.Status
import org.alnevia.models.response.Config

// Fetch the remote app Config with the last blog and tournament ids seen.
suspend fun loadAppConfig(
    viewModel: MainViewModel,
    blogId: String,
    tournamentId: String,
    config: MutableLiveData<ApiResponse<Config>>
) {
    // The try expression yields null on any exception, so `response` is never left unset.
    val response = try {
        // The version code is always 45 here; only the blog and tournament ids vary between calls.
        viewModel.retrofitService.getAppConfig(
            45,
            blogId,
            tournamentId
        )
    } catch (e: Exception) {
        // The ERROR branch then calls ResultMapper.fromResponse with a null response.
        null
    }
    // The smart cast on the `val` lets `response.body()` be read without `!!` inside this branch.
    if (response?.body() != null) {
        // SUCCESS carries an empty ErrorMessage rather than null.
        config.postValue(ApiResponse(Status.SUCCESS, response.body(), ErrorMessage()))
    } else {
        // Covers a thrown call and a response with no body. Retrofit leaves body() null for
        // non-2xx statuses.
        config.postValue(ApiResponse(
            Status.ERROR,
            null,
            ResultMapper.fromResponse(response, viewModel.resources)
        ))
    }
}
