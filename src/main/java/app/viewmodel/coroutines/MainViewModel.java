/*
 * Holds the API service and resources that ViewModelFactory supplies. Only the service is checked
 * for null in the constructor, and the class defines no other members.
 */
package app.viewmodel.coroutines;

import android.content.res.Resources;

import api.ApiService;

public final class MainViewModel extends androidx.lifecycle.ViewModel {
    public final ApiService retrofitService;
    public final Resources resources;

    public MainViewModel(ApiService retrofitService, Resources resources) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retrofitService, "retrofitService");
        this.retrofitService = retrofitService;
        this.resources = resources;
    }
}
