/*
 * Fetches one tournament by id and posts SUCCESS with it or ERROR with a mapped message; unlike
 * the settings loaders, no LOADING state is posted first.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import org.alnevia.enums.Status
import org.alnevia.models.Tournament

suspend fun tournamentDetailFn(
    viewModel: TournamentViewModel,
    tournamentId: String,
    detail: MutableLiveData<ApiResponse<Tournament>>
) {
    var response: retrofit2.Response<Tournament>? = null
    try {
        viewModel.retrofitService.getTournamentDetail(tournamentId).let {
            response = it
        }
    } catch (exceptionRequest: Exception) {
        response = null
    }
    // Branches on the body: null, from an exception, a non-2xx reply or an empty body, selects
    // ERROR.
    when (response?.body()) {
        null -> detail.postValue(ApiResponse(
            Status.ERROR,
            null,
            ResultMapper.fromResponse(response, viewModel.resources)
        ))
        else -> detail.postValue(ApiResponse(Status.SUCCESS, response?.body(), ErrorMessage()))
    }
}
