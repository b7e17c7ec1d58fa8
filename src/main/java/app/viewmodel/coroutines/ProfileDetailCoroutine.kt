package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import org.alnevia.enums.Status
import org.alnevia.models.response.Profile
import retrofit2.Response

/**
 * Posts LOADING, then SUCCESS with the profile or ERROR.
 */
suspend fun loadProfileDetail(viewModel: ShowProfileViewModel, profileId: String, results: MutableLiveData<ApiResponse<Profile>>) {
    //set loading because it will start soon
    results.postValue(ApiResponse(Status.LOADING, null, ErrorMessage()))
    // Nullable and outside try: a network exception leaves it null, while a missing body keeps the
    // response for error mapping.
    var response: Response<Profile>? = null
    try {
        //make request
        response = viewModel.retrofitService.getUserProfileDetail(profileId)

        //get the body, which must not be null
        val data = response!!.body()!!

        //set the data
        results.postValue(ApiResponse(Status.SUCCESS, data, ErrorMessage()))
    } catch (ignored: Exception) {
        //set the error
        results.postValue(ApiResponse(Status.ERROR, null, ResultMapper.fromResponse(response, viewModel.resources)))
    }
}
