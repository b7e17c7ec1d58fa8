/*
 * Exposes location, profile, config, device, signup, login, token and picture requests. Each
 * method creates a fresh MutableLiveData, posts LOADING into it, launches the work on
 * Dispatchers.IO in viewModelScope and returns the LiveData at once for the view to observe
 * SUCCESS or ERROR. Some methods make the request inline in the same try/catch shape; others hand
 * the LiveData to a worker class or extension, which reaches retrofitService and resources through
 * these public properties. Nothing is cached, so two calls start two requests with two separate
 * LiveData objects.
 */
package app.viewmodel.coroutines

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiResponse
import api.ApiService
import api.ErrorMessage
import api.ResultMapper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.alnevia.enums.Status
import org.alnevia.models.ActivationCode
import org.alnevia.models.CitiesAndProvince
import org.alnevia.models.DeviceKey
import org.alnevia.models.Phone
import org.alnevia.models.StatusModel
import org.alnevia.models.Token
import org.alnevia.models.User
import org.alnevia.models.request.Device
import org.alnevia.models.response.Config
import retrofit2.Response

/**
 * Launched jobs are cancelled when the ViewModel is cleared, and a cancellation thrown inside an
 * inline try block is caught like any other Exception, posting ERROR.
 */
class LoginViewModel(
    val retrofitService: ApiService,
    val resources: Resources
) : ViewModel() {

    fun getCity(id: String): LiveData<ApiResponse<Array<CitiesAndProvince>>> {
        val responseLiveData = MutableLiveData<ApiResponse<Array<CitiesAndProvince>>>()
        // postValue only schedules delivery on the main thread, and when several posts land before
        // it runs only the last is dispatched, so a fast reply can reach observers without LOADING
        // being seen.
        responseLiveData.postValue(ApiResponse(Status.LOADING, null, ErrorMessage()))
        viewModelScope.launch(Dispatchers.IO) {
            // stays null when the request itself fails
            var response: Response<Array<CitiesAndProvince>>? = null
            try {
                response = retrofitService.getCitiesByProvince(id)
                // On a non-2xx reply body() is null, so !! throws and the catch hands that
                // non-null response to ResultMapper; a network failure leaves response null
                // instead.
                responseLiveData.postValue(ApiResponse(Status.SUCCESS, response.body()!!, ErrorMessage()))
            } catch (e: Exception) {
                responseLiveData.postValue(ApiResponse(Status.ERROR, null, ResultMapper.fromResponse(response, resources)))
            }
        }
        return responseLiveData
    }

    /**
     * Mirrors getCity step for step apart from the endpoint, so error-handling changes belong in
     * both.
     */
    fun getProvince(): LiveData<ApiResponse<Array<CitiesAndProvince>>> {
        val responseLiveData = MutableLiveData<ApiResponse<Array<CitiesAndProvince>>>()
        responseLiveData.postValue(ApiResponse(Status.LOADING, null, ErrorMessage()))

        viewModelScope.launch(Dispatchers.IO) {
            var response: Response<Array<CitiesAndProvince>>? = null
            try {
                response = retrofitService.getCityProvinces()
                responseLiveData.postValue(ApiResponse(Status.SUCCESS, response.body()!!, ErrorMessage()))
            } catch (e: Exception) {
                responseLiveData.postValue(ApiResponse(Status.ERROR, null, ResultMapper.fromResponse(response, resources)))
            }
        }
        return responseLiveData
    }

    fun getUserProfile(): LiveData<ApiResponse<User>> {
        val responseLiveData = MutableLiveData<ApiResponse<User>>()
        responseLiveData.postValue(ApiResponse(Status.LOADING, null, ErrorMessage()))

        viewModelScope.launch(Dispatchers.IO) {
            var response: Response<User>? = null
            try {
                response = retrofitService.getProfile()
                responseLiveData.postValue(ApiResponse(Status.SUCCESS, response.body()!!, ErrorMessage()))
            } catch (e: Exception) {
                responseLiveData.postValue(ApiResponse(Status.ERROR, null, ResultMapper.fromResponse(response, resources)))
            }
        }
        return responseLiveData
    }

    fun uploadAvatar(file: File): MutableLiveData<ApiResponse<Any>> {
        val responseLiveData = MutableLiveData<ApiResponse<Any>>()
        responseLiveData.postValue(ApiResponse(Status.LOADING, null, ErrorMessage()))

        // The part is labelled image/jpeg whatever the file holds, and asRequestBody reads the
        // file only when the request is written, so the file must still exist when the IO
        // coroutine sends it.
        val requestBody: RequestBody =
            file.asRequestBody(
                "image/jpeg".toMediaTypeOrNull()
            )

        // The field name and the file's own name go into the part's Content-Disposition, e.g.
        // photo.jpg is sent as name=avatar, filename=photo.jpg.
        val multipartImage: MultipartBody.Part = MultipartBody.Part.createFormData(
            "avatar", file.name, requestBody
        )

        viewModelScope.launch(Dispatchers.IO) {
            // Response<*> makes body() an Any?, which is why this LiveData is typed
            // ApiResponse<Any>.
            var response: Response<*>? = null
            try {
                response = retrofitService.uploadAvatar(
                    multipartImage
                )
                responseLiveData.postValue(ApiResponse(Status.SUCCESS, response.body()!!, ErrorMessage()))
            } catch (e: Exception) {
                responseLiveData.postValue(ApiResponse(Status.ERROR, null, ResultMapper.fromResponse(response, resources)))
            }
        }
        return responseLiveData
    }

    /**
     * Differs from updateProfile below: this calls the service's updateProfile inline and exposes
     * Any, while that one delegates to setProfileUpdate and exposes User.
     */
    fun updateUser(user: User): MutableLiveData<ApiResponse<Any>> {
        val responseLiveData = MutableLiveData<ApiResponse<Any>>()
        responseLiveData.postValue(ApiResponse(Status.LOADING, null, ErrorMessage()))
        viewModelScope.launch(Dispatchers.IO) {
            var response: Response<*>? = null
            try {
                response = retrofitService.updateProfile(user)
                responseLiveData.postValue(ApiResponse(Status.SUCCESS, response.body()!!, ErrorMessage()))
            } catch (e: Exception) {
                responseLiveData.postValue(ApiResponse(Status.ERROR, null, ResultMapper.fromResponse(response, resources)))
            }
        }
        return responseLiveData
    }

    fun getConfig(): LiveData<ApiResponse<Config>> {
        val responseLiveData = MutableLiveData<ApiResponse<Config>>()
        responseLiveData.postValue(ApiResponse(Status.LOADING, null, ErrorMessage()))
        // ConfigFetchCoroutine sends fixed arguments, so this method takes no input.
        viewModelScope.launch(Dispatchers.IO) { ConfigFetchCoroutine(this@LoginViewModel, responseLiveData).run() }
        return responseLiveData
    }

    fun setDevice(device: Device): LiveData<ApiResponse<DeviceKey>> {
        val responseLiveData = MutableLiveData<ApiResponse<DeviceKey>>()
        responseLiveData.postValue(ApiResponse(Status.LOADING, null, ErrorMessage()))
        // this@LoginViewModel hands the worker the ViewModel; a plain this inside launch would be
        // the CoroutineScope.
        viewModelScope.launch(Dispatchers.IO) { SetDeviceCoroutine(this@LoginViewModel, device, responseLiveData).run() }
        return responseLiveData
    }

    fun signUp(phone: Phone): LiveData<ApiResponse<StatusModel>> {
        val responseLiveData = MutableLiveData<ApiResponse<StatusModel>>()
        responseLiveData.postValue(ApiResponse(Status.LOADING, null, ErrorMessage()))
        // setSignUp runs inside the IO coroutine and receives the LiveData it posts into; login
        // and updateProfile delegate the same way.
        viewModelScope.launch(Dispatchers.IO) { setSignUp(phone, responseLiveData) }
        return responseLiveData
    }

    fun login(activationCode: ActivationCode): LiveData<ApiResponse<StatusModel>> {
        val responseLiveData = MutableLiveData<ApiResponse<StatusModel>>()
        responseLiveData.postValue(ApiResponse(Status.LOADING, null, ErrorMessage()))
        viewModelScope.launch(Dispatchers.IO) { setRegisterActivationCode(activationCode, responseLiveData) }
        return responseLiveData
    }

    fun createToken(token: Token): LiveData<ApiResponse<Token>> {
        val responseLiveData = MutableLiveData<ApiResponse<Token>>()
        responseLiveData.postValue(ApiResponse(Status.LOADING, null, ErrorMessage()))
        // Within this class only createToken yields a Token; login reports a StatusModel, and this
        // worker starts with execute() rather than run().
        viewModelScope.launch(Dispatchers.IO) { CreateTokenResponseCoroutine(this@LoginViewModel, token, responseLiveData).execute() }
        return responseLiveData
    }

    fun removePicture(): LiveData<ApiResponse<StatusModel>> {
        val responseLiveData = MutableLiveData<ApiResponse<StatusModel>>()
        responseLiveData.postValue(ApiResponse(Status.LOADING, null, ErrorMessage()))
        viewModelScope.launch(Dispatchers.IO) { SetPictureRemoveCoroutine(this@LoginViewModel, responseLiveData).run() }
        return responseLiveData
    }

    fun updateProfile(user: User): LiveData<ApiResponse<User>> {
        val responseLiveData = MutableLiveData<ApiResponse<User>>()
        responseLiveData.postValue(ApiResponse(Status.LOADING, null, ErrorMessage()))
        viewModelScope.launch(Dispatchers.IO) { setProfileUpdate(user, responseLiveData) }
        return responseLiveData
    }
}
