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
    viewModel: SettingsViewModel,
    giftSetting: GiftSetting,
    result: MutableLiveData<ApiResponse<Status>>
) {
    // Runs on the IO dispatcher, so the values are posted to the main thread.
    result.postValue(ApiResponse(Status.LOADING, null, ErrorMessage()))
    val response = try {
        viewModel.retrofitService.sendGift(giftSetting)
    } catch (e: Exception) {
        null
    }
    // Only a non-null `data` counts as success; any other outcome, including an exception, posts
    // ERROR.
    if (response?.body() != null) {
        result.postValue(ApiResponse(Status.SUCCESS, response.body(), ErrorMessage()))
    } else {
        result.postValue(ApiResponse(
            Status.ERROR, null, ResultMapper.fromResponse(response, viewModel.resources)
        ))
    }
}
