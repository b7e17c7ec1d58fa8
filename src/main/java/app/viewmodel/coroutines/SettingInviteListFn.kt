/*
 * Loads invited users, posting LOADING and then SUCCESS with the list or ERROR with a mapped
 * message.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import org.alnevia.enums.Status
import org.alnevia.models.response.InvitedUser
import retrofit2.Response

suspend fun settingInviteListFn(viewModel: SettingsViewModel,
                                inviteList: MutableLiveData<ApiResponse<ArrayList<InvitedUser>>>
                                ){
    // Posted before the request so observers can tell a pending call from a finished one.
    inviteList.postValue(ApiResponse(Status.LOADING, null, ErrorMessage()))
    var response: Response<ArrayList<InvitedUser>>? = null
    try{
        viewModel.retrofitService.getInvitedUsers().let { response = it }
    }catch (exceptionRequest: Exception) {
        response = null
    }
    // Retrofit gives a null body for non-2xx replies, so HTTP errors take the ERROR branch too.
    if(response?.body() != null){
        inviteList.postValue(ApiResponse(
            Status.SUCCESS, response?.body(), ErrorMessage()))
    }else{
        inviteList.postValue(ApiResponse(Status.ERROR, null, ResultMapper.fromResponse(response, viewModel.resources)))
    }
}
