package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import api.ErrorMessage
import api.ResultMapper
import org.alnevia.enums.Status
import org.alnevia.models.response.Config

// Fetch the remote app Config for the given platform and version.
suspend fun messageConfigFn(
    repository: ActMessageViewModel,
    platform: String,
    version: String,
    config: MutableLiveData<ApiResponse<Config>>
) {
    // The try expression yields null on any exception, so `response` is never left unset.
    val response = try {
        // `action` is always 45 here; only `platform` and `version` vary between calls.
        repository.retrofitService.getAppConfig(
            action = 45,
            platform = platform,
            version = version
        )
    } catch (e: Exception) {
        null
    }
    // The smart cast on the `val` lets `response.data` be read without `!!` inside this branch.
    if (response?.data != null) {
        config.value = ApiResponse(Status.SUCCESS, response.data, ErrorMessage())
    } else {
        config.value = ApiResponse(
            status = Status.ERROR,
            data = null,
            error = ResultMapper.fromResponse(response, repository.resources)
        )
    }
}
