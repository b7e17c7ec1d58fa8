/*
 * Requests one page of the activity leaderboard for a user, with the current time as the end of
 * the range, and posts SUCCESS with the body or ERROR with a mapped message to the LiveData.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import java.text.DateFormat
import java.util.Date
import org.alnevia.enums.Status
import org.alnevia.models.response.LeaderBoardList
import retrofit2.Response

suspend fun LeaderboardViewModel.getActivityLeaderboard(
    pageSize: String,
    page: String,
    start: String,
    dateFormat: DateFormat,
    user: String,
    liveData: MutableLiveData<ApiResponse<LeaderBoardList>>
) {
    // Kept outside the try so a failure after the call can still be mapped from the response
    var response: Response<LeaderBoardList>? = null
    try {
        // The end of the range is now, formatted by the caller's format; start is passed through
        // unchanged.
        val current = dateFormat.format(Date())
        response = retrofitService.getActivityLeaderboard(pageSize, page, start, current, user)
        // A null body throws here, so it is reported as ERROR.
        liveData.postValue(ApiResponse(Status.SUCCESS, response.body()!!, ErrorMessage()))
    } catch (e: Exception) {
        // If the request itself threw, response is still null when mapped.
        liveData.postValue(ApiResponse(
            Status.ERROR,
            null,
            ResultMapper.fromResponse(response, resources)
        ))
    }
}
