package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import org.alnevia.enums.Status
import org.alnevia.models.response.InvitedUser

/**
 * Publishes LOADING first, then exactly one of SUCCESS or ERROR on `inviteList`.
 */
suspend fun settingInviteListFn(repository: FrgSettingViewModel,
                                inviteList: MutableLiveData<ApiResponse<ArrayList<InvitedUser>>>
                                ){
    inviteList.value = ApiResponse(Status.LOADING, null, ErrorMessage())
    var response: ApiResponseCommon<ArrayList<InvitedUser>>? = null
    try{
        // Any exception, not only network ones, is swallowed here and reported as ERROR with a
        // null response.
        repository.retrofitService.getInvitedUsers().let { response = it }
    }catch (exceptionRequest: Exception) {
        response = null
    }
    if(response?.data != null){
        inviteList.value = ApiResponse(
            Status.SUCCESS, response?.data, ErrorMessage())
    }else{
        // `ResultMapper` receives the raw response, which may be null, to build the user-facing
        // error from `resources`.
        inviteList.value = ApiResponse(Status.ERROR, null, ResultMapper.fromResponse(response, repository.resources))
    }
}
