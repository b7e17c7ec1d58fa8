/*
 * Serves wallet data. fetchWalletDetail and fetchTransactions each queue a LOADING response on a
 * new live data, then launch a Kotlin function on the IO dispatcher in the view model's scope with
 * this view model and that live data. Both return the live data at once.
 */
package app.viewmodel.coroutines;

import android.content.res.Resources;

import api.ApiResponse;
import api.ApiService;
import api.ErrorMessage;
import org.alnevia.enums.Status;
import org.alnevia.models.Transaction;
import org.alnevia.models.Wallet;

import java.util.ArrayList;

public final class WalletViewModel extends androidx.lifecycle.ViewModel {
    public final ApiService retrofitService;
    public final Resources resources;

    public WalletViewModel(ApiService retrofitService, Resources resources) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retrofitService, "retrofitService");
        this.retrofitService = retrofitService;
        this.resources = resources;
    }

    public final androidx.lifecycle.MutableLiveData<ApiResponse<Wallet>> fetchWalletDetail() {
        Status status = Status.LOADING;
        androidx.lifecycle.MutableLiveData<ApiResponse<Wallet>> liveData = new androidx.lifecycle.MutableLiveData<>();
        liveData.postValue(new ApiResponse(status, null, new ErrorMessage()));
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> WalletDetailCoroutineKt.loadWalletDetail(this, liveData, continuation));
        return liveData;
    }

    public final androidx.lifecycle.MutableLiveData<ApiResponse<ArrayList<Transaction>>> fetchTransactions(String type) {
        // type is the only checked argument in this class, and it is passed to
        // loadWalletTransferList unchanged.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        Status status = Status.LOADING;
        androidx.lifecycle.MutableLiveData<ApiResponse<ArrayList<Transaction>>> liveData = new androidx.lifecycle.MutableLiveData<>();
        // Each call builds its own live data, so two calls with different types publish to
        // separate objects and their results never mix.
        liveData.postValue(new ApiResponse(status, null, new ErrorMessage()));
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> WalletTransferListCoroutineKt.loadWalletTransferList(this, type, liveData, continuation));
        return liveData;
    }
}
