package app.viewmodel.coroutines;

import java.util.List;

import api.ApiResponse;
import api.ErrorMessage;
import db.activity.LatLongDao;
import org.alnevia.enums.Status;
import org.alnevia.models.database.RoomLatAndLong;

/**
 * Posts the coordinates for one activity detail id. No LOADING state is sent first.
 */
@ob.e_2(c = "org.alnevia.viewmodels.FrgStepCounterMapViewModel$getLatAndLongList$1", f = "FrgStepCounterMapViewModel.kt", l = {}, m = "invokeSuspend")
public final class StepCounterLatAndLongListJob extends ob.g_2 implements tb.p_2 {
    public final androidx.lifecycle.t_2<ApiResponse<List<RoomLatAndLong>>> liveData;
    public final LatLongDao latLongDao;
    public final String recordId;

    public StepCounterLatAndLongListJob(androidx.lifecycle.t_2<ApiResponse<List<RoomLatAndLong>>> liveData, LatLongDao latLongDao, String recordId, mb.d<? super StepCounterLatAndLongListJob> continuation) {
        super(2, (mb.d) continuation);
        this.liveData = liveData;
        this.latLongDao = latLongDao;
        this.recordId = recordId;
    }

    @Override
    public final mb.d<ib.h_2> create(Object value, mb.d<?> continuation) {
        // Passes the same record id through, so each launch queries the same activity.
        return (mb.d<ib.h_2>) (mb.d) new StepCounterLatAndLongListJob(this.liveData, this.latLongDao, this.recordId, (mb.d) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StepCounterLatAndLongListJob) (Object) create(scope, (mb.d) continuation)).invokeSuspend(ib.h_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed result before querying.
        v8.a_2.y0(result);
        // A single SUCCESS post. An unknown id still yields SUCCESS with whatever the DAO returns.
        this.liveData.j(new ApiResponse<>(Status.SUCCESS, this.latLongDao.findByActivityDetailId(this.recordId), new ErrorMessage()));
        return ib.h_2.a;
    }
}
