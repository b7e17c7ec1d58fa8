/*
 * Backs the checkout and store screens. Each public method creates a new MutableLiveData and
 * launches one coroutine on the IO dispatcher in the view model's scope, passing it that object
 * and this view model, then returns the object at once. No method posts LOADING first, so an
 * observer receives nothing until a coroutine posts. Two calls yield two separate live data
 * objects and two coroutines that may finish in either order.
 */
package app.viewmodel.coroutines;

import android.content.res.Resources;

import api.ApiResponse;
import api.ApiService;
import java.util.ArrayList;
import org.alnevia.models.Checkout;
import org.alnevia.models.ProductCategory;
import org.alnevia.models.StoreCategory;
import org.alnevia.models.StoreList;

public final class CheckoutViewModel extends androidx.lifecycle.ViewModel {
    public final ApiService retrofitService;
    public final Resources resources;

    public CheckoutViewModel(ApiService apiService, Resources resources) {
        // The failure message names retrofitService, although the parameter is called apiService.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apiService, "retrofitService");
        this.retrofitService = apiService;
        this.resources = resources;
    }

    /**
     * Launches on Dispatchers.IO within this view model's scope. The job is tied
     * to the view model's lifetime.
     */
    public final androidx.lifecycle.MutableLiveData<ApiResponse<Checkout>> addCheckout(Checkout checkout) {
        // checkout is passed to AddOrMinusCheckoutCoroutine exactly as given, with no null check.
        androidx.lifecycle.MutableLiveData<ApiResponse<Checkout>> liveData = new androidx.lifecycle.MutableLiveData<>();
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new AddOrMinusCheckoutCoroutine(liveData, this, checkout).execute(continuation));
        return liveData;
    }

    public final androidx.lifecycle.MutableLiveData<ApiResponse<Checkout>> loadCheckouts() {
        // The raw type leaves the object untyped here, and it becomes
        // MutableLiveData<ApiResponse<Checkout>> only through the return type, so the compiler
        // cannot check what GetCheckoutListCoroutine stores in it.
        androidx.lifecycle.MutableLiveData liveData = new androidx.lifecycle.MutableLiveData();
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new GetCheckoutListCoroutine(liveData, this).execute(continuation));
        return liveData;
    }

    public final androidx.lifecycle.MutableLiveData<ApiResponse<Checkout>> removeCheckout(String id) {
        // id is the only argument in this class that is checked for null before a launch.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        androidx.lifecycle.MutableLiveData liveData = new androidx.lifecycle.MutableLiveData();
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new RemoveCheckoutJob(liveData, id, this).execute(continuation));
        return liveData;
    }

    /**
     * The store home page: its banner, product-row and banner-grid sections (GetStoreListJob).
     */
    public final androidx.lifecycle.MutableLiveData<ApiResponse<ArrayList<StoreList>>> getStoreList() {
        androidx.lifecycle.MutableLiveData<ApiResponse<ArrayList<StoreList>>> liveData = new androidx.lifecycle.MutableLiveData<>();
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new GetStoreListJob(liveData, this).execute(continuation));
        return liveData;
    }

    public final androidx.lifecycle.MutableLiveData<ApiResponse<ArrayList<ProductCategory>>> getProductCategory() {
        androidx.lifecycle.MutableLiveData<ApiResponse<ArrayList<ProductCategory>>> liveData = new androidx.lifecycle.MutableLiveData<>();
        // Here the coroutine object takes this view model first and is started with run rather
        // than execute.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new ProductCategoryCoroutine(this, liveData).run(continuation));
        return liveData;
    }

    /**
     * One page of products whose names hold search, in category ("" for either: no filter).
     */
    public final androidx.lifecycle.MutableLiveData<ApiResponse<StoreCategory>> getProductList(String search, String category, String pageSize, String page) {
        androidx.lifecycle.MutableLiveData<ApiResponse<StoreCategory>> liveData = new androidx.lifecycle.MutableLiveData<>();
        // The four strings go to ProductListCoroutine unchanged and in the order given, and none
        // of them is checked for null here.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new ProductListCoroutine(this, liveData, search, category, pageSize, page).run(continuation));
        return liveData;
    }
}
