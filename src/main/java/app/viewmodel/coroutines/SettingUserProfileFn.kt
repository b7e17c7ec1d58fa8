package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import org.alnevia.enums.Status
import org.alnevia.models.User

suspend fun settingUserProfileFn(repository: FrgSettingViewModel,
                                 userProfile: MutableLiveData<ApiResponse<User>>
                                 ){
    // LOADING goes out before the request, so observers can show progress until SUCCESS or ERROR
    // replaces it.
    userProfile.value = ApiResponse(Status.LOADING, null, ErrorMessage())
    var response: ApiResponseCommon<User>? = null
    try{
        repository.retrofitService.getUserProfile().let { response = it
        }
    }catch (exceptionRequest: Exception) {
        // Exceptions are not rethrown; callers learn of failure only through the ERROR value on
        // `userProfile`.
        response = null
    }
    if(response?.data != null){
        userProfile.value = ApiResponse(
            Status.SUCCESS, response?.data, ErrorMessage()
        )
    }else{
        userProfile.value = ApiResponse(Status.ERROR, null, ResultMapper.fromResponse(response, repository.resources))
    }
}
