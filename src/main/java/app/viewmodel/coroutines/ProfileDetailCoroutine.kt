package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import org.alnevia.enums.Status
import org.alnevia.models.response.Profile
import org.alnevia.viewmodels.FrgShowProfileViewModel
import retrofit2.Response

/**
 * Posts LOADING, then SUCCESS with the profile or ERROR; setting value directly means this must
 * run on the main thread.
 */
suspend fun loadProfileDetail(viewModel: FrgShowProfileViewModel, profileId: String, results: MutableLiveData<ApiResponse<Profile>>) {
    //set loading because it will start soon
    results.value = ApiResponse(Status.LOADING, null, ErrorMessage())
    // Nullable and outside try: a network exception leaves it null, while a missing body keeps the
    // response for error mapping.
    var response: Response<Profile>? = null
    try {
        //make request
        response = viewModel.retrofitService.getUserProfileDetail(profileId)

        //get the body, which must not be null
        val data = response!!.body()!!

        //set the data
        results.value = ApiResponse(Status.SUCCESS, data, ErrorMessage())
    } catch (ignored: Exception) {
        //set the error
        results.value = ApiResponse(Status.ERROR, null, ResultMapper.fromResponse(response, viewModel.resources))
    }
}
