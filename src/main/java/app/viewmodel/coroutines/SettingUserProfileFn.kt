/*
 * Fetches the User profile, posting LOADING, then SUCCESS with the User or ERROR with a mapped
 * message.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import org.alnevia.enums.Status
import org.alnevia.models.User
import retrofit2.Response

suspend fun settingUserProfileFn(viewModel: SettingsViewModel,
                                 userProfile: MutableLiveData<ApiResponse<User>>
                                 ){
    userProfile.postValue(ApiResponse(Status.LOADING, null, ErrorMessage()))
    var response: Response<User>? = null
    try{
        viewModel.retrofitService.getProfile().let { response = it
        }
    }catch (exceptionRequest: Exception) {
        // An exception leaves response null, which ResultMapper receives in the ERROR branch.
        response = null
    }
    // Only a non-null body counts as SUCCESS; an empty reply is reported as ERROR.
    if(response?.body() != null){
        userProfile.postValue(ApiResponse(
            Status.SUCCESS, response?.body(), ErrorMessage()
        ))
    }else{
        userProfile.postValue(ApiResponse(Status.ERROR, null, ResultMapper.fromResponse(response, viewModel.resources)))
    }
}
