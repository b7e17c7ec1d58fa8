package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import org.alnevia.enums.Status
import org.alnevia.models.request.GiftSetting

// Send the gift setting to the backend. Publishes LOADING, then SUCCESS or ERROR on the
// given LiveData.
suspend fun settingSetGiftFn(
    repository: FrgSettingViewModel,
    giftSetting: GiftSetting,
    result: MutableLiveData<ApiResponse<Status>>
) {
    // Setting `value` directly needs the main thread, so this must run in a main-dispatched
    // coroutine.
    result.value = ApiResponse(Status.LOADING, null, ErrorMessage())
    val response = try {
        repository.retrofitService.sendGift(giftSetting)
    } catch (e: Exception) {
        null
    }
    // Only a non-null `data` counts as success; any other outcome, including an exception, posts
    // ERROR.
    if (response?.data != null) {
        result.value = ApiResponse(Status.SUCCESS, response.data, ErrorMessage())
    } else {
        result.value = ApiResponse(
            Status.ERROR, null, ResultMapper.fromResponse(response, repository.resources)
        )
    }
}
