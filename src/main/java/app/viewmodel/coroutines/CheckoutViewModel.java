package app.viewmodel.coroutines;

import android.content.res.Resources;

import api.ApiResponse;
import api.ApiService;
import org.alnevia.models.Checkout;

/**
 * Each fetch method returns its own new LiveData, so two calls never share results.
 */
public final class CheckoutViewModel extends androidx.lifecycle.g0_2 {
    public final ApiService retrofitService;
    public final Resources resources;

    public CheckoutViewModel(ApiService apiService, Resources resources) {
        ub.g_2.f("retrofitService", apiService);
        this.retrofitService = apiService;
        this.resources = resources;
    }

    /**
     * Launches on the dispatcher held in dc.h0_2.b within this view model's scope. The job is tied
     * to the view model's lifetime.
     */
    public final androidx.lifecycle.t_2 fetchCheckout(Checkout checkout) {
        androidx.lifecycle.t_2<ApiResponse<Checkout>> liveData = new androidx.lifecycle.t_2<>();
        ab.a_2.M(ab.a_2.K(this), dc.h0_2.b, new AddOrMinusCheckoutCoroutine(liveData, this, checkout, null), 2);
        return liveData;
    }

    public final androidx.lifecycle.t_2 loadAll() {
        androidx.lifecycle.t_2 liveData = new androidx.lifecycle.t_2();
        ab.a_2.M(ab.a_2.K(this), dc.h0_2.b, new GetCheckoutListCoroutine(liveData, null, this), 2);
        return liveData;
    }

    /**
     * The id must be non-null. The null check throws before any LiveData is created.
     */
    public final androidx.lifecycle.t_2 loadById(String id) {
        ub.g_2.f("id", id);
        androidx.lifecycle.t_2 liveData = new androidx.lifecycle.t_2();
        ab.a_2.M(ab.a_2.K(this), dc.h0_2.b, new RemoveCheckoutJob(liveData, id, null, this), 2);
        return liveData;
    }
}
