package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import org.alnevia.enums.Status
import org.alnevia.models.response.LeaderBoard

suspend fun tournamentLeaderboardFn(repository: FrgTournamentViewModel,
                                    tournamentId: String,
                                    leaderboard: MutableLiveData<ApiResponse<ArrayList<LeaderBoard>>>
                                    ){
    // Unlike the setting functions, no LOADING value is posted; observers keep the previous state
    // until this finishes.
    var response: ApiResponseCommon<ArrayList<LeaderBoard>>? = null
    try{
        repository.retrofitService.getTournamentLeaderboard(tournamentId).let {
            response = it
        }
    }catch (exceptionRequest: Exception) {
        response = null
    }
    // An empty list still counts as SUCCESS, because only a null `data` is treated as failure.
    if(response?.data != null){
        leaderboard.value = ApiResponse(
            Status.SUCCESS, response?.data, ErrorMessage())
    }else{
        leaderboard.value = ApiResponse(Status.ERROR, null,
            ResultMapper.fromResponse(response, repository.resources))
    }
}
