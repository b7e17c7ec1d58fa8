/*
 * Sends a membership through createMembership and posts SUCCESS with the returned StatusModel, or
 * ERROR with a ResultMapper message; no LOADING state is posted first.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import org.alnevia.enums.Status
import org.alnevia.models.Membership
import org.alnevia.models.StatusModel
import retrofit2.Response

suspend fun setTournamentMembership(viewModel: TournamentViewModel,
                                    membership: Membership,
                                    results: MutableLiveData<ApiResponse<StatusModel>>) {
    // Kept outside the try so the catch can pass it to ResultMapper; it stays null if the request
    // throws before any response arrives, and a null body from a non-2xx reply also trips the !!
    // into ERROR.
    var response: Response<StatusModel>? = null
    try {
        //make request
        response = viewModel.retrofitService.createMembership(membership)

        //get the body, which must not be null
        val data = response!!.body()!!

        //set the data
        results.postValue(ApiResponse(Status.SUCCESS, data, ErrorMessage()))
    } catch (ignored: Exception) {
        //set the error
        results.postValue(ApiResponse(Status.ERROR, null, ResultMapper.fromResponse(response, viewModel.resources)))
    }
}
