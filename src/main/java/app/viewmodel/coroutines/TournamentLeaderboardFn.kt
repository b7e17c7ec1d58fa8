/*
 * Loads the leaderboard entries for one tournament id and posts a single SUCCESS or ERROR
 * ApiResponse, with no LOADING state beforehand.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import org.alnevia.enums.Status
import org.alnevia.models.response.LeaderBoard

suspend fun tournamentLeaderboardFn(viewModel: TournamentViewModel,
                                    tournamentId: String,
                                    leaderboard: MutableLiveData<ApiResponse<ArrayList<LeaderBoard>>>
                                    ){
    // An exception keeps this null, sending thrown failures to the ERROR branch.
    var response: retrofit2.Response<ArrayList<LeaderBoard>>? = null
    try{
        viewModel.retrofitService.getTournamentLeaderboard(tournamentId).let {
            response = it
        }
    }catch (exceptionRequest: Exception) {
        response = null
    }
    if(response?.body() != null){
        // body() is read again here; it returns the same non-null list checked above.
        leaderboard.postValue(ApiResponse(
            Status.SUCCESS, response?.body(), ErrorMessage()))
    }else{
        leaderboard.postValue(ApiResponse(Status.ERROR, null,
            ResultMapper.fromResponse(response, viewModel.resources)))
    }
}
