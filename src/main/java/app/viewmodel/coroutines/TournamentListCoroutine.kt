/*
 * Fetches the tournament list via getTournaments and posts SUCCESS with the list or ERROR with a
 * ResultMapper message; results is written with postValue, so this can run off the main thread.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import org.alnevia.enums.Status
import org.alnevia.models.Tournament
import retrofit2.Response

suspend fun loadTournamentList(viewModel: TournamentViewModel, results: MutableLiveData<ApiResponse<ArrayList<Tournament>>>) {
    var response: Response<ArrayList<Tournament>>? = null
    // Any failure, including a null body from an unsuccessful reply tripping the !!, ends in the
    // ERROR branch.
    try {
        //make request
        response = viewModel.retrofitService.getTournaments()

        //get the body, which must not be null
        val data = response!!.body()!!

        //set the data
        results.postValue(ApiResponse(Status.SUCCESS, data, ErrorMessage()))
    } catch (ignored: Exception) {
        //set the error
        results.postValue(ApiResponse(Status.ERROR, null, ResultMapper.fromResponse(response, viewModel.resources)))
    }
}
